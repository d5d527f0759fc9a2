/*
 * Hosts the withdrawal history screen: it supplies the action bar title and creates a
 * WithdrawalHistoryViewController bound to the hosting activity.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Displays Withdrawal History.
 */
public class WithdrawalHistoryFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.withdrawal_history_title;
    }

    @Override
    protected ViewController newViewController() {
        return new WithdrawalHistoryViewController(getActivity());
    }
}
