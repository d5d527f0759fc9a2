package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * State of the spread rebate screen: whether its data is loading for the first time since the screen
 * started, so that only that load shows the loading indication.
 */
public class SpreadRebateDataHolder extends DataHolder {

    private boolean firstLaunch = true;

    public SpreadRebateDataHolder(DXMarketApplication app) {
        super(app);
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }
}
