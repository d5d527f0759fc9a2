/*
 * Reuses the base quick-quotes fragment, returning 0 as its action bar title id.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote;

import com.fenvetro.dxmarket.client.ui.quote.search.QuickQuotesFragment;

public class CosmosQuickQuotesFragment extends QuickQuotesFragment {

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }
}
