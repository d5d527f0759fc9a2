/*
 * Shows the list of instrument alerts: it sets the alerts title and builds an
 * AlertsListViewController from its host activity.
 */
package com.fenvetro.dxmobile.cosmos.alerts;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

public class InstrumentAlertsFragment extends ViewControllerFragment {
	@Override
	protected int getActionBarTitleId() {
		return StringResourceIds.dashboard_alerts;
	}

	@Override
	protected ViewController newViewController() {
		return new AlertsListViewController(getActivity());
	}
}
