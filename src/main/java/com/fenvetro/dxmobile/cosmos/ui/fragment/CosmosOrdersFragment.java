/*
 * Orders screen that behaves as MyTradingFragment and also sends an orders analytics event once
 * its activity is created.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.os.Bundle;

public class CosmosOrdersFragment extends MyTradingFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getApp().getVendorFactory().getAnalyticsManager().trackOrders();
    }
}
