/*
 * Reuses the sign-up congratulations controller for the risk-caution step, swapping in its own
 * layout and a single SignUpRiskCautionAcceptViewHolder over that layout's root.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import app.resources.LayoutIds;

public class SignUpRiskCautionAcceptViewController extends SignUpCongratulationsViewController {

    /**
     * Package-private, so only code in this package can create it.
     */
    SignUpRiskCautionAcceptViewController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sign_up_risk_caution_accept_page_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View root) {
        return new GenericViewHolder[] {
                new SignUpRiskCautionAcceptViewHolder(getContext(), root, this)
        };
    }
}
