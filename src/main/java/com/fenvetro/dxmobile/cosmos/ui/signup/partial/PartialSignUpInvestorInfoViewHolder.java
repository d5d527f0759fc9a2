/*
 * Builds the investor-info step of the partial sign-up, adding only the questions that the partial
 * registration model still holds as UNKNOWN. The constructor runs three steps in order:
 * initSignUpStepItems inflates the missing rows, setDataFromTO adds the dependent rows and
 * restores the user's answers, and initRegistrationMode runs last. Two models are read from the
 * partial data holder. The partial model decides which base rows exist, and the working
 * registration model decides which dependent rows are shown and what they contain.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpInvestorInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class PartialSignUpInvestorInfoViewHolder extends SignUpInvestorInfoViewHolder {
    public PartialSignUpInvestorInfoViewHolder(Context context, View mainView, UIEventListener listener, SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, mainView, listener, signUpNextBtnInterface);
        // initSignUpStepItems must run before setDataFromTO, because setDataFromTO null-checks the
        // spinner fields it creates and places dependent rows relative to them.
        initSignUpStepItems();
        setDataFromTO();
        initRegistrationMode();
    }

    @Override
    protected int getSignUpStepNumber() {
        // The step number is the position of the investor-info screen in the data holder's screen
        // list, so it follows whichever screens the partial flow contains.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = ( LayoutInflater ) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        RegistrationModel partialRegistrationModel = getDataHolder().getPartialRegistrationModel();
        // A question whose answer is already known in the partial model is never inflated, so its
        // spinner field stays null and the null checks in setDataFromTO skip it.
        if (partialRegistrationModel.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.UNKNOWN)) {
            initEmploymentStatusItem(inflater);
        }
        if (partialRegistrationModel.getGrossIncome().equals(MarketsGrossIncomeEnum.UNKNOWN)) {
            initEstimatedGrossIncomeItem(inflater);
        }
        if (partialRegistrationModel.getNetWorth().equals(MarketsNetWorthEnum.UNKNOWN)) {
            initNetWorthItem(inflater);
        }
        if (partialRegistrationModel.getLevelOfEducation().equals(MarketsLevelOfEducationEnum.UNKNOWN)) {
            initLevelOfEducationItem(inflater);
        }
        // Field of study goes in the slot right after level of education. For example, if that
        // spinner's row is at index 3 in its parent, the new row is requested at index 4. The
        // second half of the condition matches the check above, so the level spinner exists here.
        if (partialRegistrationModel.isFieldOfEducationVisible() &&
                partialRegistrationModel.getLevelOfEducation().equals(MarketsLevelOfEducationEnum.UNKNOWN)) {
            initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
        }
    }

    @Override
    protected void setDataFromTO() {
        // Marks the shared sign-up TO as partial mode. Each partial step's setDataFromTO sets this
        // again.
        getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.PARTIAL);
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        LayoutInflater inflater = ( LayoutInflater ) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        if(employmentStatusSpinner != null) {
            selectSpinnerItem(employmentStatusSpinner, registrationModel.getEmploymentStatus());
        }
        // Dependent rows follow the working registration model's visibility flags, not the partial
        // model's. A row is created only if it is not there yet and is then filled from the model.
        if(registrationModel.isIndustryVisible()) {
            if(industrySpinner == null) {
                // Industry and source of income both request the index just after the
                // employment-status row.
                initIndustryItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
            }
            selectSpinnerItem(industrySpinner, registrationModel.getIndustry());
        }
        // The details row is tied to the industry row, so it is only considered once an industry
        // spinner exists.
        if(industrySpinner != null && registrationModel.isIndustryDetailsVisible()) {
            if(industryDetailsView == null) {
                initIndustryDetailsItem();
            }
            setEditTextFieldValue(industryDetailsView, registrationModel.getIndustryDetails());
        }
        if(registrationModel.isIncomeSourceVisible()) {
            if(sourceOfIncomeSpinner == null) {
                initSourceOfIncomeItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
            }
            selectSpinnerItem(sourceOfIncomeSpinner, registrationModel.getIncomeSource());
        }
        if(sourceOfIncomeSpinner != null && registrationModel.isIncomeSourceDetailsVisible()) {
            if(sourceOfIncomeDetailsView == null) {
                initSourceOfIncomeDetailsItem();
            }
            setEditTextFieldValue(sourceOfIncomeDetailsView, registrationModel.getIncomeSourceDetails());
        }
        if(estimatedGrossIncomeSpinner != null) {
            selectSpinnerItem(estimatedGrossIncomeSpinner, registrationModel.getGrossIncome());
        }
        if(netWorthSpinner != null) {
            selectSpinnerItem(netWorthSpinner, registrationModel.getNetWorth());
        }
        if(levelOfEducationSpinner != null) {
            selectSpinnerItem(levelOfEducationSpinner, registrationModel.getLevelOfEducation());
        }
        // The field-of-study row may already exist from initSignUpStepItems. The null check stops
        // a second row from being inflated.
        if(registrationModel.isFieldOfEducationVisible()) {
            if(fieldOfStudySpinner == null) {
                initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
            }
            selectSpinnerItem(fieldOfStudySpinner, registrationModel.getFieldOfEducation());
        }
        // This mirrors the industry and income-source pattern: the details text is restored only
        // under an existing field-of-study spinner.
        if(fieldOfStudySpinner != null && registrationModel.isFieldOfEducationDetailsVisible()) {
            if(fieldOfStudyDetailsView == null) {
                initFieldOfStudyDetailsItem();
            }
            setEditTextFieldValue(fieldOfStudyDetailsView, registrationModel.getFieldOfEducationDetails());
        }
    }

    @Override
    protected PartialSignUpDataHolder getDataHolder() {
        // The holder is looked up from the provider on every call rather than cached in a field.
        return DataHolderProvider.INSTANCE.getPartialSignUpDataHolder(getApp());
    }
}
