/*
 * Builds and removes the professional-information fields of a sign-up form: employment status,
 * industry, qualification level and income source, shown as spinners, free-text details fields or
 * a multi-select field. A spinner selection writes the choice into the registration model, then
 * calls the matching on...Changed method, which asks the model which dependent fields should be
 * visible and creates or removes them; most callbacks then sync the model and clear the field
 * error. The view fields act as state: most init methods return at once while their view is set,
 * and every terminate method sets the view back to null so a later init can rebuild it. Validators
 * live in validatorMap, looked up by view or by spinner id, and the text watchers clear those
 * errors on each edit.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.util.EmploymentStatuses;
import com.fenvetro.dxmobile.cosmos.common.util.FieldOfEducation;
import com.fenvetro.dxmobile.cosmos.common.util.IncomeSources;
import com.fenvetro.dxmobile.cosmos.common.util.Industries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.QualificationLevels;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQualificationLevelEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.FieldOfEducationValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IncomeSourceValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IndustryValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.List;
import java.util.Map;

public abstract class SignUpProfessionalInfoViewHolder extends NewSignUpTradingExperienceViewHolder {

    protected TextView txtEmploymentStatus;
    /**
     * Kept so terminateEmploymentStatusDetailsView can detach this exact watcher; nulled there so
     * the next init creates a fresh one.
     */
    private SimpleTextWatcher employmentStatusDetailsTW;
    protected Spinner employmentStatusSpinner;

    protected EditText industryDetailsView;
    private SimpleTextWatcher industryDetailsTW;
    protected Spinner industrySpinner;

    protected Spinner qualificationLevelSpinner;

    protected Spinner sourceOfIncomeSpinner;

    protected TextView employmentStatusDetailsTitle;
    protected EditText employmentStatusDetailsView;
    /**
     * Same lifecycle as the other watchers: created on the first initSourceOfIncomeDetailsItem,
     * detached and nulled by terminateSourceOfIncomeDetailsView.
     */
    private SimpleTextWatcher sourceOfIncomeDetailsTW;
    protected EditText sourceOfIncomeDetailsView;
    /**
     * Non-null only while the multi-select income field exists; it guards
     * initSourceOfIncomeMultiItem and the summary update in onSourceOfIncomeListChanged.
     */
    protected TextInputLayout sourceOfIncomeTiL;

    public SignUpProfessionalInfoViewHolder(Context ctx, View contentView, UIEventListener dispatcher,
                                            SignUpNextBtnInterface signUpNextBtnInterface) {
        super(ctx, contentView, dispatcher, signUpNextBtnInterface);
    }

    @Override
    protected List<MarketsEducationFieldEnum> getFieldOfEducationList() {
        return FieldOfEducation.FIELD_OF_EDUCATION_LIST_CFD;
    }

    @Override
    protected Map<MarketsEducationFieldEnum, Integer> getFieldOfEducationMap() {
        return FieldOfEducation.FIELD_OF_EDUCATION_CFD;
    }

    /**
     * Builds the summary text for the multi-select field from the first item only: empty list
     * gives "", one item gives the localized text of its key, two or more give that text plus
     * "...". Example: three selected sources show the first one's title followed by "...", so list
     * order decides which title appears.
     */
    protected String getSourceOfIncomeListTitle(List data) {
        if (data.isEmpty()) {
            return "";
        } else if (data.size() == 1) {
            String key = IncomeSources.INCOME_SOURCES_CFD_KEYWAY.get(data.get(0));
            return getApp().getLocalizationService().getTextForKey(key);
        } else {
            String key = IncomeSources.INCOME_SOURCES_CFD_KEYWAY.get(data.get(0));
            return getApp().getLocalizationService().getTextForKey(key) + "...";
        }
    }

    /**
     * Shows the existing details EditText in itemsContainer, attaches the watcher and two
     * validators, and restores text saved in the model. The early return keeps repeated status
     * changes from attaching a second watcher or validator set to the same view.
     */
    protected void initEmploymentStatusDetailsItem() {
        if (employmentStatusDetailsView != null) {
            return;
        }
        int id = ViewIds.sign_up_employment_status_details;
        int idError = ViewIds.sign_up_employment_status_details_error;
        final RegistrationModel model = getDataHolder().getRegistrationModel();
        // Only when isKeyWayCompany is true is the separate title view found and shown; otherwise
        // employmentStatusDetailsTitle stays null and setEmploymentStatusDetailsHint sets just the
        // hint.
        if (model.isKeyWayCompany()) {
            int titleId = ViewIds.sign_up_employment_status_details_title;
            employmentStatusDetailsTitle = itemsContainer.findViewById(titleId);
            employmentStatusDetailsTitle.setVisibility(View.VISIBLE);
        }

        employmentStatusDetailsView = itemsContainer.findViewById(id);

        // Created once and reused until terminateEmploymentStatusDetailsView nulls it; it captures
        // the model read above.
        if (employmentStatusDetailsTW == null) {
            employmentStatusDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The typed text is stored only for salaried, self-employed and student statuses;
                    // for other statuses this watcher leaves the model as it is. The status must be
                    // set before any text changes, because calling equals on a null status throws.
                    if (model.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE)
                            || model.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.SELF_EMPLOYEE)
                            || model.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.STUDENT)) {
                        getDataHolder().getRegistrationModel().setEmploymentStatusDetails(s.toString());
                    }
                    // Null-checked, so an edit on a view with no registered validator only updates
                    // the model.
                    FieldValueContainer container = validatorMap.get(employmentStatusDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        FieldValueValidator[] validators = new FieldValueValidator[2];
        validators[0] = new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.
                sign_up_employment_status));
        validators[1] = new FieldOfEducationValidator(errorProvider);
        employmentStatusDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(employmentStatusDetailsView, employmentStatusDetailsTW);
        addEditTextFieldValidator(employmentStatusDetailsView, idError, validators);

        // The model keeps the text after the field is removed, so a rebuilt field gets its earlier
        // value back; an empty value leaves the field untouched.
        String statusDetailsValue = getDataHolder().getRegistrationModel().getEmploymentStatusDetails();
        if (!TextUtils.isEmpty(statusDetailsValue)) {
            setEditTextFieldValue(employmentStatusDetailsView, statusDetailsValue);
        }
    }

    /**
     * Inflates the status row and builds its spinner over the 2017 status list, registering the
     * validator with -1 where the industry and income spinners pass their title string id. There
     * is no early return, so every call inflates a new row and replaces employmentStatusSpinner.
     */
    protected void initEmploymentStatusItem(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.sign_up_employment_status_item, null);
        txtEmploymentStatus = view.findViewById(ViewIds.sign_up_employment_status_title);
        txtEmploymentStatus.setText(StringResourceIds.sign_up_your_employment_status);
        int spinnerId = ViewIds.sign_up_employment_status_spinner;
        int idError = ViewIds.sign_up_employment_status_error;
        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum value) {
                getDataHolder().getRegistrationModel().setEmploymentStatus((MarketsEmploymentStatusEnum) value);
                onEmploymentStatusChanged();
                getDataHolder().getRegistrationModel().sync();
                // The result of get is not null-checked, so this relies on
                // addSpinnerFieldValidator having registered this spinner's id.
                validatorMap.get(employmentStatusSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                // Each listed status needs an entry in this map, because the Integer looked up is
                // unboxed to int.
                return EmploymentStatuses.EMPLOYMENT_STATUSES_REG_2017.get(value);
            }
        };
        employmentStatusSpinner = addSpinnerField(view, spinnerId, EmploymentStatuses.EMPLOYMENT_STATUSES_LIST_REG_2017,
                selectCallBack);
        addSpinnerFieldValidator(employmentStatusSpinner, idError, -1);
    }

    /**
     * Shows the industry details field with an empty-value check and IndustryValidator, and
     * restores saved text; the early return keeps a second watcher from being attached.
     */
    protected void initIndustryDetailsItem() {
        if (industryDetailsView != null) {
            return;
        }
        int id = ViewIds.sign_up_industry_details;
        int idError = ViewIds.sign_up_industry_details_error;

        industryDetailsView = itemsContainer.findViewById(id);

        if (industryDetailsTW == null) {
            industryDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Unlike the employment-status watcher, every edit is stored in the model
                    // whatever the selection.
                    getDataHolder().getRegistrationModel().setIndustryDetails(s.toString());
                    FieldValueContainer container = validatorMap.get(industryDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }

        FieldValueValidator[] validators = new FieldValueValidator[2];
        validators[0]
                = new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_industry));
        validators[1] = new IndustryValidator(errorProvider);

        industryDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(industryDetailsView, industryDetailsTW);
        addEditTextFieldValidator(industryDetailsView, idError, validators);

        String industryValue = getDataHolder().getRegistrationModel().getIndustryDetails();
        if (!TextUtils.isEmpty(industryValue)) {
            industryDetailsView.setText(industryValue);
        }
    }

    /**
     * Builds the industry spinner once, passing listViewTop through to addSpinnerField;
     * onEmploymentStatusChanged passes the status spinner's parent position plus one. It then
     * selects the industry already in the model so a rebuilt spinner shows the earlier choice.
     */
    protected void initIndustryItem(LayoutInflater inflater, int listViewTop) {
        if (industrySpinner != null) {
            return;
        }
        View view = inflater.inflate(LayoutIds.sign_up_industry_item, null);
        int spinnerId = ViewIds.sign_up_industry_spinner;
        int idError = ViewIds.sign_up_industry_error;
        int titleId = StringResourceIds.sign_up_industry;
        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum value) {
                getDataHolder().getRegistrationModel().setIndustry((MarketsIndustryEnum) value);
                onIndustryChanged();
                getDataHolder().getRegistrationModel().sync();
                validatorMap.get(industrySpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return Industries.INDUSTRIES.get(value);
            }
        };
        industrySpinner =
                addSpinnerField(view, spinnerId, Industries.INDUSTRIES_LIST, listViewTop, selectCallBack);
        addSpinnerFieldValidator(industrySpinner, idError, titleId);
        selectSpinnerItem(industrySpinner, getDataHolder().getRegistrationModel().getIndustry());
    }

    /**
     * Unlike the other spinners, a selection here only stores the level and clears the error: no
     * change handler runs and the model is not synced. There is no early return either.
     */
    protected void initQualificationLevelItem(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.sign_up_qualification_level_item, null);
        int spinnerId = ViewIds.sign_up_qualification_level_spinner;
        int idError = ViewIds.sign_up_qualification_level_error;
        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum value) {
                getDataHolder().getRegistrationModel().setQualificationLevel((MarketsQualificationLevelEnum) value);
                validatorMap.get(qualificationLevelSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return QualificationLevels.QUALIFICATION_LEVELS.get(value);
            }
        };
        qualificationLevelSpinner =
                addSpinnerField(view, spinnerId, QualificationLevels.QUALIFICATION_LEVELS_LIST, selectCallBack);
        addSpinnerFieldValidator(qualificationLevelSpinner, idError, -1);
    }

    /**
     * Shows the income source details field with an empty-value check and IncomeSourceValidator,
     * restoring any text saved in the model.
     */
    protected void initSourceOfIncomeDetailsItem() {
        if (sourceOfIncomeDetailsView != null) {
            return;
        }
        int id = ViewIds.sign_up_source_of_income_details;
        int idError = ViewIds.sign_up_source_of_income_details_error;

        sourceOfIncomeDetailsView = itemsContainer.findViewById(id);

        if (sourceOfIncomeDetailsTW == null) {
            sourceOfIncomeDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is written to the model whatever the selected source.
                    getDataHolder().getRegistrationModel().setIncomeSourceDetails(s.toString());
                    FieldValueContainer container = validatorMap.get(sourceOfIncomeDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }

        FieldValueValidator[] validators = new FieldValueValidator[2];
        validators[0] = new EmptyValueValidator(errorProvider, getContext().getString(
                StringResourceIds.sign_up_main_source));
        validators[1] = new IncomeSourceValidator(errorProvider);

        sourceOfIncomeDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(sourceOfIncomeDetailsView, sourceOfIncomeDetailsTW);
        addEditTextFieldValidator(sourceOfIncomeDetailsView, idError, validators);

        String sourceValue = getDataHolder().getRegistrationModel().getIncomeSourceDetails();
        if (!TextUtils.isEmpty(sourceValue)) {
            sourceOfIncomeDetailsView.setText(sourceValue);
        }
    }

    /**
     * Single-choice income source spinner; onEmploymentStatusChanged calls it only when
     * isKeyWayCompany is false, whereas the multi-select field below uses the KEYWAY list and map.
     */
    protected void initSourceOfIncomeItem(LayoutInflater inflater, int listViewTop) {
        if (sourceOfIncomeSpinner != null) {
            return;
        }
        View view = inflater.inflate(LayoutIds.sign_up_source_of_income_item, null);
        TextView txtSourceOfIncome = view.findViewById(ViewIds.sign_up_source_of_income_title);
        int spinnerId = ViewIds.sign_up_source_of_income_spinner;
        int idError = ViewIds.sign_up_source_of_income_error;
        int titleId = StringResourceIds.sign_up_main_source;
        txtSourceOfIncome.setText(titleId);
        MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum value) {
                // Stores the source, lets onSourceOfIncomeChanged show or hide the details field,
                // then syncs and clears the error.
                getDataHolder().getRegistrationModel().setIncomeSource((MarketsIncomeSourceEnum) value);
                onSourceOfIncomeChanged();
                getDataHolder().getRegistrationModel().sync();
                validatorMap.get(sourceOfIncomeSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return IncomeSources.INCOME_SOURCES_CFD.get(value);
            }
        };
        sourceOfIncomeSpinner = addSpinnerField(view, spinnerId, IncomeSources.INCOME_SOURCES_LIST_CFD,
                listViewTop, selectCallBack);
        addSpinnerFieldValidator(sourceOfIncomeSpinner, idError, titleId);
        selectSpinnerItem(sourceOfIncomeSpinner, getDataHolder().getRegistrationModel().getIncomeSource());
    }

    /**
     * Unlike the spinner rows, this row is added to itemsContainer directly. Its EditText opens a
     * multi-select dialog on click, and the only validator is an empty-value check.
     */
    protected void initSourceOfIncomeMultiItem(LayoutInflater inflater) {
        if (sourceOfIncomeTiL != null) {
            return;
        }
        View view = inflater.inflate(LayoutIds.sign_up_source_of_income_multi_item, null);
        TextView txtSourceOfIncome = view.findViewById(ViewIds.sign_up_source_of_income_title);
        // The row title comes from a localization key and is rendered as HTML.
        String sel = getApp().getLocalizationService().getTextForKey("registration_source_of_income");
        txtSourceOfIncome.setText(Utils.fromHtml(sel));
        itemsContainer.addView(view);
        int idTil = ViewIds.sign_up_source_of_income_til;
        sourceOfIncomeTiL = view.findViewById(idTil);
        FieldValueValidator[] validators = new FieldValueValidator[1];
        validators[0] = new EmptyValueValidator(errorProvider, getContext().getString(
                StringResourceIds.sign_up_main_source));

        View.OnClickListener listener = v -> {
            // data is the model's own list, read at each click; the dialog is given this list, and
            // the last lambda stores the same object back, refreshes the dependent fields and
            // summary through onSourceOfIncomeListChanged, and syncs.
            final List data = getDataHolder().getRegistrationModel().getIncomeSourceList();
            MarketsTextFieldUtils.showMultiselectDialog(
                    getContext(),
                    StringResourceIds.sign_up_main_source,
                    data,
                    IncomeSources.INCOME_SOURCES_LIST_CFD_KEYWAY,
                    IncomeSources.INCOME_SOURCES_CFD_KEYWAY,
                    false,
                    new SignUpIncomeSourceTitleCallBack(this),
                    () -> {
                        getDataHolder().getRegistrationModel().setIncomeSourceList(data);
                        onSourceOfIncomeListChanged();
                        getDataHolder().getRegistrationModel().sync();
                    }
            );
        };
        EditText editText = sourceOfIncomeTiL.getEditText();
        editText.setOnClickListener(listener);
        addTextInputLayoutValidator(sourceOfIncomeTiL, validators);
    }

    /**
     * Rebuilds the dependent fields after a status change. The industry spinner appears when
     * isIndustryItemVisible; the status details field appears in that case and also for KeyWay
     * companies with STUDENT status, and otherwise both details fields are removed. Example:
     * KeyWay company, STUDENT, industry hidden: industry spinner and industry details removed,
     * status details shown with the university hint.
     */
    protected void onEmploymentStatusChanged() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RegistrationModel model = getDataHolder().getRegistrationModel();
        if (model.isIndustryItemVisible()) {
            initIndustryItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
        } else {
            terminateIndustrySpinner();
            terminateIndustryDetailsView();
        }
        if (model.isIndustryItemVisible() || (model.isKeyWayCompany()
                && model.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.STUDENT))) {
            initEmploymentStatusDetailsItem();
            // Runs after initEmploymentStatusDetailsItem because the hint is set on
            // employmentStatusDetailsView.
            setEmploymentStatusDetailsHint();
        } else {
            terminateEmploymentStatusDetailsView();
            // Industry details are removed here as well, even when the industry branch above
            // already did so.
            terminateIndustryDetailsView();
        }
        // The single income source spinner is handled only when isKeyWayCompany is false; KeyWay
        // companies keep whatever income field they have.
        if (!model.isKeyWayCompany()) {
            if (model.isIncomeSourceVisible()) {
                initSourceOfIncomeItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
            } else {
                terminateSourceOfIncomeDetailsView();
                terminateSourceOfIncomeSpinner();
            }
        }
    }

    /**
     * false means the industry details field changes only when the model reports its visibility
     * changed.
     */
    protected void onIndustryChanged() {
        onIndustryChanged(false);
    }

    /**
     * false means the income details field changes only when the model reports its visibility
     * changed.
     */
    protected void onSourceOfIncomeChanged() {
        onSourceOfIncomeChanged(false);
    }

    /**
     * Refreshes the details field, writes the summary of the current selection into the
     * multi-select field, then clears and re-runs that field's validation so the state after a
     * selection change is checked at once.
     */
    protected void onSourceOfIncomeListChanged() {
        onSourceOfIncomeChanged();
        if (sourceOfIncomeTiL != null) {
            List data = getDataHolder().getRegistrationModel().getIncomeSourceList();
            setTextInputLayoutValue(sourceOfIncomeTiL, getSourceOfIncomeListTitle(data));
        }

        FieldValueContainer view = validatorMap.get(sourceOfIncomeTiL);
        if (view != null) {
            view.clearError();
            view.validate();
        }
    }

    /**
     * Picks the text by status: employer name for SALARIED_EMPLOYEE, university name for STUDENT,
     * and company/profession name for every other status, SELF_EMPLOYEE included. The same text
     * goes to the title, when it exists, and to the hint.
     */
    protected void setEmploymentStatusDetailsHint() {
        String hintRes;
        if (getDataHolder().getRegistrationModel().getEmploymentStatus()
                .equals(MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE)) {
            hintRes = getApp().getLocalizationService().getTextForKey("sign_up_employer_name");
        } else if (getDataHolder().getRegistrationModel().getEmploymentStatus()
                .equals(MarketsEmploymentStatusEnum.STUDENT)) {
            hintRes = getApp().getLocalizationService().getTextForKey("sign_up_university_name");
        } else {
            hintRes = getApp().getLocalizationService().getTextForKey("sign_up_company_profession_name");
        }
        if (employmentStatusDetailsTitle != null) {
            employmentStatusDetailsTitle.setText(hintRes);
        }
        employmentStatusDetailsView.setHint(hintRes);
    }

    /**
     * Hides and drops the title, detaches the field and its watcher, and nulls both so the next
     * initEmploymentStatusDetailsItem rebuilds them instead of returning early; the model's text
     * is kept for the rebuild.
     */
    protected void terminateEmploymentStatusDetailsView() {
        if (employmentStatusDetailsTitle != null) {
            employmentStatusDetailsTitle.setVisibility(View.GONE);
            employmentStatusDetailsTitle = null;
        }
        terminateEditTextField(employmentStatusDetailsView, employmentStatusDetailsTW);
        employmentStatusDetailsView = null;
        employmentStatusDetailsTW = null;
    }

    /**
     * Nulling view and watcher lets initIndustryDetailsItem rebuild the field; the model's
     * industry details text is kept.
     */
    protected void terminateIndustryDetailsView() {
        terminateEditTextField(industryDetailsView, industryDetailsTW);
        industryDetailsView = null;
        industryDetailsTW = null;
    }

    /**
     * Does nothing when no spinner exists; nulling it lets initIndustryItem build it again.
     */
    protected void terminateIndustrySpinner() {
        if (industrySpinner == null) {
            return;
        }
        terminateSpinnerField(industrySpinner);
        industrySpinner = null;
    }

    /**
     * Nulling view and watcher lets initSourceOfIncomeDetailsItem rebuild the field; the model's
     * details text is kept.
     */
    protected void terminateSourceOfIncomeDetailsView() {
        terminateEditTextField(sourceOfIncomeDetailsView, sourceOfIncomeDetailsTW);
        sourceOfIncomeDetailsView = null;
        sourceOfIncomeDetailsTW = null;
    }

    /**
     * Does nothing when the field is absent; nulling it lets initSourceOfIncomeMultiItem build it
     * again.
     */
    protected void terminateSourceOfIncomeMultiItem() {
        if (sourceOfIncomeTiL == null) {
            return;
        }
        terminateMultiselectField(sourceOfIncomeTiL);
        sourceOfIncomeTiL = null;
    }

    /**
     * Does nothing when no spinner exists; nulling it lets initSourceOfIncomeItem build it again.
     */
    protected void terminateSourceOfIncomeSpinner() {
        if (sourceOfIncomeSpinner == null) {
            return;
        }
        terminateSpinnerField(sourceOfIncomeSpinner);
        sourceOfIncomeSpinner = null;
    }

    /**
     * Acts only when the model reports a visibility change or forceDetailsViewUpdate is true; then
     * isIndustryDetailsItemVisible decides whether to show or remove the field. Example: false
     * with no reported change leaves the field as it is.
     */
    protected void onIndustryChanged(boolean forceDetailsViewUpdate) {
        RegistrationModel model = getDataHolder().getRegistrationModel();
        if (model.industryDetailsVisibilityChanged() || forceDetailsViewUpdate) {
            if (model.isIndustryDetailsItemVisible()) {
                initIndustryDetailsItem();
            } else {
                terminateIndustryDetailsView();
            }
        }
    }

    /**
     * Same rule as onIndustryChanged: acts on a reported visibility change or when forced, and
     * isSourceOfIncomeDetailsVisible decides whether the details field is shown or removed.
     */
    protected void onSourceOfIncomeChanged(boolean forceDetailsViewUpdate) {
        RegistrationModel model = getDataHolder().getRegistrationModel();
        if (model.sourceOfIncomeDetailsVisibilityChanged() || forceDetailsViewUpdate) {
            if (model.isSourceOfIncomeDetailsVisible()) {
                initSourceOfIncomeDetailsItem();
            } else {
                terminateSourceOfIncomeDetailsView();
            }
        }
    }
}
