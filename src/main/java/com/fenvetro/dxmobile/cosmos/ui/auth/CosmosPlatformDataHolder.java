/*
 * Carries no data of its own. updatePlatform broadcasts PLATFORM_CHANGED_EVENT through the
 * inherited dataChanged, and CosmosLoginViewHolder responds by reapplying the demo/real toggle.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

public class CosmosPlatformDataHolder extends DataHolder {

    public static final String PLATFORM_CHANGED_EVENT = "cosmos_platform_changed";

    public CosmosPlatformDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void updatePlatform() {
        dataChanged(PLATFORM_CHANGED_EVENT);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

}
