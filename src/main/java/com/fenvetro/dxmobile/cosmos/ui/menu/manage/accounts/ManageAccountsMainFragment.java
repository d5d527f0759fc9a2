package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

/**
 * Hosts the manage accounts screen. Its account pages are nested fragments, so the controller gets
 * this fragment's child fragment manager. The title comes from the menu item, so no title id is
 * supplied.
 */
public class ManageAccountsMainFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        return new ManageAccountsMainViewController(getContext(), getChildFragmentManager());
    }

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }
}
