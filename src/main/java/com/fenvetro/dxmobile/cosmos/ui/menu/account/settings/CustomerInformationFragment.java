/*
 * Fills the generic controller-hosting fragment with the customer information controller and its
 * action bar title string resource.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Hosts CustomerInformationViewController under the customer information title.
 */
public class CustomerInformationFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        // Returns a new controller instance each time this hook runs, built with the fragment's
        // context.
        return new CustomerInformationViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.my_account_settings_customer_information;
    }
}
