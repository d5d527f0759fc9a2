/*
 * Builds and runs the financial-information page of sign-up: a column of dropdowns for employment
 * status, annual income, savings and investments, yearly amount, purpose and nature, and source of
 * funds, plus an initial-deposit text field for one company type. Each selection or keystroke is
 * written straight into the shared RegistrationModel from the data holder, and that field's error
 * in validatorMap is then cleared. Dependent items (profession and the two free-text detail
 * fields) are built when the model reports them visible after a selection, and torn down
 * otherwise. The constructor must build the items before setDataFromTO pushes saved model values
 * back into them.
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
import com.fenvetro.dxmobile.cosmos.common.util.EmploymentStatuses;
import com.fenvetro.dxmobile.cosmos.common.util.GrossIncomes;
import com.fenvetro.dxmobile.cosmos.common.util.Industries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.NetWorths;
import com.fenvetro.dxmobile.cosmos.common.util.ReasonForRegistration;
import com.fenvetro.dxmobile.cosmos.common.util.SourceOfFunds;
import com.fenvetro.dxmobile.cosmos.common.util.TradingTurnovers;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IncomeSourceValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.RegistrationReasonValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.mobtr.api.BaseEnum;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.List;
import java.util.Map;

/**
 * Five of the seven spinners read their labels and option lists through the protected getters
 * below, so a subclass can swap those option sets and titles by overriding them. Profession and
 * source of funds read their constants directly.
 */
public class NewSignUpFinancialInformationViewHolder extends SignUpPageViewHolder {

    /**
     * Title labels of the spinner items; each one except the source-of-funds title is given a
     * string resource when its item is built.
     */
    protected TextView txtEmploymentStatus;
    protected TextView txtProfession;
    protected TextView txtAnnualIncome;
    protected TextView txtSavingsAndInvestments;
    protected TextView txtPurposeAndNature;

    /**
     * Spinner references. Null means the item is not built or has been terminated;
     * professionSpinner and sourceOfFundsSpinner use that as their build guard.
     */
    protected Spinner employmentStatusSpinner;
    protected Spinner professionSpinner;
    protected Spinner annualIncomeSpinner;
    protected Spinner savingsAndInvestmentsSpinner;
    protected Spinner purposeAndNatureSpinner;

    /**
     * Purpose-and-nature detail field, present only while the chosen purpose asks for details. It
     * is nulled together with its watcher, so the next init rebuilds both.
     */
    protected EditText purposeAndNatureDetailsView;
    protected SimpleTextWatcher purposeAndNatureDetailsTW;

    protected TextView txtSourceOfFunds;
    protected Spinner sourceOfFundsSpinner;

    /**
     * Source-of-funds detail field and watcher, with the same build-and-terminate pairing as the
     * purpose details.
     */
    private SimpleTextWatcher sourceOfFundsDetailsTW;
    protected EditText sourceOfFundsDetailsView;

    protected TextView txtAmountToInvestEveryYear;
    protected Spinner amountToInvestEveryYearSpinner;

    /**
     * Built only when isTradetechAlphaCompany is true; otherwise it stays null and setDataFromTO
     * skips it.
     */
    protected EditText amountOfInitialDepositView;
    protected SimpleTextWatcher amountOfInitialDepositViewTW;

    /**
     * The order matters here: setDataFromTO selects values in spinners that initSignUpStepItems
     * has just created. Reversed, it would hand null spinners to selectSpinnerItem for every
     * mandatory item.
     */
    public NewSignUpFinancialInformationViewHolder(Context context, View itemsContainer, UIEventListener listener, SignUpNextBtnInterface nextBtnListener) {
        super(context, itemsContainer, listener, nextBtnListener);

        initSignUpStepItems();
        setDataFromTO();
    }

    /**
     * Runs after the new source of funds is stored, so the model's visibility flag already
     * reflects the selection. Because of the init guard, picking another option that needs details
     * leaves the existing field alone.
     */
    private void onSourceOfFundsChanged() {
        if (getDataHolder().getRegistrationModel().isSourceOfFundsDetailsVisible()) {
            initSourceOfFundsDetailsItem();
        } else {
            terminateSourceOfFundsDetailsView();
        }
    }

