/*
 * Hosts the indicator settings screen as a fragment: it hides the app-wide button, shows the
 * indicator settings action bar title and supplies an IndicatorSettingsViewController built on the
 * current activity.
 */
package com.fenvetro.dxmarket.client.ui.quote.indicator;

import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.library.R;

public class IndicatorSettingsFragment extends ViewControllerFragment {

	@Override
	protected boolean hideAppWideButton() {
		return true;
	}
	
	@Override
	protected int getActionBarTitleId() {
		return R.string.indicator_settings_action_bar;
	}
	
	@Override
	protected IndicationViewController newViewController() {
		return new IndicatorSettingsViewController(getActivity());
	}
}
