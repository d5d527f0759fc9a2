/*
 * Supplies the two hooks of the generic controller-hosting fragment: the controller to build and
 * the string resource shown as the action bar title.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Hosts ChangePasswordViewController under the change password title.
 */
public class ChangePasswordFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        // Builds a new controller on each call from this fragment's context.
        return new ChangePasswordViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.my_account_settings_change_password;
    }
}