    /**
     * Map from option to string resource id, used by getTitleId. Every enum in the matching list
     * needs a key here, because the Integer is unboxed to int and a missing key would throw
     * NullPointerException.
     */
    protected Map<MarketsEmploymentStatusEnum, Integer> getEmploymentStatus() {
        return EmploymentStatuses.EMPLOYMENT_STATUSES_REG_2017;
    }

    /**
     * Ordered options for the employment status spinner; the list order is the display order.
     */
    protected List<MarketsEmploymentStatusEnum> getEmploymentStatusList() {
        return EmploymentStatuses.EMPLOYMENT_STATUSES_LIST_REG_2017;
    }

    /**
     * Gross income labels and, below, their order; the same every-list-entry-needs-a-map-key rule
     * applies.
     */
    protected Map<MarketsGrossIncomeEnum, Integer> getGrossIncomes() {
        return GrossIncomes.GROSS_INCOMES;
    }

    protected List<MarketsGrossIncomeEnum> getGrossIncomesList() {
        return GrossIncomes.GROSS_INCOMES_LIST;
    }

    /**
     * Net worth labels, shown under the savings-and-investments title.
     */
    protected Map<MarketsNetWorthEnum, Integer> getNetWorth() {
        return NetWorths.NET_WORTHS;
    }

    protected List<MarketsNetWorthEnum> getNetWorthList() {
        return NetWorths.NET_WORTHS_LIST;
    }

    /**
     * Purpose-and-nature labels; the list below sets their order.
     */
    protected Map<MarketsReasonForRegistrationEnum, Integer> getReasonForRegistration() {
        return ReasonForRegistration.REASON_FOR_REGISTRATION_REG_2017;
    }

    protected List<MarketsReasonForRegistrationEnum> getReasonForRegistrationList() {
        return ReasonForRegistration.REASON_FOR_REGISTRATION_LIST_REG_2017;
    }


    /**
     * Trading turnover labels, shown under the yearly-amount title.
     */
    protected Map<MarketsTradingTurnoverEnum, Integer> getTradingTurnovers() {
        return TradingTurnovers.TRADING_TURNOVERS_REG_2017;
    }

    protected List<MarketsTradingTurnoverEnum> getTradingTurnoversList() {
        return TradingTurnovers.TRADING_TURNOVERS_LIST_REG_2017;
    }

