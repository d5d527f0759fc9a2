package com.fenvetro.dxmobile.cosmos.ui.auth.password;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Hosts the password change that the server requires after login. Its controller turns back into a
 * logout.
 */
public class ForceChangePasswordFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        return new ForceChangePasswordViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.my_account_settings_change_password;
    }
}
