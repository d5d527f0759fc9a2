/*
 * Plugs the leverage settings controller and its action bar title into the generic fragment that
 * hosts a view controller.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Hosts LeverageSettingsViewController under the leverage title.
 */
public class LeverageSettingsFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        // Each call builds a new controller from the fragment's current context.
        return new LeverageSettingsViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.my_account_settings_leverage;
    }
}
