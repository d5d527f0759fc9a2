/*
 * Hosts the credit card verification screen. The fragment shows the verification title in the
 * action bar and builds its content from a CreditCardVerificationViewController created on the
 * hosting activity.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

public class CreditCardVerificationFragment extends ViewControllerFragment {

    public static final String TAG = "credit_card_verification_fragment";

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.credit_card_verification;
    }

    @Override
    protected ViewController newViewController() {
        // getActivity() is read at creation time, so the controller is bound to whichever activity
        // the fragment is attached to then.
        return new CreditCardVerificationViewController(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
