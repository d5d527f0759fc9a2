package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * State of the notification settings screen: whether its data is loading for the first time since the screen
 * started, so that only that load shows the loading indication.
 */
public class NotificationSettingsDataHolder extends DataHolder {

    private boolean firstLaunch = true;

    public NotificationSettingsDataHolder(DXMarketApplication app) {
        super(app);
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }
}
