package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Hosts the page where a user with a medium score accepts the risk caution after registration.
 */
public class SignUpRiskCautionAcceptFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        return new SignUpRiskCautionAcceptViewController(getActivity());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.sign_up_risk_title;
    }
}
