/*
 * Builds the professional info step of the full sign up. Which rows exist depends on flags in the
 * RegistrationModel. When isKeyWayCompany is true, the education rows are skipped and the
 * multi-choice source of income item is used. Otherwise the education and qualification rows are
 * added, plus a field of study row and a single-choice income row when their visibility flags are
 * set. setDataFromTO runs the change handlers, restores the stored answers into whichever views
 * exist, and then syncs the model.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpProfessionalInfoViewHolder;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

/**
 * Contains the UI logic of the professional info step of the full sign up.
 */
public class FullSignUpProfessionalInfoViewHolder extends SignUpProfessionalInfoViewHolder {

    public FullSignUpProfessionalInfoViewHolder(Context context, View fragmentView, UIEventListener modelListener,
            SignUpNextBtnInterface signUpUIUpdater) {
        super(context, fragmentView, modelListener, signUpUIUpdater);
    }

    @Override
    protected int getSignUpStepNumber() {
        // The step number is the position of the professional information title in the data
        // holder's screen list.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_PROFESSIONAL_INFORMATION_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final RegistrationModel regModel = getDataHolder().getRegistrationModel();

        if (!regModel.isKeyWayCompany()) {
            initLevelOfEducationItem(inflater);
            if(regModel.isFieldOfEducationVisible())
                initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
            initQualificationLevelItem(inflater);
        }

        initEmploymentStatusItem(inflater);
        if(regModel.isIndustryItemVisible())
            initIndustryItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);

        if (regModel.isKeyWayCompany()) {
            initSourceOfIncomeMultiItem(inflater);
        } else if (regModel.isIncomeSourceVisible()) {
            // The single-choice income item is also placed relative to the employment status row,
            // and only outside the isKeyWayCompany case.
            initSourceOfIncomeItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
        }
    }

    @Override
    protected void setDataFromTO() {
        final RegistrationModel regModel = getDataHolder().getRegistrationModel();

        // The change handlers run before the stored values are selected below.
        onLevelOfEducationChanged(true);
        onFieldOfEducationChanged(true);
        onEmploymentStatusChanged();
        onIndustryChanged(true);

        // Matches the two cases in which initSignUpStepItems inflates an income item.
        if (regModel.isKeyWayCompany() || regModel.isIncomeSourceVisible()) {
            onSourceOfIncomeChanged(true);
        }

        // Optional rows are null-checked because they exist only when the flags above made
        // initSignUpStepItems inflate them.
        if (levelOfEducationSpinner != null) {
            selectSpinnerItem(levelOfEducationSpinner, regModel.getLevelOfEducation());
        }
        if (fieldOfStudySpinner != null) {
            selectSpinnerItem(fieldOfStudySpinner, regModel.getFieldOfEducation());
        }
        if(fieldOfStudyDetailsView != null){
            setEditTextFieldValue(fieldOfStudyDetailsView, regModel.getFieldOfEducationDetails());
        }
        if (qualificationLevelSpinner != null) {
            selectSpinnerItem(qualificationLevelSpinner, regModel.getQualificationLevel());
        }
        selectSpinnerItem(employmentStatusSpinner, regModel.getEmploymentStatus());
        if(employmentStatusDetailsView != null){
            setEditTextFieldValue(employmentStatusDetailsView, regModel.getEmploymentStatusDetails());
        }
        if (industrySpinner != null) {
            selectSpinnerItem(industrySpinner, regModel.getIndustry());
        }
        if(industryDetailsView != null){
            setEditTextFieldValue(industryDetailsView,regModel.getIndustryDetails());
        }
        if(sourceOfIncomeSpinner != null) {
            selectSpinnerItem(sourceOfIncomeSpinner, regModel.getIncomeSource());
        }
        // The title is built from the stored income list and set only when it is not empty, so an
        // empty selection leaves the layout unchanged.
        if (sourceOfIncomeTiL != null && !TextUtils.isEmpty(getSourceOfIncomeListTitle(regModel.getIncomeSourceList()))) {
            setTextInputLayoutValue(sourceOfIncomeTiL, getSourceOfIncomeListTitle(regModel.getIncomeSourceList()));
        }
        if(sourceOfIncomeDetailsView != null) {
            setEditTextFieldValue(sourceOfIncomeDetailsView, regModel.getIncomeSourceDetails());
        }
        // The model is synced after all fields have been restored.
        getDataHolder().getRegistrationModel().sync();
    }

}
