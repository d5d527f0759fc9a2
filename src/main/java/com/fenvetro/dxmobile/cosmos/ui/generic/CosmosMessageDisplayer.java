/*
 * Sends every dialog built by the default displayer through the fullscreen chart data holder,
 * which shows it and registers it as a blocker. The constructor casts the application to
 * MarketsApplication, so it must be one.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosMessageDisplayer extends DefaultMessageDisplayer {
    private final FullscreenChartDataHolder dataHolder;

    public CosmosMessageDisplayer(DXMarketApplication application, AbstractActionBarActivity activity) {
        super(application, activity);
        this.dataHolder = DataHolderProvider.Factory.getFullscreenChartDataHolder((MarketsApplication) application);
    }

    @Override
    protected void showDialog(AlertDialog alertDialog) {
        dataHolder.showAndRegisterAsBlocker(alertDialog, null);
    }
}
