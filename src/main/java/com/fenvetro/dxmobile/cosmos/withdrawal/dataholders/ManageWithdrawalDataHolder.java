/*
 * Holds one value for the manage-withdrawal screen: the tab to open on. setDefaultTab stores it
 * and clear drops it.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.ManageWithdrawalViewHolderProvider;

/**
 * The tab the manage-withdrawal screen opens on; null (also after clear) leaves the choice to the
 * screen.
 */
public class ManageWithdrawalDataHolder extends DataHolder {

    private ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum defaultTab;

    public ManageWithdrawalDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public void clear() {
        // Resets to null, so the screen gets no preset tab until setDefaultTab is called again.
        defaultTab = null;
    }

    public ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum getDefaultTab() {
        return defaultTab;
    }

    public void setDefaultTab(ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum defaultTab) {
        this.defaultTab = defaultTab;
    }
}
