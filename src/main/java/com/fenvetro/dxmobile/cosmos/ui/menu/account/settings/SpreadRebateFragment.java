/*
 * Gives the generic controller-hosting fragment the spread rebate controller to build and the
 * title string resource for its action bar.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Hosts SpreadRebateViewController under the spread rebate title.
 */
public class SpreadRebateFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        // Each call builds a new controller with the fragment's context.
        return new SpreadRebateViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.my_account_settings_spread_rebate;
    }
}
