/*
 * Hosts a sample screen that explains one side of a credit card. prepareArguments stores a side
 * tag in the arguments bundle, and newViewController reads it back to pick the front or back
 * sample.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

public class CreditCardVerificationSampleFragment extends ViewControllerFragment {

    public static final String TAG_FRONT_SAMPLE = "credit_card_verification_front_sample_fragment";
    public static final String TAG_BACK_SAMPLE = "credit_card_verification_back_sample_fragment";
    /**
     * Not a fragment tag: this is the bundle key under which prepareArguments stores
     * TAG_FRONT_SAMPLE or TAG_BACK_SAMPLE.
     */
    public static final String TAG = "tag_string";

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.credit_card_verification;
    }

    @Override
    protected ViewController newViewController() {
        // The arguments must come from prepareArguments; without them getArguments() returns null
        // and this call throws.
        return new CreditCardVerificationSampleViewController(getActivity(), getArguments().getString(TAG));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * For example, prepareArguments(TAG_BACK_SAMPLE) gives a bundle that maps "tag_string" to the
     * back-sample tag.
     */
    public static Bundle prepareArguments(String tag) {
        Bundle args = new Bundle();
        args.putString(TAG, tag);

        return args;
    }

}
