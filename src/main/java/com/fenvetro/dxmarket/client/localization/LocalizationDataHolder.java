/*
 * Data holder that announces localization changes to whatever listens through the inherited
 * DataHolder.
 */
package com.fenvetro.dxmarket.client.localization;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class LocalizationDataHolder extends DataHolder {
    public static final String LOCALIZATION_CHANGED = "localization_changed";

    public LocalizationDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    protected DXMarketApplication getApp() {
        return super.getApp();
    }

    public void updateLocalization() {
        // Passes the LOCALIZATION_CHANGED key to the inherited dataChanged.
        dataChanged(LOCALIZATION_CHANGED);
    }
}
