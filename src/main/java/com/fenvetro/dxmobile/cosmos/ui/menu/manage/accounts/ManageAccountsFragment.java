/*
 * Hosts the manage-accounts screen by creating a ManageAccountsViewController from the fragment's
 * context, and supplies 0 as the action bar title id.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

public class ManageAccountsFragment extends ViewControllerFragment {
    @Override
    protected int getActionBarTitleId() { return 0; }

    @Override
    protected ViewController newViewController() { return new ManageAccountsViewController(getContext()); }
}