    /**
     * Unlike the spinner items, this view is attached with addView here and wired as a text field
     * with two validators.
     */
    protected void initAmountOfInitialDepositItem(LayoutInflater inflater) {

        View itemView = inflater.inflate(LayoutIds.sign_up_amount_of_initial_deposit, null);

        int amountOfInitialDepositEditViewId = ViewIds.sign_up_amount_of_initial_deposit;
        int amountOfInitialDepositErrorViewId = ViewIds.sign_up_amount_of_initial_deposit_error;

        itemsContainer.addView(itemView);
        // The field name carries the account currency code through the localized format key. It
        // also serves as the empty-value error label, so the error names the same currency.
        String fieldName = getApp().getLocalizationService().getFormattedTextForKey("sign_up_amount_of_initial_deposit",
                getApp().getAccount().getCurrencyCode());
        ((TextView) itemView.findViewById(ViewIds.sign_up_amount_of_initial_deposit_title)).setText(fieldName);
        amountOfInitialDepositView = (EditText) itemView.findViewById(amountOfInitialDepositEditViewId);

        // The watcher is created once and reused when the item is rebuilt, until
        // terminateAmountOfInitialDepositView nulls it.
        if (amountOfInitialDepositViewTW == null) {
            amountOfInitialDepositViewTW = new SimpleTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    // String.matches needs the whole text to match, so only the exact text "0" is
                    // wiped; "05" or "10" pass through and are stored. Returning early keeps the
                    // zero out of the model.
                    if (s.toString().matches("^0")) {
                        amountOfInitialDepositView.setText("");
                        return;
                    }
                    getDataHolder().getRegistrationModel().setValueOfInitialDeposit(s.toString());

                    // The error is cleared on every edit, so a shown error disappears as soon as
                    // the user types.
                    validatorMap.get(amountOfInitialDepositView).clearError();
                }
            };
        }
        // Checks run in array order: emptiness first, then the size check with bounds 1 and 50.
        FieldValueValidator[] validators =
                {new EmptyValueValidator(errorProvider, fieldName),
                        new ValueSizeValidator(errorProvider, 1, 50)};

        // The watcher is registered before the validators, so the map entry used by the watcher
        // exists only after the next line.
        addEditTextField(amountOfInitialDepositView, amountOfInitialDepositViewTW);
        addEditTextFieldValidator(amountOfInitialDepositView, amountOfInitialDepositErrorViewId, validators);
    }

    /**
     * The yearly-amount question is backed by the trading turnover options and stored with
     * setTradingTurnover.
     */
    protected void initAmountToInvestEveryYearItem(LayoutInflater inflater) {

        View itemView = inflater.inflate(LayoutIds.sign_up_anticipated_account_turnover_item, null);
        txtAmountToInvestEveryYear = (TextView) itemView.findViewById(ViewIds.sign_up_anticipated_account_turnover_title);
        txtAmountToInvestEveryYear.setText(StringResourceIds.sign_up_what_amount_do_you_intend);

        int amountToInvestEveryYearSpinnerId = ViewIds.sign_up_anticipated_account_turnover_spinner;
        int amountToInvestEveryYearErrorViewId = ViewIds.sign_up_anticipated_account_turnover_error;

        MarketsTextFieldUtils.SpinnerSelectCallBack tradingTurnoverSpinnerCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return getTradingTurnovers().get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setTradingTurnover((MarketsTradingTurnoverEnum) item);
                // This error entry is looked up by spinner id, the same key used for every spinner
                // on the page.
                validatorMap.get(amountToInvestEveryYearSpinner.getId()).clearError();
            }
        };
        amountToInvestEveryYearSpinner = addSpinnerField(itemView, amountToInvestEveryYearSpinnerId,
                getTradingTurnoversList(), tradingTurnoverSpinnerCallBack);

        addSpinnerFieldValidator(amountToInvestEveryYearSpinner, amountToInvestEveryYearErrorViewId, -1);

        int questionMarkId = ViewIds.sign_up_anticipated_account_turnover_question;
        int questionDescriptionId = StringResourceIds.sign_up_anticipated_account_turnover_question;
        // The dialog title id is -1, while the description comes from a string resource.
        int questionDialogTitleId = -1;

        // The question-mark listener is wired and the view is hidden straight after, so users
        // don't see it on this page.
        addQuestionMarkListener(questionMarkId, questionDialogTitleId, questionDescriptionId);
        itemView.findViewById(questionMarkId).setVisibility(View.GONE);
    }

    /**
     * The annual income question is backed by the gross income options and stored with
     * setGrossIncome.
     */
    protected void initAnnualIncomeItem(LayoutInflater inflater) {

        View itemView = inflater.inflate(LayoutIds.sign_up_estimated_gross_income_item, null);
        txtAnnualIncome = (TextView) itemView.findViewById(ViewIds.sign_up_estimated_gross_income_title);
        txtAnnualIncome.setText(StringResourceIds.sign_up_your_annual_income);

        int annualIncomeSpinnerId = ViewIds.sign_up_estimated_gross_income_spinner;
        int annualIncomeErrorViewId = ViewIds.sign_up_estimated_gross_income_error;

        MarketsTextFieldUtils.SpinnerSelectCallBack grossIncomeSpinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return getGrossIncomes().get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setGrossIncome((MarketsGrossIncomeEnum) item);
                validatorMap.get(annualIncomeSpinner.getId()).clearError();
            }
        };
        annualIncomeSpinner = addSpinnerField(itemView, annualIncomeSpinnerId,
                getGrossIncomesList(), grossIncomeSpinnerSelectCallBack);
        addSpinnerFieldValidator(annualIncomeSpinner, annualIncomeErrorViewId, -1);
    }

    /**
     * Changing the selection here can add or remove the profession item through
     * onEmploymentStatusChanged.
     */
    protected void initEmploymentStatusItem(LayoutInflater inflater){
        View itemView = inflater.inflate(LayoutIds.sign_up_employment_status_item, null);
        txtEmploymentStatus = (TextView) itemView.findViewById(ViewIds.sign_up_employment_status_title);
        txtEmploymentStatus.setText(getEmploymentStatusTitleId());

        int employmentStatusSpinnerId = ViewIds.sign_up_employment_status_spinner;
        int employmentStatusErrorViewId = ViewIds.sign_up_employment_status_error;

        MarketsTextFieldUtils.SpinnerSelectCallBack employmentStatusSpinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return getEmploymentStatus().get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setEmploymentStatus((MarketsEmploymentStatusEnum) item);
                // The status is stored before this call, because onEmploymentStatusChanged reads
                // isIndustryVisible from the model to decide whether profession should exist.
                onEmploymentStatusChanged();
                validatorMap.get(employmentStatusSpinner.getId()).clearError();
            }
        };
        employmentStatusSpinner = addSpinnerField(itemView, employmentStatusSpinnerId,
                getEmploymentStatusList(), employmentStatusSpinnerSelectCallBack);
        addSpinnerFieldValidator(employmentStatusSpinner, employmentStatusErrorViewId, -1);
    }

    /**
     * Overridable title, so a subclass can reword the question without rebuilding the item.
     */
    protected int getEmploymentStatusTitleId() {
        return StringResourceIds.sign_up_your_employment_status;
    }

    /**
     * position is where the item goes in the container, so profession can sit directly below
     * employment status instead of at the end.
     */
    protected void initProfessionItem(LayoutInflater inflater, int position) {
        // The guard prevents a second profession item and a second validator when another status
        // that needs it is picked.
        if (professionSpinner != null) return;

        View itemView = inflater.inflate(LayoutIds.sign_up_industry_item, null);
        txtProfession = (TextView) itemView.findViewById(ViewIds.sign_up_industry_title);
        txtProfession.setText(StringResourceIds.sign_up_profession);

        int professionSpinnerId = ViewIds.sign_up_industry_spinner;
        int professionErrorViewId = ViewIds.sign_up_industry_error;

        MarketsTextFieldUtils.SpinnerSelectCallBack professionSpinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return Industries.INDUSTRIES_REG_2017.get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setIndustry((MarketsIndustryEnum) item);
                // Picking a profession also resets income source in the model to NOT_RELEVANT;
                // this page has no income-source control.
                getDataHolder().getRegistrationModel().setIncomeSource(MarketsIncomeSourceEnum.NOT_RELEVANT);
                validatorMap.get(professionSpinner.getId()).clearError();
            }
        };
        // This is the only spinner built with an explicit position argument.
        professionSpinner = addSpinnerField(itemView, professionSpinnerId,
                Industries.INDUSTRIES_LIST_REG_2017, position, professionSpinnerSelectCallBack);
        addSpinnerFieldValidator(professionSpinner, professionErrorViewId, -1);
        // Restores the saved industry when the item is rebuilt after a status change.
        selectSpinnerItem(professionSpinner, getDataHolder().getRegistrationModel().getIndustry());
    }

    /**
     * Shows the detail field that belongs to purpose-and-nature choices needing extra text.
     */
    protected void initPurposeAndNatureDetailsItem() {
        if (purposeAndNatureDetailsView != null) return;

        int purposeAndNatureDetailsViewId = ViewIds.sign_up_reason_for_account_details;
        int purposeAndNatureDetailsErrorViewId = ViewIds.sign_up_reason_for_account_details_error;

        // The field is found in the container rather than inflated, so it must already be in the
        // page's layout; it is hidden until it is made visible below.
        purposeAndNatureDetailsView = (EditText) itemsContainer.findViewById(purposeAndNatureDetailsViewId);

        if (purposeAndNatureDetailsTW == null) {
            purposeAndNatureDetailsTW = new SimpleTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    getDataHolder().getRegistrationModel().setReasonOfRegistrationDetails(s.toString());
                    FieldValueContainer container = validatorMap.get(purposeAndNatureDetailsView);
                    // The lookup can come back empty, in which case the edit is stored and nothing
                    // is cleared.
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        // The empty check names the purpose-and-nature question, then RegistrationReasonValidator
        // runs on the text.
        FieldValueValidator[] validators =
                {new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_purpose_and_nature_of_your_tr)),
                        new RegistrationReasonValidator(errorProvider)};

        purposeAndNatureDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(purposeAndNatureDetailsView, purposeAndNatureDetailsTW);
        addEditTextFieldValidator(purposeAndNatureDetailsView, purposeAndNatureDetailsErrorViewId, validators);
        // Saved text is restored only when non-empty, so an empty model value leaves the field as
        // the layout has it.
        String value = getDataHolder().getRegistrationModel().getReasonOfRegistrationDetails();
        if (!TextUtils.isEmpty(value)) {
            purposeAndNatureDetailsView.setText(value);
        }
    }

    /**
     * Changing the selection here can show or remove the detail field through
     * onPurposeAndNatureChanged.
     */
    protected void initPurposeAndNatureItem(LayoutInflater inflater) {

        View itemView = inflater.inflate(LayoutIds.sign_up_reason_for_account_item, null);
        txtPurposeAndNature = (TextView) itemView.findViewById(ViewIds.sign_up_reason_for_account_title);
        txtPurposeAndNature.setText(getReasonForRegistrationTitleId());

        int purposeAndNatureSpinnerId = ViewIds.sign_up_reason_for_account_spinner;
        int purposeAndNatureErrorViewId = ViewIds.sign_up_reason_for_account_error;

        MarketsTextFieldUtils.SpinnerSelectCallBack reasonForRegistrationSpinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return getReasonForRegistration().get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setPurposeAndReasonOfRegistration((MarketsReasonForRegistrationEnum) item);
                // The value is stored first, because onPurposeAndNatureChanged reads
                // isReasonForRegistrationDetailsVisible from the model.
                onPurposeAndNatureChanged();
                validatorMap.get(purposeAndNatureSpinner.getId()).clearError();
            }
        };
        purposeAndNatureSpinner = addSpinnerField(itemView, purposeAndNatureSpinnerId,
                getReasonForRegistrationList(), reasonForRegistrationSpinnerSelectCallBack);
        addSpinnerFieldValidator(purposeAndNatureSpinner, purposeAndNatureErrorViewId, -1);

    }

    /**
     * Overridable title for the purpose-and-nature question; its string is also the label of the
     * detail field's empty error.
     */
    protected int getReasonForRegistrationTitleId() {
        return StringResourceIds.sign_up_purpose_and_nature_of_your_tr;
    }

    /**
     * Savings and investments are stored as the net worth value.
     */
    protected void initSavingsAndInvestmentsItem(LayoutInflater inflater) {

        View itemView = inflater.inflate(LayoutIds.sign_up_net_worth_item, null);
        txtSavingsAndInvestments = (TextView) itemView.findViewById(ViewIds.sign_up_net_worth_title);
        txtSavingsAndInvestments.setText(getNetWorthTitleId());

        int savingsAndInvestmentsSpinnerId = ViewIds.sign_up_net_worth_spinner;
        int savingsAndInvestmentsErrorViewId = ViewIds.sign_up_net_worth_error;

        MarketsTextFieldUtils.SpinnerSelectCallBack netWorthSpinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return getNetWorth().get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setNetWorth((MarketsNetWorthEnum) item);
                validatorMap.get(savingsAndInvestmentsSpinner.getId()).clearError();
            }
        };
        savingsAndInvestmentsSpinner = addSpinnerField(itemView, savingsAndInvestmentsSpinnerId,
                getNetWorthList(), netWorthSpinnerSelectCallBack);
        addSpinnerFieldValidator(savingsAndInvestmentsSpinner, savingsAndInvestmentsErrorViewId, -1);
    }

    /**
     * Overridable title for the savings-and-investments question.
     */
    protected int getNetWorthTitleId() {
        return StringResourceIds.sign_up_your_savings_and_investments;
    }

    /**
     * The step number is the position of the financial-info title screen in the data holder, not a
     * fixed constant.
     */
    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE);
    }

    /**
     * Items are built in call order. Profession and the two detail fields are not built here; they
     * come from selection callbacks.
     */
    @Override
    protected void initSignUpStepItems() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        initEmploymentStatusItem(inflater);
        initAnnualIncomeItem(inflater);
        initSavingsAndInvestmentsItem(inflater);
        initAmountToInvestEveryYearItem(inflater);
        initPurposeAndNatureItem(inflater);
        initSourceOfFundsItem(inflater);

        // Only this company type gets the initial-deposit field; for others the reference stays
        // null.
        if (getDataHolder().isTradetechAlphaCompany())
            initAmountOfInitialDepositItem(inflater);
    }

    /**
     * Shows the detail field for source-of-funds choices that need extra text; the guard makes
     * repeat calls do nothing.
     */
    protected void initSourceOfFundsDetailsItem() {
        if (sourceOfFundsDetailsView != null) return;

        int sourceOfFundsDetailsViewId = ViewIds.sign_up_source_of_funds_details;
        int sourceOfFundsDetailsErrorViewId = ViewIds.sign_up_source_of_funds_details_error;

        // Like the purpose details, this field is looked up in the existing container layout
        // rather than inflated.
        sourceOfFundsDetailsView = (EditText) itemsContainer.findViewById(sourceOfFundsDetailsViewId);

        if (sourceOfFundsDetailsTW == null) {
            sourceOfFundsDetailsTW = new SimpleTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    getDataHolder().getRegistrationModel().setSourceOfFundsDetails(s.toString());
                    FieldValueContainer container = validatorMap.get(sourceOfFundsDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        // The empty check names the source-of-funds question, then IncomeSourceValidator runs on
        // the text.
        FieldValueValidator[] validators =
                {new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_what_is_the_source_of_f)),
                        new IncomeSourceValidator(errorProvider)};

        sourceOfFundsDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(sourceOfFundsDetailsView, sourceOfFundsDetailsTW);
        addEditTextFieldValidator(sourceOfFundsDetailsView, sourceOfFundsDetailsErrorViewId, validators);
        // Restores saved detail text only when it is non-empty.
        String value = getDataHolder().getRegistrationModel().getSourceOfFundsDetails();
        if (!TextUtils.isEmpty(value)) {
            sourceOfFundsDetailsView.setText(value);
        }

    }

    protected void initSourceOfFundsItem(LayoutInflater inflater) {
        // The guard returns at once if the spinner already exists.
        if (sourceOfFundsSpinner != null) return;

        View itemView = inflater.inflate(LayoutIds.sign_up_source_of_funds_item, null);
        // The title label is looked up but given no text here, so it shows the layout's own text.
        txtSourceOfFunds = (TextView) itemView.findViewById(ViewIds.sign_up_source_of_funds_title);

        int sourceOfFundsSpinnerId = ViewIds.sign_up_source_of_funds_spinner;
        int sourceOfFundsErrorViewId = ViewIds.sign_up_source_of_funds_error;

        MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return SourceOfFunds.SOURCE_OF_FUNDS.get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setSourceOfFunds((MarketsSourceOfFundsEnum) item);

                // The source is stored before this call, because onSourceOfFundsChanged reads the
                // visibility flag from the model.
                onSourceOfFundsChanged();

                validatorMap.get(sourceOfFundsSpinner.getId()).clearError();
            }
        };
        sourceOfFundsSpinner = addSpinnerField(itemView, sourceOfFundsSpinnerId, SourceOfFunds.SOURCE_OF_FUNDS_LIST,
                spinnerSelectCallBack);
        addSpinnerFieldValidator(sourceOfFundsSpinner, sourceOfFundsErrorViewId, -1);
        // Selects the saved source of funds straight away, as profession does.
        selectSpinnerItem(sourceOfFundsSpinner, getDataHolder().getRegistrationModel().getSourceOfFunds());
    }

    /**
     * Shows or removes the profession item according to the model after an employment status
     * change.
     */
    protected void onEmploymentStatusChanged() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (getDataHolder().getRegistrationModel().isIndustryVisible()) {
            // The item is requested one past the position reported for the employment status
            // spinner; for example, if that position is 2, profession is inserted at 3, just below
            // it.
            initProfessionItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
        } else {
            terminateProfessionSpinner();
        }

    }

    /**
     * Same show-or-remove pattern for the purpose-and-nature detail field.
     */
    protected void onPurposeAndNatureChanged() {
        if (getDataHolder().getRegistrationModel().isReasonForRegistrationDetailsVisible()) {
            initPurposeAndNatureDetailsItem();
        } else {
            terminatePurposeAndNatureDetailsView();
        }
    }

    /**
     * Pushes saved model values into the built controls. Items that may be absent are
     * null-checked; the ones initSignUpStepItems always creates are not.
     */
    @Override
    protected void setDataFromTO() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        selectSpinnerItem(employmentStatusSpinner, registrationModel.getEmploymentStatus());

        if (professionSpinner != null) {
            selectSpinnerItem(professionSpinner, registrationModel.getIndustry());
        }

        selectSpinnerItem(annualIncomeSpinner, registrationModel.getGrossIncome());

        selectSpinnerItem(savingsAndInvestmentsSpinner, registrationModel.getNetWorth());

        selectSpinnerItem(purposeAndNatureSpinner, registrationModel.getPurposeAndReasonOfRegistration());

        if (purposeAndNatureDetailsView != null) {
            // The detail text is set only when the field exists, which depends on the saved
            // purpose having made it visible.
            setEditTextFieldValue(purposeAndNatureDetailsView, registrationModel.getReasonOfRegistrationDetails());
        }

        selectSpinnerItem(amountToInvestEveryYearSpinner, registrationModel.getTradingTurnover());

        if (sourceOfFundsSpinner != null) {
            selectSpinnerItem(sourceOfFundsSpinner, registrationModel.getSourceOfFunds());
        }
        if (sourceOfFundsDetailsView != null) {
            setEditTextFieldValue(sourceOfFundsDetailsView, registrationModel.getSourceOfFundsDetails());
        }

        // Present only for the company type that gets the initial-deposit field.
        if (amountOfInitialDepositView != null) {
            setEditTextFieldValue(amountOfInitialDepositView, registrationModel.getValueOfInitialDeposit());
        }


    }

    /**
     * Each terminate method hands its control (and watcher, for text fields) to the base teardown,
     * then nulls the references. The nulling makes the matching init guard build the item again
     * and makes setDataFromTO skip it.
     */
    protected void terminateAmountOfInitialDepositView() {
        terminateEditTextField(amountOfInitialDepositView, amountOfInitialDepositViewTW);
        amountOfInitialDepositView = null;
        amountOfInitialDepositViewTW = null;
    }

    protected void terminateAmountToInvestEveryYearSpinner() {
        terminateSpinnerField(amountToInvestEveryYearSpinner);
        amountToInvestEveryYearSpinner = null;
    }

    protected void terminateAnnualIncomeSpinner() {
        terminateSpinnerField(annualIncomeSpinner);
        annualIncomeSpinner = null;
    }

    protected void terminateEmploymentStatusSpinner() {
        terminateSpinnerField(employmentStatusSpinner);
        employmentStatusSpinner = null;
    }

    /**
     * Called when the new employment status no longer needs a profession; a later status that
     * needs one rebuilds it at the same position.
     */
    protected void terminateProfessionSpinner() {
        terminateSpinnerField(professionSpinner);
        professionSpinner = null;
    }

    /**
     * Nulling the watcher too means the next initPurposeAndNatureDetailsItem creates a new one.
     */
    protected void terminatePurposeAndNatureDetailsView() {
        terminateEditTextField(purposeAndNatureDetailsView, purposeAndNatureDetailsTW);
        purposeAndNatureDetailsView = null;
        purposeAndNatureDetailsTW = null;
    }

    protected void terminatePurposeAndNatureSpinner() {
        terminateSpinnerField(purposeAndNatureSpinner);
        purposeAndNatureSpinner = null;
    }

    protected void terminateSavingsAndInvestmentsSpinner() {
        terminateSpinnerField(savingsAndInvestmentsSpinner);
        savingsAndInvestmentsSpinner = null;
    }

    /**
     * Called when the chosen source no longer needs details; the saved details text remains in the
     * model and is restored if the field comes back.
     */
    protected void terminateSourceOfFundsDetailsView() {
        terminateEditTextField(sourceOfFundsDetailsView, sourceOfFundsDetailsTW);
        sourceOfFundsDetailsView = null;
        sourceOfFundsDetailsTW = null;
    }

    protected void terminateSourceOfFundsSpinner() {
        terminateSpinnerField(sourceOfFundsSpinner);
        sourceOfFundsSpinner = null;
    }
}
