/*
 * Builds the quiz step of the full sign-up and restores its answers. The constructor adds five
 * quiz spinners and the policy row, then fills them from the data holder. Unlike the other full
 * steps, it runs no registration-mode setup and does not set the sign-up mode.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpQuizViewHolder;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

/**
 * Quiz step of the full sign up: the five quiz questions and the policy checkbox. The answers are
 * kept in the registration model, so a rebuilt page shows them again.
 */
public class FullSignUpQuizViewHolder extends SignUpQuizViewHolder {

    public FullSignUpQuizViewHolder(Context context, View rootView, UIEventListener listener,
                                    SignUpNextBtnInterface onNextBtnListener) {
        super(context, rootView, listener, onNextBtnListener);
        initSignUpStepItems();
        // The rows must exist first, since each spinner and the checkbox are used here without
        // null checks.
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        // The step number is looked up from where the quiz title sits among the screens, so it
        // follows any change in screen order.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_QUIZ_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initQuizAppleItem(inflater);
        initQuizFbItem(inflater);
        initQuizCFDTradeItem(inflater);
        initQuizLeverageBehaviorItem(inflater);
        initQuizLeverageMaxPositionItem(inflater);
        initPolicyItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        RegistrationModel model = getDataHolder().getRegistrationModel();
        selectSpinnerItem(appleTradeSpinner, model.getQuizAppleAnswer());
        selectSpinnerItem(fbTradeSpinner, model.getQuizFbAnswer());
        selectSpinnerItem(cfdTradeSpinner, model.getQuizCFDTradeAnswer());
        selectSpinnerItem(leverageBehaviorSpinner, model.getQuizLeverageBehaviorAnswer());
        selectSpinnerItem(leverageMaxPositionSpinner, model.getQuizLeverageMaxPositionAnswer());
        // The policy flag is read from the data holder, not the registration model; the trading
        // experience step reads the same flag into its own checkbox.
        policyCheckBox.setChecked(getDataHolder().isPolicyAccepted());
    }
}
