/*
 * Builds the financial info step of the full sign-up and fills it from the shared registration
 * model. The constructor adds the five fixed rows, runs the inherited registration-mode setup,
 * then copies saved answers into the widgets, so setDataFromTO can write into those rows without
 * null checks. The reason-for-account and nature-of-transactions detail rows are created inside
 * setDataFromTO, and only when the model marks them visible and they do not exist yet.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFinancialInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

/**
 * Financial info step of the full sign up: every question is asked. The details rows come and go
 * with the registration model.
 */
public class FullSignUpFinancialInfoViewHolder extends SignUpFinancialInfoViewHolder {

    public FullSignUpFinancialInfoViewHolder(Context context, View container, UIEventListener listener,
                                             SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, container, listener, signUpNextBtnInterface);
        // Must run before setDataFromTO, which uses accountTurnoverSpinner, originOfFundsTiL and
        // the tax buttons without checking them for null.
        initSignUpStepItems();
        initRegistrationMode();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initAccountTurnoverItem(inflater);
        initReasonForAccountItem(inflater);
        initNatureOfTransactionsItem(inflater);
        initOriginOfFundsItem(inflater);
        initTaxableInUSItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        // The mode is written to the shared sign-up transfer object every time this page is
        // filled, not once per sign-up.
        getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.FULL);
        RegistrationModel model = getDataHolder().getRegistrationModel();
        selectSpinnerItem(accountTurnoverSpinner, model.getTradingTurnover());
        selectSpinnerItem(reasonForAccountSpinner, model.getPurposeAndReasonOfRegistration());
        if (model.isReasonForRegistrationDetailsVisible()) {
            // The null check stops a second details row being created when setDataFromTO runs
            // again on the same holder.
            if (reasonForAccountDetailsView == null)
                initReasonForAccountDetailsItem();
            setEditTextFieldValue(reasonForAccountDetailsView, model.getReasonOfRegistrationDetails());
        }
        selectSpinnerItem(natureOfTransactionsSpinner, model.getNatureOfTransactions());
        if (model.isNatureOfTransactionsDetailsVisible()) {
            if (natureOfTransactionsDetailsView == null)
                initNatureOfTransactionsDetailsItem();
            setEditTextFieldValue(natureOfTransactionsDetailsView, model.getNatureOfTransactionsDetails());
        }
        // An empty title leaves the field as it is.
        if (!TextUtils.isEmpty(getOriginOfFundsTitle(model.getOriginOfFundsList())))
            setTextInputLayoutValue(originOfFundsTiL, getOriginOfFundsTitle(model.getOriginOfFundsList()));

        // Empty or "null" means not answered yet, and both buttons stay unchecked.
        if (!TextUtils.isEmpty(model.isTaxableInUSA()) && !"null".equals(model.isTaxableInUSA())) {
            // Boolean.parseBoolean ignores case and gives false for anything other than "true", so
            // an unexpected stored value checks No.
            boolean taxableInUSA = Boolean.parseBoolean(model.isTaxableInUSA());
            // Both buttons are set so the pair shows exactly one choice, whatever was checked
            // before.
            taxableInUsYes.setChecked(taxableInUSA);
            taxableInUsNo.setChecked(!taxableInUSA);
        }
    }
}
