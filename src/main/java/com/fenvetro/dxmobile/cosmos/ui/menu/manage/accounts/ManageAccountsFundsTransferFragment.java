/*
 * Hosts the funds-transfer screen by creating a ManageAccountsFundsTransferViewController from the
 * fragment's context, and supplies 0 as the action bar title id.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

public class ManageAccountsFundsTransferFragment extends ViewControllerFragment {
    @Override
    protected int getActionBarTitleId() { return 0; }

    @Override
    protected ViewController newViewController() { return new ManageAccountsFundsTransferViewController(getContext());  }
}
