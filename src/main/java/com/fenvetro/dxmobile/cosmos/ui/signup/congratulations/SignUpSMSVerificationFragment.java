/*
 * A fragment whose controller is built on the hosting activity, with the phone verification title
 * in the action bar.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Hosts the page that offers phone verification after registration.
 */
public class SignUpSMSVerificationFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        // Gets the activity as its context each time a controller is created.
        return new SignUpSMSVerificationViewController(getActivity());
    }

    @Override
    protected int getActionBarTitleId() {
        // Uses the experience score verification string as the action bar title.
        return StringResourceIds.experience_score_sms_verification_title;
    }
}
