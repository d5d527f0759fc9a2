/*
 * Hosts the screen for managing withdrawal methods, titled with the manage menu label, with its
 * controller built from the hosting activity. TAG holds a fixed string identifier.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

public class ManageWithdrawalFragment extends ViewControllerFragment {
    public static String TAG = "manage_withdrawal_methods_fragment";

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.withdrawal_menu_item_manage;
    }

    @Override
    protected ViewController newViewController() {
        return new ManageWithdrawalViewController(getActivity());
    }
}
