/*
 * Shows the first-deposit screen under the deposit title, with all its content built by a
 * FirstDepositCySecViewController created for the hosting activity.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.controller.FirstDepositCySecViewController;

import app.resources.StringResourceIds;

public class CosmosFirstDepositCySecFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.deposit;
    }

    @Override
    protected ViewController newViewController() {
        return new FirstDepositCySecViewController(getActivity());
    }
}
