/*
 * Builds and updates the investor-profile part of a sign-up page. It manages dropdown spinners for
 * employment status, income source, industry, education, gross income and net worth, plus
 * free-text detail fields shown alongside some of them. Each spinner's selection callback writes
 * the chosen enum into the shared registration model from getDataHolder() and clears that field's
 * error in validatorMap. Each detail field's text watcher does the same with the typed text.
 * initRegistrationMode subscribes to the model so that its visibility events insert or remove the
 * income source, industry and field-of-study widgets while the page is open. The conditional
 * widgets have terminate methods that unregister them and null their fields, and the guarded init
 * methods check that field to avoid building a widget twice.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.common.util.EmploymentStatuses;
import com.fenvetro.dxmobile.cosmos.common.util.FieldOfEducation;
import com.fenvetro.dxmobile.cosmos.common.util.GrossIncomes;
import com.fenvetro.dxmobile.cosmos.common.util.IncomeSources;
import com.fenvetro.dxmobile.cosmos.common.util.Industries;
import com.fenvetro.dxmobile.cosmos.common.util.LevelOfEducation;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.NetWorths;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.model.registration.EmptyRegistrationModelListener;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.FieldOfEducationValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IncomeSourceValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IndustryValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.mobtr.api.BaseEnum;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

/**
 * Abstract. The spinners for employment status, level of education, gross income and net worth are
 * created only when their init methods are called with an inflater. initRegistrationMode here
 * wires only the conditional widgets.
 */
public abstract class SignUpInvestorInfoViewHolder extends SignUpPageViewHolder {

    /**
     * For the conditional widgets, null means the widget is not currently shown. Guarded init
     * methods return early while the field is non-null, and the terminate methods reset it to
     * null.
     */
    protected Spinner sourceOfIncomeSpinner;
    /**
     * One watcher is kept per detail field, so the same instance given to addEditTextField can be
     * handed back to terminateEditTextField when the field is hidden.
     */
    private SimpleTextWatcher sourceOfIncomeDetailsTW;
    protected EditText sourceOfIncomeDetailsView;

    protected Spinner industrySpinner;
    private SimpleTextWatcher industryDetailsTW;
    protected EditText industryDetailsView;

    protected Spinner employmentStatusSpinner;
    protected Spinner levelOfEducationSpinner;

    protected Spinner fieldOfStudySpinner;
    private SimpleTextWatcher fieldOfStudyDetailsTW;
    protected EditText fieldOfStudyDetailsView;

    protected Spinner estimatedGrossIncomeSpinner;
    private SimpleTextWatcher estimatedGrossIncomeDetailsTW;
    protected EditText estimatedGrossIncomeDetailsView;

    protected Spinner netWorthSpinner;
    private SimpleTextWatcher netWorthDetailsTW;
    protected EditText netWorthDetailsView;

    /**
     * Inflated row holding the field-of-study spinner. It is stored in a field after init, while
     * the other rows stay local to their init method.
     */
    protected View fieldOfStudyItemContainer;

    public SignUpInvestorInfoViewHolder(Context context, View pageContentView, UIEventListener errorListener,
            SignUpNextBtnInterface nextBtnInterface) {
        super(context, pageContentView, errorListener, nextBtnInterface);
    }

    /**
     * Left empty: this class adds nothing through the base step-items hook.
     */
    @Override
    protected void initSignUpStepItems() {
    }

    /**
     * Inflates the employment status row with no parent and passes it to addSpinnerField without a
     * position, unlike the conditional spinners, which go in at a computed index. It is not
     * guarded, so a second call reassigns employmentStatusSpinner.
     */
    protected void initEmploymentStatusItem(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.sign_up_employment_status_item, null);

