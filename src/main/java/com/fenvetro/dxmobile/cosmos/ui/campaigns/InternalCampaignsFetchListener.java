/*
 * Declares a one-method callback interface whose onFetch takes no arguments and returns nothing.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns;

public interface InternalCampaignsFetchListener {

    void onFetch();

}
