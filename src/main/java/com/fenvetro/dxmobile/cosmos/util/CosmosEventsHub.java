/*
 * Cosmos-specific EventsHub that supplies the app source, platform id and trading account type as
 * query-string fragments. Each fragment ends in an ampersand so the fragments can be concatenated.
 * Platform id and account type both follow whether the current credentials are demo.
 */
package com.fenvetro.dxmobile.cosmos.util;

import com.fenvetro.dxmarket.client.event.EventsHub;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;

import app.resources.StringResourceIds;

public class CosmosEventsHub extends EventsHub {

    /**
     * Creates the shared instance on the first call. If the inherited field already holds a hub,
     * that hub is returned even when it is not a CosmosEventsHub.
     */
    public static EventsHub getInstance() {
        if (instance == null) {
            instance = new CosmosEventsHub();
        }

        return instance;
    }

    @Override
    protected String getAppSource() {
        return String.format("appSource=%s&", app.getApplicationContext().getString(StringResourceIds.events_hub_app_source));
    }

    @Override
    protected String getPlatformId() {
        // Demo yields "platformId=25&", any other account "platformId=24&".
        return String.format("platformId=%s&", isDemo() ? "25" : "24");
    }

    @Override
    protected String getTradingAccountType() {
        return String.format("tradingAccountType=%s&", isDemo() ? "DEMO" : "LIVE");
    }

    public boolean isDemo() {
        AccountTypeEnum type = ((CosmosApplication) app).getLoginInfo().getCurrentCredentials().getAccountType();
        return type.equals(AccountTypeEnum.DEMO_ACCOUNT);
    }
}
