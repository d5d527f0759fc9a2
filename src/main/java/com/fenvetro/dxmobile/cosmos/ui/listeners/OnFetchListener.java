package com.fenvetro.dxmobile.cosmos.ui.listeners;

import com.fenvetro.dxmobile.cosmos.ui.campaigns.InternalCampaignsFetchListener;

/**
 * Told through onFetch that fetched data has arrived.
 */
public interface OnFetchListener extends InternalCampaignsFetchListener {
}
