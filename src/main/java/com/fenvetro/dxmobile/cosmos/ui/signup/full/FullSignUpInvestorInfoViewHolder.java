/*
 * Builds the investor info step of the full sign-up and fills it from the shared registration
 * model. The constructor adds four fixed rows, then the inherited registration-mode setup, then
 * restores answers. The industry, source-of-income and field-of-study rows, with their detail
 * rows, are created inside setDataFromTO when the model marks them visible and they are still
 * null. Each detail row is filled only when its parent spinner exists.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpInvestorInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

/**
 * Investor info step of the full sign up: every question is asked. Industry, source of income and
 * field of study rows come and go with the registration model.
 */
public class FullSignUpInvestorInfoViewHolder extends SignUpInvestorInfoViewHolder {

    public FullSignUpInvestorInfoViewHolder(Context context, View mainView, UIEventListener listener,
                                            SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, mainView, listener, signUpNextBtnInterface);
        // Items first: the registration mode anchors rows to them and setDataFromTO fills them.
        initSignUpStepItems();
        initRegistrationMode();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initEmploymentStatusItem(inflater);
        initEstimatedGrossIncomeItem(inflater);
        initNetWorthItem(inflater);
        initLevelOfEducationItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.FULL);
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        // One inflater serves every row that may be created on demand below.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        selectSpinnerItem(employmentStatusSpinner, registrationModel.getEmploymentStatus());
        // Rows that the model shows are created on demand below the employment status row.
        if (registrationModel.isIndustryVisible()) {
            if (industrySpinner == null) {
                // The new row goes one past the position reported for the employment status row;
                // for example, a reported position of 0 inserts industry at index 1.
                initIndustryItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
            }
            selectSpinnerItem(industrySpinner, registrationModel.getIndustry());
        }
        // The details row depends on the industry spinner: when that spinner was never created,
        // the details are skipped even if the model marks them visible.
        if (industrySpinner != null && registrationModel.isIndustryDetailsVisible()) {
            if (industryDetailsView == null) {
                initIndustryDetailsItem();
            }
            setEditTextFieldValue(industryDetailsView, registrationModel.getIndustryDetails());
        }
        if (registrationModel.isIncomeSourceVisible()) {
            if (sourceOfIncomeSpinner == null) {
                // The slot is computed again from the employment status row, not from the industry
                // row, so it does not depend on whether industry exists.
                initSourceOfIncomeItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
            }
            selectSpinnerItem(sourceOfIncomeSpinner, registrationModel.getIncomeSource());
        }
        if (sourceOfIncomeSpinner != null && registrationModel.isIncomeSourceDetailsVisible()) {
            if (sourceOfIncomeDetailsView == null) {
                initSourceOfIncomeDetailsItem();
            }
            setEditTextFieldValue(sourceOfIncomeDetailsView, registrationModel.getIncomeSourceDetails());
        }
        // These three spinners come from initSignUpStepItems, so they need no null check.
        selectSpinnerItem(estimatedGrossIncomeSpinner, registrationModel.getGrossIncome());
        selectSpinnerItem(netWorthSpinner, registrationModel.getNetWorth());
        selectSpinnerItem(levelOfEducationSpinner, registrationModel.getLevelOfEducation());
        if (registrationModel.isFieldOfEducationVisible()) {
            if (fieldOfStudySpinner == null) {
                // Field of study is placed after the education level row rather than after
                // employment status.
                initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
            }
            selectSpinnerItem(fieldOfStudySpinner, registrationModel.getFieldOfEducation());
        }
        // As with industry, the details are filled only when the field-of-study spinner exists.
        if (fieldOfStudySpinner != null && registrationModel.isFieldOfEducationDetailsVisible()) {
            if (fieldOfStudyDetailsView == null) {
                initFieldOfStudyDetailsItem();
            }
            setEditTextFieldValue(fieldOfStudyDetailsView, registrationModel.getFieldOfEducationDetails());
        }
    }
}
