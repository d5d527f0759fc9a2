/*
 * Hosts the position history screen as a view-controller fragment and reports a closed-positions
 * analytics event once its activity is created.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.StringResourceIds;

public class PositionHistoryFragment extends ViewControllerFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the superclass setup on each `onActivityCreated`, so the event repeats when
        // the activity is recreated.
        getApp().getVendorFactory().getAnalyticsManager().trackClosedPositions();
    }

    @Override
    protected IndicationViewController newViewController() {
        // Builds the controller that owns this screen's views.
        return new PositionHistoryViewController(getActivity());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.dashboard_positions;
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
