/*
 * Fragment that hosts a new ManageAccountsCreateAccountViewController, built with its own context,
 * and returns 0 as its action bar title id.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

public class ManageAccountsCreateAccountFragment extends ViewControllerFragment {
    public ManageAccountsCreateAccountFragment() {
    }

    @Override
    protected ViewController newViewController() {
        return new ManageAccountsCreateAccountViewController(this.getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }
}
