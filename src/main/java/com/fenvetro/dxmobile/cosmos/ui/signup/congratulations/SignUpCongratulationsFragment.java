/*
 * A fragment whose controller gets the hosting activity and whose action bar shows the
 * congratulations title.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

/**
 * Hosts the congratulations page shown when the registration is completed.
 */
public class SignUpCongratulationsFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        // Passes the activity rather than a fragment manager.
        return new SignUpCongratulationsViewController(getActivity());
    }

    @Override
    protected int getActionBarTitleId() {
        // A nonzero title id, unlike fragments that take their title from elsewhere.
        return StringResourceIds.sign_up_congratulations;
    }
}
