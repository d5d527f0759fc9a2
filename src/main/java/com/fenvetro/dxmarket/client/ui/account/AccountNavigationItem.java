/*
 * Navigation entry for accounts. It registers the dispatcher fragment class with its base and
 * picks the default fragment from the application's multi-account flag.
 */
package com.fenvetro.dxmarket.client.ui.account;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;

public class AccountNavigationItem extends FragmentedNavigationItem {
    private final DXMarketApplication app;

    public AccountNavigationItem(int titleId, int iconId, DXMarketApplication app) {
        super(titleId, iconId, AccountDispatcherFragment.class);
        this.app = app;
    }

    @Override
    public GenericFragment newDefaultFragment() {
        return app.isMultiAccount() ? new AccountListFragment() : new AccountDetailsFragment();
    }

    @Override
    public boolean hasRoot() {
        // Creates a throwaway default fragment only to ask whether it goes on the back stack, so
        // the answer follows the current multi-account flag.
        return newDefaultFragment().addToBackstack();
    }
}