        int spinnerId = ViewIds.sign_up_employment_status_spinner;
        int errorViewId = ViewIds.sign_up_employment_status_error;
        int spinnerNameId = StringResourceIds.sign_up_employment_status;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                // The cast relies on EMPLOYMENT_STATUSES_LIST holding only
                // MarketsEmploymentStatusEnum values; any other BaseEnum would throw
                // ClassCastException here.
                getDataHolder().getRegistrationModel().setEmploymentStatus(
                        (MarketsEmploymentStatusEnum) baseEnum);
                // Spinner errors are looked up by the spinner's view id, and the result is used
                // without a null check. Picking any value clears an error shown by an earlier
                // validation.
                validatorMap.get(employmentStatusSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                // Maps the enum to the string resource shown as its label in the dropdown.
                return EmploymentStatuses.EMPLOYMENT_STATUSES.get(baseEnum);
            }
        };
        employmentStatusSpinner = addSpinnerField(view, spinnerId,
                EmploymentStatuses.EMPLOYMENT_STATUSES_LIST, callBack);
        // Registers the spinner's validator. spinnerNameId is the field's display-name string, and
        // errorViewId is where the error is shown.
        addSpinnerFieldValidator(employmentStatusSpinner, errorViewId, spinnerNameId);
    }

    /**
     * Shows the gross income text field, which is found in itemsContainer rather than inflated.
     * Repeat calls do nothing until terminateEstimatedGrossIncomeDetailsItem clears the view
     * field.
     */
    protected void initEstimatedGrossIncomeDetailsItem() {
        if (estimatedGrossIncomeDetailsView != null) {
            return;
        }

        int estimatedGrossIncomeDetailsId = ViewIds.sign_up_estimated_gross_income_details;
        int estimatedGrossIncomeErrorViewId = ViewIds.sign_up_estimated_gross_income_details_error;
        // Looked up again on each init, because terminate nulls this reference.
        estimatedGrossIncomeDetailsView = (EditText) itemsContainer.findViewById(estimatedGrossIncomeDetailsId);

        // Created only when missing. Terminate nulls the watcher along with the view, so each show
        // cycle gets a fresh one.
        if (estimatedGrossIncomeDetailsTW == null) {
            estimatedGrossIncomeDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit is copied straight into the model, so the model holds the current
                    // text before any validation runs.
                    getDataHolder().getRegistrationModel().setGrossIncomeDetails(editable.toString());
                    // Detail-field containers are looked up by the view object, not by an id. A
                    // missing entry is skipped by the null check instead of throwing.
                    FieldValueContainer fieldValueContainer = validatorMap.get(estimatedGrossIncomeDetailsView);
                    if (fieldValueContainer != null) {
                        fieldValueContainer.clearError();
                    }
                }
            };
        }

        // Two validators are used: a non-empty check labelled with the field's display name, and a
        // ValueSizeValidator.
        FieldValueValidator[] validators = new FieldValueValidator[] {
            new EmptyValueValidator(errorProvider, getContext().getString(
                    StringResourceIds.sign_up_estimated_gross_income)),
            new ValueSizeValidator(errorProvider),
        };

        // Made visible explicitly because the view comes from the existing layout rather than
        // being inflated here.
        estimatedGrossIncomeDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(estimatedGrossIncomeDetailsView, estimatedGrossIncomeDetailsTW);
        addEditTextFieldValidator(estimatedGrossIncomeDetailsView, estimatedGrossIncomeErrorViewId, validators);

        // Restores text the model kept from an earlier visit, so a re-shown field starts with what
        // the user typed. An empty stored value leaves the field untouched.
        String grossIncomeDetails = getDataHolder().getRegistrationModel().getGrossIncomeDetails();
        if (!TextUtils.isEmpty(grossIncomeDetails)) {
            setEditTextFieldValue(estimatedGrossIncomeDetailsView, grossIncomeDetails);
        }
    }

    /**
     * Same pattern as initEmploymentStatusItem for the gross income dropdown: the row is inflated
     * with no parent and appended without a position, and the selection goes to setGrossIncome.
     */
    protected void initEstimatedGrossIncomeItem(LayoutInflater inflater) {
        View view = inflater.inflate(
                LayoutIds.sign_up_estimated_gross_income_item, null);

        int spinnerId = ViewIds.sign_up_estimated_gross_income_spinner;
        int errorViewId = ViewIds.sign_up_estimated_gross_income_error;
        int spinnerNameId = StringResourceIds.sign_up_estimated_gross_income;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                getDataHolder().getRegistrationModel().setGrossIncome(
                        (MarketsGrossIncomeEnum) baseEnum);
                // Clears this spinner's error by its view id. Like the other spinners, it relies
                // on the validator registered just after addSpinnerField.
                validatorMap.get(estimatedGrossIncomeSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return GrossIncomes.GROSS_INCOMES.get(baseEnum);
            }
        };
        estimatedGrossIncomeSpinner = addSpinnerField(view, spinnerId,
                GrossIncomes.GROSS_INCOMES_LIST,
                callBack);
        addSpinnerFieldValidator(estimatedGrossIncomeSpinner, errorViewId, spinnerNameId);
    }

    /**
     * Shows the field-of-study text field. It has no early return on an existing view, so each
     * call repeats the lookup, the registration and the value restore.
     */
    protected void initFieldOfStudyDetailsItem() {

        int fieldOfStudyDetailsId = ViewIds.sign_up_field_of_study_details;
        int fieldOfStudyErrorViewId = ViewIds.sign_up_field_of_study_details_error;
        // Found in itemsContainer, the same container the other detail fields come from.
        fieldOfStudyDetailsView = (EditText) itemsContainer.findViewById(fieldOfStudyDetailsId);

        // A watcher left from an earlier call is reused. Only terminateFieldOfStudyDetailsView
        // nulls it.
        if (fieldOfStudyDetailsTW == null) {
            fieldOfStudyDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setFieldOfEducationDetails(editable.toString());
                    FieldValueContainer fieldValueContainer = validatorMap.get(fieldOfStudyDetailsView);
                    if (fieldValueContainer != null) {
                        fieldValueContainer.clearError();
                    }
                }
            };
        }

        // A non-empty check labelled with the field-of-study name, followed by the field-specific
        // FieldOfEducationValidator.
        FieldValueValidator[] validators = new FieldValueValidator[] {
            new EmptyValueValidator(errorProvider, getContext().getString(
                    StringResourceIds.sign_up_field_of_study)),
            new FieldOfEducationValidator(errorProvider),
        };

        fieldOfStudyDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(fieldOfStudyDetailsView, fieldOfStudyDetailsTW);
        addEditTextFieldValidator(fieldOfStudyDetailsView, fieldOfStudyErrorViewId, validators);

        // Puts back any text the model holds from earlier, for example after the field was hidden
        // and shown again.
        String fieldOfEducationDetails = getDataHolder().getRegistrationModel().getFieldOfEducationDetails();
        if (!TextUtils.isEmpty(fieldOfEducationDetails)) {
            setEditTextFieldValue(fieldOfStudyDetailsView, fieldOfEducationDetails);
        }
    }

    /**
     * Inserts the field-of-study spinner at positionInViewList, which the model listener sets to
     * just below the level-of-education row. Returns early while the spinner exists.
     */
    protected void initFieldOfStudyItem(LayoutInflater inflater, int positionInViewList) {
        if (fieldOfStudySpinner != null) {
            return;
        }

        // Stored in a field, not a local, so the whole row stays reachable after init.
        fieldOfStudyItemContainer = inflater.inflate(LayoutIds.sign_up_field_of_study_item, null);

        int spinnerId = ViewIds.sign_up_field_of_study_spinner;
        int errorViewId = ViewIds.sign_up_field_of_study_error;
        int spinnerNameId = StringResourceIds.sign_up_field_of_study;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                getDataHolder().getRegistrationModel().setFieldOfEducation(
                        (MarketsEducationFieldEnum) baseEnum);
                validatorMap.get(fieldOfStudySpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return FieldOfEducation.FIELD_OF_EDUCATION.get(baseEnum);
            }
        };
        // Uses the addSpinnerField overload with a position, so the row lands at a given index
        // instead of being appended.
        fieldOfStudySpinner = addSpinnerField(fieldOfStudyItemContainer, spinnerId,
                FieldOfEducation.FIELD_OF_EDUCATION_LIST, positionInViewList,
                callBack);
        addSpinnerFieldValidator(fieldOfStudySpinner, errorViewId, spinnerNameId);

        // Passes the model's stored field of education to selectSpinnerItem, so a re-shown row
        // starts on the earlier choice.
        selectSpinnerItem(fieldOfStudySpinner, getDataHolder().getRegistrationModel().getFieldOfEducation());
    }

    /**
     * Shows the industry text field. It is guarded by the view reference, like the gross income
     * and net worth detail fields.
     */
    protected void initIndustryDetailsItem() {
        if (industryDetailsView != null) {
            return;
        }

        int industryDetailsId = ViewIds.sign_up_industry_details;
        int industryErrorViewId = ViewIds.sign_up_industry_details_error;
        // Looked up in itemsContainer on each show, because terminateIndustryDetailsView nulls the
        // reference.
        industryDetailsView = (EditText) itemsContainer.findViewById(industryDetailsId);

        if (industryDetailsTW == null) {
            industryDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setIndustryDetails(editable.toString());
                    FieldValueContainer fieldValueContainer = validatorMap.get(industryDetailsView);
                    if (fieldValueContainer != null) {
                        fieldValueContainer.clearError();
                    }
                }
            };
        }

        // A non-empty check labelled with the industry name, plus the industry-specific
        // IndustryValidator.
        FieldValueValidator[] validators = new FieldValueValidator[] {
            new EmptyValueValidator(errorProvider, getContext().getString(
                    StringResourceIds.sign_up_industry)),
            new IndustryValidator(errorProvider),
        };
        industryDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(industryDetailsView, industryDetailsTW);
        addEditTextFieldValidator(industryDetailsView, industryErrorViewId, validators);

        String industryDetails = getDataHolder().getRegistrationModel().getIndustryDetails();
        if (!TextUtils.isEmpty(industryDetails)) {
            // Writes the stored text with setText directly, while the gross income, field-of-study
            // and net worth fields go through setEditTextFieldValue.
            industryDetailsView.setText(industryDetails);
        }
    }

    /**
     * Inserts the industry spinner at the given index and returns early while it already exists.
     */
    protected void initIndustryItem(LayoutInflater inflater, int positionInViewList) {
        if (industrySpinner != null) {
            return;
        }

        View view = inflater.inflate(LayoutIds.sign_up_industry_item, null);

        int spinnerId = ViewIds.sign_up_industry_spinner;
        int errorViewId = ViewIds.sign_up_industry_error;
        int spinnerNameId = StringResourceIds.sign_up_industry;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                getDataHolder().getRegistrationModel().setIndustry(
                        (MarketsIndustryEnum) baseEnum);
                // Choosing an industry resets income source to NOT_RELEVANT, and choosing an
                // income source does the reverse, so the model does not keep an answer for the
                // branch the user left.
                getDataHolder().getRegistrationModel().setIncomeSource(MarketsIncomeSourceEnum.NOT_RELEVANT);
                validatorMap.get(industrySpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return Industries.INDUSTRIES.get(baseEnum);
            }
        };
        // positionInViewList is one below the employment status row, the same slot
        // initSourceOfIncomeItem uses, so only one of the two is expected there at a time.
        industrySpinner = addSpinnerField(view, spinnerId, Industries.INDUSTRIES_LIST, positionInViewList, callBack);

        addSpinnerFieldValidator(industrySpinner, errorViewId, spinnerNameId);

        // Restores the stored industry, so a re-inserted spinner shows the previous selection.
        selectSpinnerItem(industrySpinner, getDataHolder().getRegistrationModel().getIndustry());
    }

    /**
     * Builds the level-of-education dropdown, appended without a position. Its row position is
     * later read to place the field-of-study spinner below it.
     */
    protected void initLevelOfEducationItem(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.sign_up_level_of_education_item, null);

        int spinnerId = ViewIds.sign_up_level_of_education_spinner;
        int errorViewId = ViewIds.sign_up_level_of_education_error;
        int spinnerNameId = StringResourceIds.sign_up_level_of_education;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                getDataHolder().getRegistrationModel().setLevelOfEducation(
                        (MarketsLevelOfEducationEnum) baseEnum);
                validatorMap.get(levelOfEducationSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return LevelOfEducation.LEVEL_OF_EDUCATION.get(baseEnum);
            }
        };
        levelOfEducationSpinner = addSpinnerField(view, spinnerId,
                LevelOfEducation.LEVEL_OF_EDUCATION_LIST,
                callBack);
        addSpinnerFieldValidator(levelOfEducationSpinner, errorViewId, spinnerNameId);
    }

    /**
     * Shows the net worth text field. It is guarded by the view reference and undone by
     * terminateNetWorthDetailsItem.
     */
    protected void initNetWorthDetailsItem() {
        if (netWorthDetailsView != null) {
            return;
        }

        int netWorthDetailsId = ViewIds.sign_up_net_worth_details;
        int netWorthErrorViewId = ViewIds.sign_up_net_worth_details_error;
        // Found in the existing container rather than inflated, and looked up again after each
        // terminate.
        netWorthDetailsView = (EditText) itemsContainer.findViewById(netWorthDetailsId);

        if (netWorthDetailsTW == null) {
            netWorthDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setNetWorthDetails(editable.toString());
                    FieldValueContainer fieldValueContainer = validatorMap.get(netWorthDetailsView);
                    if (fieldValueContainer != null) {
                        fieldValueContainer.clearError();
                    }
                }
            };
        }

        // A non-empty check labelled with the net worth name, then a ValueSizeValidator, the same
        // pair as the gross income field.
        FieldValueValidator[] validators = new FieldValueValidator[] {
            new EmptyValueValidator(errorProvider, getContext().getString(
                    StringResourceIds.sign_up_net_worth)),
            new ValueSizeValidator(errorProvider),
        };
        netWorthDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(netWorthDetailsView, netWorthDetailsTW);
        addEditTextFieldValidator(netWorthDetailsView, netWorthErrorViewId, validators);

        // Restores text from the model, so hiding and re-showing keeps what was typed.
        String netWorthDetails = getDataHolder().getRegistrationModel().getNetWorthDetails();
        if (!TextUtils.isEmpty(netWorthDetails)) {
            setEditTextFieldValue(netWorthDetailsView, netWorthDetails);
        }
    }

    /**
     * Builds the net worth dropdown, appended without a position. Each selection goes to
     * setNetWorth and clears the spinner's error.
     */
    protected void initNetWorthItem(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.sign_up_net_worth_item, null);

        int spinnerId = ViewIds.sign_up_net_worth_spinner;
        int errorViewId = ViewIds.sign_up_net_worth_error;
        int spinnerNameId = StringResourceIds.sign_up_net_worth;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                getDataHolder().getRegistrationModel().setNetWorth(
                        (MarketsNetWorthEnum) baseEnum);
                validatorMap.get(netWorthSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return NetWorths.NET_WORTHS.get(baseEnum);
            }
        };
        netWorthSpinner = addSpinnerField(view, spinnerId, NetWorths.NET_WORTHS_LIST, callBack);
        addSpinnerFieldValidator(netWorthSpinner, errorViewId, spinnerNameId);
    }

    @Override
    protected void initRegistrationMode() {
        // One inflater is fetched here and captured by the listener, which can fire long after
        // this method returns.
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each callback pair maps true to an init method and false to the matching terminate
        // method, so the conditional widgets follow the model's visibility state.
        getDataHolder().getRegistrationModel().addListener(new EmptyRegistrationModelListener() {
            @Override
            public void incomeSourceVisibilityChanged(boolean visible) {
                if (visible) {
                    // The index is computed when the event fires, from the employment status row's
                    // current position. If that row is at index 2, the income source spinner goes
                    // in at 3, directly below it. employmentStatusSpinner is read here, so
                    // initEmploymentStatusItem is expected to have run first.
                    initSourceOfIncomeItem(inflater,
                            getViewParentPosition(employmentStatusSpinner) + 1);
                } else {
                    terminateSourceOfIncomeSpinner();
                }
            }

            @Override
            public void incomeSourceDetailsVisibilityChanged(boolean visible) {
                if (visible) {
                    // Detail fields need no index, because they are found in itemsContainer rather
                    // than inserted.
                    initSourceOfIncomeDetailsItem();
                } else {
                    terminateSourceOfIncomeDetailsView();
                }
            }

            @Override
            public void industryVisibilityChanged(boolean visible) {
                if (visible) {
                    // Industry takes the same slot as the income source spinner, one below
                    // employment status.
                    initIndustryItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
                } else {
                    terminateIndustrySpinner();
                }
            }

            @Override
            public void industryDetailsVisibilityChanged(boolean visible) {
                if (visible) {
                    initIndustryDetailsItem();
                } else {
                    terminateIndustryDetailsView();
                }
            }

            @Override
            public void fieldOfEducationVisibilityChanged(boolean visible) {
                if (visible) {
                    // Placed one below level of education; for example, a level-of-education row
                    // at position 5 puts field of study at 6.
                    initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
                } else {
                    terminateFieldOfStudySpinner();
                }
            }

            @Override
            public void fieldOfEducationDetailsVisibilityChanged(boolean visible) {
                if (visible) {
                    // Not guarded, so each true event re-registers the field-of-study text field.
                    initFieldOfStudyDetailsItem();
                } else {
                    terminateFieldOfStudyDetailsView();
                }
            }
        });
    }

    /**
     * Unregisters the gross income text field and drops both references. The next
     * initEstimatedGrossIncomeDetailsItem then looks the view up again and builds a new watcher.
     */
    protected void terminateEstimatedGrossIncomeDetailsItem() {
        terminateEditTextField(estimatedGrossIncomeDetailsView, estimatedGrossIncomeDetailsTW);
        estimatedGrossIncomeDetailsView = null;
        estimatedGrossIncomeDetailsTW = null;
    }

    /**
     * Clears the view and watcher, so the next show creates a new watcher.
     */
    protected void terminateFieldOfStudyDetailsView() {
        terminateEditTextField(fieldOfStudyDetailsView, fieldOfStudyDetailsTW);
        fieldOfStudyDetailsView = null;
        fieldOfStudyDetailsTW = null;
    }

    /**
     * Shows the main-income-source text field. It returns early while the view exists.
     */
    protected void initSourceOfIncomeDetailsItem() {
        if (sourceOfIncomeDetailsView != null) {
            return;
        }

        int sourceOfIncomeDetailsId = ViewIds.sign_up_source_of_income_details;
        int sourceOfIncomeErrorViewId = ViewIds.sign_up_source_of_income_details_error;
        // Looked up in itemsContainer; the reference is nulled again by
        // terminateSourceOfIncomeDetailsView.
        sourceOfIncomeDetailsView = (EditText) itemsContainer.findViewById(sourceOfIncomeDetailsId);

        if (sourceOfIncomeDetailsTW == null) {
            sourceOfIncomeDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setIncomeSourceDetails(editable.toString());
                    FieldValueContainer fieldValueContainer = validatorMap.get(sourceOfIncomeDetailsView);
                    if (fieldValueContainer != null) {
                        fieldValueContainer.clearError();
                    }
                }
            };
        }

        // A non-empty check labelled with the main-source name, then the source-specific
        // IncomeSourceValidator.
        FieldValueValidator[] validators = new FieldValueValidator[] {
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_main_source)),
                new IncomeSourceValidator(errorProvider),
        };
        sourceOfIncomeDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(sourceOfIncomeDetailsView, sourceOfIncomeDetailsTW);
        addEditTextFieldValidator(sourceOfIncomeDetailsView, sourceOfIncomeErrorViewId, validators);

        String sourceOfIncomeDetails = getDataHolder().getRegistrationModel().getIncomeSourceDetails();
        if (!TextUtils.isEmpty(sourceOfIncomeDetails)) {
            // Uses setText directly, as the industry detail field does.
            sourceOfIncomeDetailsView.setText(sourceOfIncomeDetails);
        }
    }

    /**
     * Inserts the income source spinner just below employment status, at the index computed by the
     * model listener. Returns early while it already exists.
     */
    protected void initSourceOfIncomeItem(LayoutInflater inflater, int positionInViewList) {
        if (sourceOfIncomeSpinner != null) {
            return;
        }

        View view = inflater.inflate(LayoutIds.sign_up_source_of_income_item, null);

        int spinnerId = ViewIds.sign_up_source_of_income_spinner;
        int errorViewId = ViewIds.sign_up_source_of_income_error;
        int spinnerNameId = StringResourceIds.sign_up_main_source;

        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                getDataHolder().getRegistrationModel().setIncomeSource(
                        (MarketsIncomeSourceEnum) baseEnum);
                // Selecting an income source sets industry to NOT_RELEVANT, the counterpart of the
                // industry callback resetting income source.
                getDataHolder().getRegistrationModel().setIndustry(MarketsIndustryEnum.NOT_RELEVANT);
                validatorMap.get(sourceOfIncomeSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return IncomeSources.INCOME_SOURCES.get(baseEnum);
            }
        };

        // Uses the positioned addSpinnerField overload, so the row goes in at positionInViewList.
        sourceOfIncomeSpinner = addSpinnerField(view, spinnerId, IncomeSources.INCOME_SOURCES_LIST,
                positionInViewList, callBack);

        addSpinnerFieldValidator(sourceOfIncomeSpinner, errorViewId, spinnerNameId);

        // Restores the stored income source, so a re-shown spinner keeps the earlier selection.
        selectSpinnerItem(sourceOfIncomeSpinner, getDataHolder().getRegistrationModel().getIncomeSource());
    }

    /**
     * Returns early when no spinner is shown. Nulling the field afterwards lets
     * initFieldOfStudyItem build the spinner again.
     */
    protected void terminateFieldOfStudySpinner() {
        if (fieldOfStudySpinner == null) {
            return;
        }
        terminateSpinnerField(fieldOfStudySpinner);
        fieldOfStudySpinner = null;
    }

    /**
     * Clears both references, so initIndustryDetailsItem looks the view up and builds a new
     * watcher next time.
     */
    protected void terminateIndustryDetailsView() {
        terminateEditTextField(industryDetailsView, industryDetailsTW);
        industryDetailsView = null;
        industryDetailsTW = null;
    }

    /**
     * Returns early when no spinner is shown. Nulling the field lets initIndustryItem insert the
     * spinner again.
     */
    protected void terminateIndustrySpinner() {
        if (industrySpinner == null) {
            return;
        }
        terminateSpinnerField(industrySpinner);
        industrySpinner = null;
    }

    /**
     * Unregisters the net worth text field and clears both references, reopening the guard in
     * initNetWorthDetailsItem.
     */
    protected void terminateNetWorthDetailsItem() {
        terminateEditTextField(netWorthDetailsView, netWorthDetailsTW);
        netWorthDetailsView = null;
        netWorthDetailsTW = null;
    }

    /**
     * Clears both references, so the next initSourceOfIncomeDetailsItem passes its guard and
     * registers the field again.
     */
    protected void terminateSourceOfIncomeDetailsView() {
        terminateEditTextField(sourceOfIncomeDetailsView, sourceOfIncomeDetailsTW);
        sourceOfIncomeDetailsView = null;
        sourceOfIncomeDetailsTW = null;
    }

    /**
     * Returns early when no spinner is shown. Nulling the field lets initSourceOfIncomeItem insert
     * the spinner again.
     */
    protected void terminateSourceOfIncomeSpinner() {
        if (sourceOfIncomeSpinner == null) {
            return;
        }
        terminateSpinnerField(sourceOfIncomeSpinner);
        sourceOfIncomeSpinner = null;
    }
}
