package com.fenvetro.dxmarket.client.ui.account;

import com.fenvetro.dxmarket.client.ui.generic.list.SimpleListFragment;
import com.fenvetro.dxmarket.library.R;

/**
 *
 * List of accounts. Every item represents single tap that should open details fragment.
 *
 */
public class AccountListFragment extends SimpleListFragment{

    @Override
    protected int getListViewId() {
        // This id must exist in the account_fragment layout that getFragmentLayout returns.
        return R.id.accountListView;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.account_fragment;
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.ab_accounts_title;
    }
}
