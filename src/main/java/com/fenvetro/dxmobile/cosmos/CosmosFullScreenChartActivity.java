/*
 * Full-screen chart screen that takes its chart data from the shared data-holder provider, keeps a
 * basic event listener registered with the app only while resumed, titles itself with the trading
 * desk name when one is available, and records an analytics hit after each creation.
 */
package com.fenvetro.dxmobile.cosmos;

import android.os.Bundle;
import android.text.TextUtils;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.EventListenerBase;
import com.fenvetro.dxmarket.client.ui.quote.FullScreenChartActivity;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosFullScreenChartActivity extends FullScreenChartActivity {

    private DXMarketApplication.EventListener eventListener;

    @Override
    protected ChartDataHolder getChartDataHolder() {
        return DataHolderProvider.factory.getChartDataHolder(getApp());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per activity instance so the same object is added in onResume and removed
        // in onPause.
        eventListener = new EventListenerBase(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getApp().addEventListener(eventListener);
        // If there is no my-trading holder or the title comes back empty, setTitle is skipped and
        // the current title stays.
        String tradingDesk = "";
        MyTradingDataHolder myTradingDataHolder = DataHolderProvider.factory.getMyTradingDataHolder(getApp());
        if (myTradingDataHolder != null) {
            tradingDesk = MyTradingUtils.getTitle(myTradingDataHolder, this);
        }
        if (!TextUtils.isEmpty(tradingDesk)) {
            setTitle(tradingDesk);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getApp().removeEventListener(eventListener);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getApp().getVendorFactory().getAnalyticsManager().trackFullScreenChart();
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrows the application to CosmosApplication, the type passed to the data-holder factory
        // calls.
        return (CosmosApplication) super.getApp();
    }
}
