/*
 * Parse listener that ends every outcome in onFinish, which subclasses must implement. Only a
 * successful parse first stores the map through the application's localization service.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers.localizations;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.OnFinishListener;
import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener;

import java.util.HashMap;

public abstract class LocalizationsParseListener implements JsonParseListener<HashMap<String, String>>, OnFinishListener {
    private final CosmosApplication application;

    public LocalizationsParseListener(DXMarketApplication application) {
        // The cast throws ClassCastException unless the application is a CosmosApplication.
        this.application = (CosmosApplication) application;
    }

    @Override
    public void onActionError() {
        onFinish();
    }

    @Override
    public abstract void onFinish();

    @Override
    public void onNoContent() {
        onFinish();
    }

    @Override
    public void onParseException() {
        onFinish();
    }

    @Override
    public void onParseFinish(HashMap<String, String> parseResult) {
        // The map is stored before onFinish runs, so finish handlers already see it. It may be
        // null if the body was empty.
        application.getLocalizationService().setCampaignRelatedResourcesMap(parseResult);
        onFinish();
    }
}
