package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces.RiskWarningResources;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFinalConfirmationViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;

/**
 * Final confirmation step of the full sign up: the risk warning, the statement the user types to
 * confirm it, and the policy checkbox.
 */
public class FullSignUpFinalConfirmationViewHolder extends SignUpFinalConfirmationViewHolder {

    public FullSignUpFinalConfirmationViewHolder(Context context, View rootView, UIEventListener eventsListener,
                                                 SignUpNextBtnInterface nextBtnInterface, RiskWarningResources resources) {
        super(context, rootView, eventsListener, nextBtnInterface, resources);
        initSignUpStepItems();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINAL_CONFIRMATION_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initRiskWarningTypeStatementItem(inflater);
        initPolicyItem(inflater);
    }

    /**
     * The texts follow the score level, so they are filled from the data holder each time.
     */
    @Override
    protected void setDataFromTO() {
        updateRiskWarningTypeStatementItems();
        if (policyCheckBox.getVisibility() == View.VISIBLE) {
            policyCheckBox.setChecked(getDataHolder().isRiskWarningPolicyAccepted());
        }
    }
}
