/*
 * Hosts the withdrawal screen, titling the action bar with the withdraw menu label and creating a
 * MakeWithdrawalViewController bound to the fragment's context.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

public class MakeWithdrawalFragment extends ViewControllerFragment {
    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.withdrawal_menu_item_withdraw;
    }

    @Override
    protected ViewController newViewController() {
        return new MakeWithdrawalViewController(getContext());
    }
}
