/*
 * Builds and drives the financial questions of a sign-up step: spinners for income, source of
 * funds, turnover, reason for account and nature of transactions, a multi-select origin-of-funds
 * field, yes/no radio groups, and free-text detail fields paired with country spinners. Every
 * input writes straight into the RegistrationModel from getDataHolder(), and each field registers
 * a validator container in validatorMap that its own change handler clears. Optional detail fields
 * come and go through init/terminate pairs that guard on a null view. Those pairs are triggered
 * either by model visibility queries after a selection or by the model listener set up in
 * initRegistrationMode.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.NatureOfTransactions;
import com.fenvetro.dxmobile.cosmos.common.util.NetDisposableIncomes;
import com.fenvetro.dxmobile.cosmos.common.util.OriginOfFunds;
import com.fenvetro.dxmobile.cosmos.common.util.ReasonForRegistration;
import com.fenvetro.dxmobile.cosmos.common.util.SourceOfFunds;
import com.fenvetro.dxmobile.cosmos.common.util.TradingTurnovers;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetDisposableIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsOriginOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.model.registration.EmptyRegistrationModelListener;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IncomeSourceValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.NatureOfTransactionsValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.RegistrationReasonValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Abstract holder whose protected init methods are assembled into a step by subclasses.
 * Detail-field views and watchers are null whenever their item has been terminated or not yet set
 * up, and that null is what lets the matching init run again.
 */
public abstract class SignUpFinancialInfoViewHolder extends SignUpInvestorInfoViewHolder {
    protected Spinner natureOfTransactionsSpinner;
    /**
     * Detail-field watchers are created lazily by the matching init method and set back to null by
     * its terminate method, so the next init builds a fresh one.
     */
    private SimpleTextWatcher netDisposableIncomeDetailsTW;
    private SimpleTextWatcher sourceOfFundsDetailsTW;
    private SimpleTextWatcher accountTurnoverDetailsTW;
    private SimpleTextWatcher differentWithdrawalsDestinationTW;
    private SimpleTextWatcher incomingFundsOriginTW;
    /**
     * Kept in a field so onHaveDifferentWithdrawalsDestinationChanged can detach it while clearing
     * the group and then re-attach the same instance.
     */
    private RadioGroup.OnCheckedChangeListener differentWithdrawalsDestinationRadioListener;

    /**
     * Non-null only between initNatureOfTransactionsDetailsItem and
     * terminateNatureOfTransactionsDetailsView.
     */
    protected EditText natureOfTransactionsDetailsView;
    protected SimpleTextWatcher natureOfTransactionsDetailsTW;

    protected EditText netDisposableIncomeDetailsView;
    protected Spinner netDisposableIncomeSpinner;

    protected Spinner sourceOfFundsSpinner;
    protected EditText sourceOfFundsDetailsView;

    protected EditText accountTurnoverDetailsView;
    protected Spinner accountTurnoverSpinner;

    protected Spinner reasonForAccountSpinner;
    protected EditText reasonForAccountDetailsView;
    protected SimpleTextWatcher reasonForAccountDetailsTW;

    /**
     * Displays a one-line summary of the chosen origins (see getOriginOfFundsTitle) and is the key
     * of its validator container in validatorMap.
     */
    protected TextInputLayout originOfFundsTiL;

    protected RadioGroup taxableInUsRadioGroup;
    protected RadioButton taxableInUsYes;
    protected RadioButton taxableInUsNo;

    /**
     * The group and its buttons are assigned in initDifferentWithdrawalsDestinationItem; the
     * description view and country spinner below exist only while the flag is yes.
     */
    protected RadioGroup differentWithdrawalsDestinationRadioGroup;
    protected RadioButton differentWithdrawalsDestinationYes;
    protected RadioButton differentWithdrawalsDestinationNo;
    protected EditText differentWithdrawalsDestinationView;
    protected Spinner differentWithdrawalsDestinationCountrySpinner;

    /**
     * Assigned by initIncomingFundsOriginItem; once set, later calls to that method return early.
     */
    protected EditText incomingFundsOriginView;
    protected Spinner incomingFundsOriginCountrySpinner;

    /**
     * Released by terminatePositionSpinner and terminatePositionsDetailsView.
     */
    protected Spinner positionSpinner;
    protected EditText positionDetailsView;
    protected SimpleTextWatcher positionDetailsTW;

    protected TextInputLayout countriesOfActivitiesTiL;

    public SignUpFinancialInfoViewHolder(Context context, View root, UIEventListener ui, SignUpNextBtnInterface signUpNextBtnListener) {
        super(context, root, ui, signUpNextBtnListener);
    }

    /**
     * Empty override, so building the step is left to subclasses through the protected init
     * methods that take a LayoutInflater.
     */
    @Override
    protected void initSignUpStepItems() {
    }

    /**
     * Overridable source of the spinner entries; each entry needs a title in
     * NetDisposableIncomes.NET_DISPOSABLE_INCOMES, because getTitleId unboxes the Integer it reads
     * from that map.
     */
    protected List<MarketsNetDisposableIncomeEnum> getNetDisposableIncomeList() {
        return NetDisposableIncomes.NET_DISPOSABLE_INCOMES_LIST;
    }

    /**
     * Returns a fresh callback on each call. On selection the order matters: the value is stored
     * first so that onNetDisposableIncomeChanged can ask the model whether the details field
     * should appear, then the model is synced and the error hidden.
     */
    protected MarketsTextFieldUtils.SpinnerSelectCallBack getNetDisposableIncomeListener() {
        return new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return NetDisposableIncomes.NET_DISPOSABLE_INCOMES.get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setNetDisposableIncome((MarketsNetDisposableIncomeEnum) item);
                onNetDisposableIncomeChanged();
                getDataHolder().getRegistrationModel().sync();
                // Spinner containers are looked up by the spinner's int view id, whereas the text
                // fields and radio groups in this class are looked up by their view object.
                validatorMap.get(netDisposableIncomeSpinner.getId()).clearError();
            }
        };
    }

    protected void initNetDisposableIncomeItem(LayoutInflater inflater) {
        View child = inflater.inflate(LayoutIds.sign_up_net_disposable_income_item, null);

        netDisposableIncomeSpinner = addSpinnerField(child, ViewIds.sign_up_net_disposable_income_spinner, getNetDisposableIncomeList(),
                getNetDisposableIncomeListener());
        addSpinnerFieldValidator(netDisposableIncomeSpinner, ViewIds.sign_up_net_disposable_income_error, StringResourceIds.sign_up_net_disposable_income_title);
    }

    /**
     * A non-null view means the field is already wired, so a repeat call does nothing. The
     * EditText is found in itemsContainer rather than inflated, so the layout must already hold
     * it; it is made visible here.
     */
    protected void initNetDisposableIncomeDetailsItem() {
        if (netDisposableIncomeDetailsView != null)
            return;

        netDisposableIncomeDetailsView = (EditText) itemsContainer.findViewById(ViewIds.sign_up_net_disposable_income_details);
        if (netDisposableIncomeDetailsTW == null) {
            netDisposableIncomeDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // The model gets the new text on every change, before the field's error is
                    // hidden.
                    getDataHolder().getRegistrationModel().setNetDisposableIncomeDetails(editable.toString());
                    // clear error message (it was set after empty specified value)
                    FieldValueContainer container = validatorMap.get(netDisposableIncomeDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }

        // Two checks are attached: an emptiness check whose message is named with the income
        // title, then a size check.
        final FieldValueValidator[] validators = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_net_disposable_income_title)),
                new ValueSizeValidator(errorProvider)
        };

        netDisposableIncomeDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(netDisposableIncomeDetailsView, netDisposableIncomeDetailsTW);
        addEditTextFieldValidator(netDisposableIncomeDetailsView, ViewIds.sign_up_net_disposable_income_details_error, validators);
        // Only a non-empty stored value is pushed into the view, so an empty model value leaves
        // the view's current text as it is.
        String netDisposableIncomeDetails = getDataHolder().getRegistrationModel().getNetDisposableIncomeDetails();
        if (!TextUtils.isEmpty(netDisposableIncomeDetails)) {
            setEditTextFieldValue(netDisposableIncomeDetailsView, netDisposableIncomeDetails);
        }
    }

    /**
     * Passes the view and watcher to terminateEditTextField, then nulls both so the next init
     * looks the view up again and builds a new watcher.
     */
    protected void terminateNetDisposableIncomeDetailsItem() {
        terminateEditTextField(netDisposableIncomeDetailsView, netDisposableIncomeDetailsTW);
        netDisposableIncomeDetailsView = null;
        netDisposableIncomeDetailsTW = null;
    }

    protected void onNetDisposableIncomeChanged() {
        onNetDisposableIncomeChanged(false);
    }

    /**
     * Acts only when the model reports a change in details visibility, or when forceUpdateUI is
     * true. Visible leads to init and hidden leads to terminate; a repeated init returns early
     * because the view is already set.
     */
    protected void onNetDisposableIncomeChanged(boolean forceUpdateUI) {
        final RegistrationModel model = getDataHolder().getRegistrationModel();
        if (model.netDisposableIncomeDetailsVisibilityChanged() || forceUpdateUI) {
            if (model.isNetDisposableIncomeDetailsVisible()) {
                initNetDisposableIncomeDetailsItem();
            } else {
                terminateNetDisposableIncomeDetailsItem();
            }
        }
    }

    /**
     * There is no change check here, unlike onNetDisposableIncomeChanged. Init or terminate runs
     * on every selection, and the init's null guard keeps the field from being wired twice.
     */
    protected void onSourceOfFundsChanged() {
        boolean incomeSourceEmployment = getDataHolder().getRegistrationModel().isSourceOfFundsDetailsVisible();
        if (!incomeSourceEmployment) {
            terminateSourceOfFundsDetailsView();
        } else {
            initSourceOfFundsDetailsItem();
        }
    }

    protected void initSourceOfFundsItem(LayoutInflater inflater) {
        // Nothing in this class resets sourceOfFundsSpinner, so this item is inflated and
        // registered at most once per holder.
        if (sourceOfFundsSpinner != null)
            return;

        View child = inflater.inflate(LayoutIds.sign_up_source_of_funds_item, null);

        sourceOfFundsSpinner = addSpinnerField(child, ViewIds.sign_up_source_of_funds_spinner, SourceOfFunds.SOURCE_OF_FUNDS_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public int getTitleId(BaseEnum item) {
                        return SourceOfFunds.SOURCE_OF_FUNDS.get(item);
                    }

                    @Override
                    public void onItemSelected(BaseEnum item) {
                        // Stores the value and updates the details field before the error is
                        // hidden; unlike the income spinner, no sync() follows.
                        getDataHolder().getRegistrationModel().setSourceOfFunds((MarketsSourceOfFundsEnum) item);
                        onSourceOfFundsChanged();
                        // clear error message (it was set after empty specified value)
                        validatorMap.get(sourceOfFundsSpinner.getId()).clearError();
                    }
                });
        addSpinnerFieldValidator(sourceOfFundsSpinner, ViewIds.sign_up_source_of_funds_error, -1);
        // Restores the selection from the model once the callback and validator exist, so the
        // spinner shows the value already stored.
        selectSpinnerItem(sourceOfFundsSpinner, getDataHolder().getRegistrationModel().getSourceOfFunds());
    }

    /**
     * Same lifecycle as the income details field. The validators here are an emptiness check
     * labelled with the source-of-funds question, followed by IncomeSourceValidator, and a
     * restored value is written with setText.
     */
    protected void initSourceOfFundsDetailsItem() {
        if (sourceOfFundsDetailsView != null)
            return;

        sourceOfFundsDetailsView = (EditText) itemsContainer.findViewById(ViewIds.sign_up_source_of_funds_details);
        if (sourceOfFundsDetailsTW == null) {
            sourceOfFundsDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setSourceOfFundsDetails(editable.toString());
                    // clear error message (it was set after empty specified value)
                    FieldValueContainer container = validatorMap.get(sourceOfFundsDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }

        final FieldValueValidator[] validators = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_what_is_the_source_of_f)),
                new IncomeSourceValidator(errorProvider)
        };

        sourceOfFundsDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(sourceOfFundsDetailsView, sourceOfFundsDetailsTW);
        addEditTextFieldValidator(sourceOfFundsDetailsView, ViewIds.sign_up_source_of_funds_details_error, validators);
        String sourceOfFundsDetails = getDataHolder().getRegistrationModel().getSourceOfFundsDetails();
        if (!TextUtils.isEmpty(sourceOfFundsDetails)) {
            sourceOfFundsDetailsView.setText(sourceOfFundsDetails);
        }
    }

    /**
     * Drops the view and watcher references; the next initSourceOfFundsDetailsItem finds the
     * EditText in itemsContainer again.
     */
    protected void terminateSourceOfFundsDetailsView() {
        terminateEditTextField(sourceOfFundsDetailsView, sourceOfFundsDetailsTW);
        sourceOfFundsDetailsView = null;
        sourceOfFundsDetailsTW = null;
    }

    /**
     * Selecting a turnover stores it and hides the error without syncing or touching any detail
     * field. The question-mark view is wired with the turnover title and its explanatory string.
     */
    protected void initAccountTurnoverItem(LayoutInflater inflater) {
        View child = inflater.inflate(LayoutIds.sign_up_anticipated_account_turnover_item, null);

        accountTurnoverSpinner = addSpinnerField(child, ViewIds.sign_up_anticipated_account_turnover_spinner,
                TradingTurnovers.TRADING_TURNOVERS_LIST, new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public int getTitleId(BaseEnum item) {
                        return TradingTurnovers.TRADING_TURNOVERS.get(item);
                    }

                    @Override
                    public void onItemSelected(BaseEnum item) {
                        getDataHolder().getRegistrationModel().setTradingTurnover((MarketsTradingTurnoverEnum) item);
                        // clear error message (it was set after empty specified value)
                        validatorMap.get(accountTurnoverSpinner.getId()).clearError();
                    }
                });
        addSpinnerFieldValidator(accountTurnoverSpinner, ViewIds.sign_up_anticipated_account_turnover_error, StringResourceIds.sign_up_anticipated_account_turnover_new);
        addQuestionMarkListener(ViewIds.sign_up_anticipated_account_turnover_question, StringResourceIds.sign_up_anticipated_account_turnover_new,
                StringResourceIds.sign_up_anticipated_account_turnover_question);
    }

    /**
     * Guarded by a null view and found in itemsContainer, like the other details fields. It is
     * validated for emptiness and size, and restored only when the model text is non-empty.
     */
    protected void initAccountTurnoverDetailsItem() {
        if (accountTurnoverDetailsView != null)
            return;

        accountTurnoverDetailsView = (EditText) itemsContainer.findViewById(ViewIds.sign_up_anticipated_account_turnover_details);
        if (accountTurnoverDetailsTW == null) {
            accountTurnoverDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setTradingTurnoverDetails(editable.toString());
                    // clear error message (it was set after empty specified value)
                    FieldValueContainer container = validatorMap.get(accountTurnoverDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        final FieldValueValidator[] validators = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_anticipated_account_turnover_new)),
                new ValueSizeValidator(errorProvider)
        };
        accountTurnoverDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(accountTurnoverDetailsView, accountTurnoverDetailsTW);
        addEditTextFieldValidator(accountTurnoverDetailsView,
                ViewIds.sign_up_anticipated_account_turnover_details_error, validators);
        String accountTurnoverDetails = getDataHolder().getRegistrationModel().getTradingTurnoverDetails();
        if (!TextUtils.isEmpty(accountTurnoverDetails)) {
            accountTurnoverDetailsView.setText(accountTurnoverDetails);
        }
    }

    /**
     * Nulls both references so a later init starts from scratch.
     */
    protected void terminateAccountTurnoverDetailsItem() {
        terminateEditTextField(accountTurnoverDetailsView, accountTurnoverDetailsTW);
        accountTurnoverDetailsView = null;
        accountTurnoverDetailsTW = null;
    }

    protected void initReasonForAccountItem(LayoutInflater inflater) {
        View child = inflater.inflate(LayoutIds.sign_up_reason_for_account_item, null);

        reasonForAccountSpinner = addSpinnerField(child, ViewIds.sign_up_reason_for_account_spinner,
                ReasonForRegistration.REASON_FOR_REGISTRATION_LIST, new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public int getTitleId(BaseEnum item) {
                        return ReasonForRegistration.REASON_FOR_REGISTRATION.get(item);
                    }

                    @Override
                    public void onItemSelected(BaseEnum item) {
                        // This callback only stores the reason; the details field is shown or
                        // removed by the model listener registered in initRegistrationMode, which
                        // reacts to reasonOfRegistrationDetailsVisibilityChanged.
                        getDataHolder().getRegistrationModel().setPurposeAndReasonOfRegistration((MarketsReasonForRegistrationEnum) item);
                        // clear error message (it was set after empty specified value)
                        validatorMap.get(reasonForAccountSpinner.getId()).clearError();
                    }
                });
        addSpinnerFieldValidator(reasonForAccountSpinner, ViewIds.sign_up_reason_for_account_error, StringResourceIds.sign_up_reason_for_account);
    }

    /**
     * Emptiness is checked first, with the reason-for-account title, and then
     * RegistrationReasonValidator runs.
     */
    protected void initReasonForAccountDetailsItem() {
        if (reasonForAccountDetailsView != null)
            return;

        reasonForAccountDetailsView = (EditText) itemsContainer.findViewById(ViewIds.sign_up_reason_for_account_details);
        if (reasonForAccountDetailsTW == null) {
            reasonForAccountDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setReasonOfRegistrationDetails(editable.toString());
                    // clear error message (it was set after empty specified value)
                    FieldValueContainer container = validatorMap.get(reasonForAccountDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        final FieldValueValidator[] validators = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_reason_for_account)),
                new RegistrationReasonValidator(errorProvider)
        };
        reasonForAccountDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(reasonForAccountDetailsView, reasonForAccountDetailsTW);
        addEditTextFieldValidator(reasonForAccountDetailsView, ViewIds.sign_up_reason_for_account_details_error, validators);
        String reasonForAccountDetails = getDataHolder().getRegistrationModel().getReasonOfRegistrationDetails();
        if (!TextUtils.isEmpty(reasonForAccountDetails)) {
            reasonForAccountDetailsView.setText(reasonForAccountDetails);
        }
    }

    protected void terminateReasonForAccountDetailsView() {
        terminateEditTextField(reasonForAccountDetailsView, reasonForAccountDetailsTW);
        reasonForAccountDetailsView = null;
        reasonForAccountDetailsTW = null;
    }

    /**
     * Subscribes to the model so that the nature-of-transactions and registration-reason details
     * appear and disappear when the model reports a visibility change, not from the spinner
     * callbacks. Only the two visibility callbacks act; the text-changed callbacks are empty,
     * since the watchers already carry text into the model.
     */
    @Override
    protected void initRegistrationMode() {
        RegistrationModel model = getDataHolder().getRegistrationModel();

        model.addListener(new EmptyRegistrationModelListener() {
            @Override
            public void natureOfTransactionsDetailsVisibilityChanged(boolean visible) {
                if (visible) {
                    initNatureOfTransactionsDetailsItem();
                } else {
                    terminateNatureOfTransactionsDetailsView();
                }
            }

            @Override
            public void reasonOfRegistrationDetailsVisibilityChanged(boolean visible) {
                if (visible) {
                    initReasonForAccountDetailsItem();
                } else {
                    terminateReasonForAccountDetailsView();
                }
            }

            @Override
            public void natureOfTransactionsDetailsChanged(String details) {
            }

            @Override
            public void reasonOfRegistrationDetailsChanged(String details) {
            }
        });
    }

    /**
     * The item is added to itemsContainer directly. The field opens a dialog when clicked, and its
     * text is set from the selection summary in onOriginOfFoundsChanged.
     */
    protected void initOriginOfFundsItem(LayoutInflater inflater) {
        View originOfFundsView = inflater.inflate(LayoutIds.sign_up_origin_of_funds_item, null);

        itemsContainer.addView(originOfFundsView);
        originOfFundsTiL = originOfFundsView.findViewById(ViewIds.sign_up_origin_of_funds_til);
        final FieldValueValidator[] validators = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_origin_of_funds))
        };
        // The dialog works on a copy of the model's list. On completion the copy is written back,
        // and the field title and error state are refreshed.
        originOfFundsTiL.getEditText().setOnClickListener(v -> {
            List<MarketsOriginOfFundsEnum> originOfFundsList = new ArrayList<>(getDataHolder().getRegistrationModel().getOriginOfFundsList());
            MarketsTextFieldUtils.showMultiselectDialog(getContext(), StringResourceIds.sign_up_origin_of_funds, originOfFundsList,
                    getOriginOfFundsList(), getOriginOfFundsMap(), false, item -> item, () -> {
                        // The copy replaces the model list before onOriginOfFoundsChanged reads it
                        // back to build the title.
                        getDataHolder().getRegistrationModel().setOriginOfFundsList(originOfFundsList);
                        onOriginOfFoundsChanged();
                    });
        });
        // Registered after the click listener; onOriginOfFoundsChanged finds this container in
        // validatorMap under originOfFundsTiL.
        addTextInputLayoutValidator(originOfFundsTiL, validators);
    }

    /**
     * Rewrites the summary, then clears the error and validates again at once, so the error shown
     * reflects the new selection rather than an earlier one. An empty list produces an empty
     * string, so the field is blanked before validate() runs.
     */
    protected void onOriginOfFoundsChanged() {
        if (originOfFundsTiL != null) {
            setTextInputLayoutValue(originOfFundsTiL, getOriginOfFundsTitle(getDataHolder().getRegistrationModel().getOriginOfFundsList()));
        }
        final FieldValueContainer container = validatorMap.get(originOfFundsTiL);
        if (container != null) {
            container.clearError();
            container.validate();
        }
    }

    protected List<MarketsOriginOfFundsEnum> getOriginOfFundsList() {
        return OriginOfFunds.ORIGIN_OF_FUNDS_LIST;
    }

    protected Map<MarketsOriginOfFundsEnum, Integer> getOriginOfFundsMap() {
        return OriginOfFunds.ORIGIN_OF_FUNDS;
    }

    /**
     * Empty list gives "", one item gives its title, and more give the first item's title followed
     * by "...". For example, [A, B] where A's title is "X" gives "X...". Every item needs an entry
     * in getOriginOfFundsMap, or the Integer unboxing fails.
     */
    protected String getOriginOfFundsTitle(List<MarketsOriginOfFundsEnum> incomes) {
        if (incomes.isEmpty()) {
            return "";
        }
        if (incomes.size() == 1) {
            return getContext().getString(getOriginOfFundsMap().get((incomes.get(0))));
        } else {
            return getContext().getString(getOriginOfFundsMap().get(incomes.get(0))) + "...";
        }
    }

    protected void initTaxableInUSItem(LayoutInflater inflater) {
        View taxableInUSItem = inflater.inflate(LayoutIds.sign_up_taxable_in_us_item, null);

        itemsContainer.addView(taxableInUSItem);
        taxableInUsRadioGroup = taxableInUSItem.findViewById(ViewIds.sign_up_taxable_in_us_radio_group);
        taxableInUsYes = taxableInUSItem.findViewById(ViewIds.sign_up_taxable_in_us_radio_button_yes);
        taxableInUsNo = taxableInUSItem.findViewById(ViewIds.sign_up_taxable_in_us_radio_button_no);
        RadioGroup.OnCheckedChangeListener listener = (group, checkedId) -> {
            // checkedId equals the yes button's id only for yes; the no button and any other id
            // store false.
            getDataHolder().getRegistrationModel().setTaxableInUSA(checkedId == ViewIds.sign_up_taxable_in_us_radio_button_yes);

            // clear error message (it was set after empty specified value)
            validatorMap.get(taxableInUsRadioGroup).clearError();
        };
        taxableInUsRadioGroup.setOnCheckedChangeListener(listener);

        // Called after taxableInUsRadioGroup is assigned, because the validator reads the group
        // and uses it as its validatorMap key. The listener above needs that entry when it fires.
        addTaxableInUSItemValidator(ViewIds.sign_up_taxable_in_us_error);

        TextView tooltip = taxableInUSItem.findViewById(ViewIds.sign_up_taxable_in_us_tooltip);
        // The tooltip text is HTML from resources, and clicking it opens the FATCA link from the
        // app's localization service.
        View.OnClickListener tooltipListener = v -> openUrl(getApp().getLocalizationService().getLinkFATCA());
        tooltip.setText(Utils.fromHtml(getContext().getString(StringResourceIds.sign_up_taxable_in_use_learn_more)));
        tooltip.setOnClickListener(tooltipListener);
    }

    /**
     * Wraps the radio group in a hand-made field container that is valid exactly when some button
     * is checked; getCheckedRadioButtonId() returns -1 when none is. The container is registered
     * twice: with the data holder under this step's number, and in validatorMap under the group,
     * where the change listener finds it.
     */
    private void addTaxableInUSItemValidator(int errorViewId) {
        final TextView taxableInUsRadioGroupError = itemsContainer.findViewById(errorViewId);
        BaseFieldValueContainer<View> taxableInUsContainer = new BaseFieldValueContainer<View>() {
            @Override
            public FieldValueValidator[] getValidators() {
                // A new validator is built on each call. It ignores the value passed in and reads
                // the group's checked state directly.
                FieldValueValidator sv = new FieldValueValidator() {
                    @Override
                    public boolean validateValue(String value) {
                        return taxableInUsRadioGroup.getCheckedRadioButtonId() != -1;
                    }

                    @Override
                    public String getErrorString() {
                        return errorProvider.getEmptySpinnerValueError("");
                    }
                };
                return new FieldValueValidator[]{sv};
            }

            @Override
            public View getView() {
                return taxableInUsRadioGroupError;
            }

            @Override
            public String getValue() {
                // There is no text value to check, because the check reads the radio group; an
                // empty string is passed through.
                return "";
            }

            @Override
            public boolean validate() {
                // Uses only the first validator. A pass hides the error view, a failure fills and
                // shows it, and the result goes back to the caller.
                FieldValueValidator validator = getValidators()[0];
                boolean valid = validator.validateValue(getValue());
                if (valid) {
                    clearError();
                } else {
                    showError(validator.getErrorString());
                }
                return valid;
            }

            @Override
            public void showError(String error) {
                taxableInUsRadioGroupError.setText(error);
                taxableInUsRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public void clearError() {
                // GONE makes the error take no layout space; the old text stays in the view until
                // the next showError.
                taxableInUsRadioGroupError.setVisibility(View.GONE);
            }
        };

        getDataHolder().addValidationListener(getSignUpStepNumber(), taxableInUsContainer);
        validatorMap.put(taxableInUsRadioGroup, taxableInUsContainer);
    }

    protected void initDifferentWithdrawalsDestinationItem(LayoutInflater inflater) {
        View differentWithdrawalsDestinationItem = inflater.inflate(LayoutIds.sign_up_different_withdrawals_destination_item, null);

        itemsContainer.addView(differentWithdrawalsDestinationItem);
        differentWithdrawalsDestinationRadioGroup = differentWithdrawalsDestinationItem.findViewById(ViewIds.sign_up_different_withdrawals_destination_radio_group);
        differentWithdrawalsDestinationYes = differentWithdrawalsDestinationItem.findViewById(ViewIds.sign_up_different_withdrawals_destination_radio_button_yes);
        differentWithdrawalsDestinationNo = differentWithdrawalsDestinationItem.findViewById(ViewIds.sign_up_different_withdrawals_destination_radio_button_no);
        // Order inside the listener: write the flag, let
        // onHaveDifferentWithdrawalsDestinationChanged show or drop the description item, then
        // sync the model and hide the error.
        differentWithdrawalsDestinationRadioListener = (group, checkedId) -> {
            getDataHolder().getRegistrationModel().setDifferentWithdrawalsDestinationFlag(checkedId == ViewIds.sign_up_different_withdrawals_destination_radio_button_yes);
            onHaveDifferentWithdrawalsDestinationChanged();

            // store value in model
            getDataHolder().getRegistrationModel().sync();

            // clear error message (it was set after empty specified value)
            validatorMap.get(differentWithdrawalsDestinationRadioGroup).clearError();
        };
        differentWithdrawalsDestinationRadioGroup.setOnCheckedChangeListener(differentWithdrawalsDestinationRadioListener);

        // Registered after the group is assigned, since both the validator and its map key depend
        // on it.
        addDifferentWithdrawalsDestinationItemValidator(ViewIds.sign_up_different_withdrawals_destination_error);
    }

    /**
     * Builds the description field and its country pair only when absent. The model is captured
     * once and used by both the watcher and the spinner callback below.
     */
    protected void initDifferentWithdrawalsDestinationDescItem(LayoutInflater inflater) {
        if (differentWithdrawalsDestinationView != null)
            return;

        final RegistrationModel model = getDataHolder().getRegistrationModel();
        View descView = inflater.inflate(LayoutIds.sign_up_different_withdrawals_destination_desc_item, null);

        differentWithdrawalsDestinationView = descView.findViewById(ViewIds.sign_up_different_withdrawals_destination_desc_value);
        if (differentWithdrawalsDestinationTW == null) {
            differentWithdrawalsDestinationTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // The name is always stored. An empty name disables the country spinner and
                    // resets the country to UNKNOWN. A non-empty name enables it and copies the
                    // spinner's current country into the model only when it differs, and only this
                    // branch hides the error.
                    model.setDifferentWithdrawalsDestinationName(editable.toString());
                    // Because enableSpinner is false, the two calls below pass false and true
                    // respectively.
                    boolean enableSpinner = false;
                    if (TextUtils.isEmpty(editable)) {
                        enableSpinner(differentWithdrawalsDestinationCountrySpinner, enableSpinner);
                        model.setDifferentWithdrawalsDestinationCountry(MarketsCountryEnum.UNKNOWN);
                    } else {
                        enableSpinner(differentWithdrawalsDestinationCountrySpinner, !enableSpinner);
                        // The cast relies on the spinner items being the MarketsCountryEnum values
                        // from Countries.SORTED_COUNTRIES.
                        MarketsCountryEnum selectedCountry = (MarketsCountryEnum) differentWithdrawalsDestinationCountrySpinner.getSelectedItem();
                        if (selectedCountry != null && !selectedCountry.equals(
                                model.getDifferentWithdrawalsDestinationCountry())) {
                            model.setDifferentWithdrawalsDestinationCountry(selectedCountry);
                        }

                        // clear error message (it was set after empty specified value)
                        FieldValueContainer container = validatorMap.get(differentWithdrawalsDestinationView);
                        if (container != null) {
                            container.clearError();
                        }
                    }
                }
            };
        }

        final FieldValueValidator[] descValidators = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_incoming_funds_origin_hint)),
                new ValueSizeValidator(errorProvider)
        };

        // The watcher dereferences differentWithdrawalsDestinationCountrySpinner, which is only
        // assigned on the next statement. That is why the stored name is put into the view at the
        // end, after both exist.
        addEditTextField(differentWithdrawalsDestinationView, differentWithdrawalsDestinationTW);
        differentWithdrawalsDestinationCountrySpinner = addSpinnerField(descView, ViewIds.sign_up_different_withdrawals_destination_desc_country_spinner, Countries.SORTED_COUNTRIES,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public int getTitleId(BaseEnum item) {
                        return Countries.COUNTRIES.get(item).getTitleId();
                    }

                    @Override
                    public void onItemSelected(BaseEnum item) {
                        // A country pick is stored only while a name is present, so a blank name
                        // keeps the UNKNOWN set by the watcher.
                        if (!differentWithdrawalsDestinationView.getText().toString().isEmpty()) {
                            model.setDifferentWithdrawalsDestinationCountry((MarketsCountryEnum) item);
                        }
                    }
                });
        addSpinnerFieldValidator(differentWithdrawalsDestinationCountrySpinner, ViewIds.sign_up_different_withdrawals_destination_desc_country_error,
                StringResourceIds.sign_up_different_withdrawals_destination);
        addEditTextFieldValidator(differentWithdrawalsDestinationView, ViewIds.sign_up_different_withdrawals_destination_desc_error, descValidators);

        // Written without an emptiness check, unlike the other detail fields, which restore only
        // non-empty text.
        differentWithdrawalsDestinationView.setText(model.getDifferentWithdrawalsDestinationName());
        // Prefers the stored destination country when Countries.COUNTRIES has an entry for it. If
        // that lookup returns null, the spinner starts on model.getCountry() instead.
        final MarketsCountryEnum diffCountry = Countries.COUNTRIES.get(model.getDifferentWithdrawalsDestinationCountry()) != null ? model.getDifferentWithdrawalsDestinationCountry() : model.getCountry();
        selectSpinnerItem(differentWithdrawalsDestinationCountrySpinner, diffCountry);
    }

    protected void terminateDifferentWithdrawalsDestinationDesc() {
        // Returns early when the item is not set up, so a call before init or a second call does
        // nothing.
        if (differentWithdrawalsDestinationView == null)
            return;

        terminateEditTextField(differentWithdrawalsDestinationView, differentWithdrawalsDestinationTW);
        terminateSpinnerField(differentWithdrawalsDestinationCountrySpinner);
        differentWithdrawalsDestinationView = null;
        differentWithdrawalsDestinationTW = null;
        differentWithdrawalsDestinationCountrySpinner = null;
    }

    private void enableSpinner(final Spinner spinner, boolean value) {
        spinner.setEnabled(value);
    }

    protected void onHaveDifferentWithdrawalsDestinationChanged() {
        onHaveDifferentWithdrawalsDestinationChanged(false);
    }

    protected void onHaveDifferentWithdrawalsDestinationChanged(boolean forceUpdateUI) {
        final RegistrationModel model = getDataHolder().getRegistrationModel();
        if (model.maintainDifferentWithdrawalsDestinationValueChanged() || forceUpdateUI) {
            // An inflater is fetched here because initDifferentWithdrawalsDestinationDescItem
            // needs one and none is passed in.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Three cases: EMPTY clears the group and removes the description, yes builds the
            // description item, and no removes it.
            if (model.getDifferentWithdrawalsDestinationFlag() == BooleanTO.EMPTY) {
                // The listener is detached around clearCheck() because clearing fires the
                // check-changed listener with -1. That would store false as the flag, overwriting
                // EMPTY, and then sync.
                differentWithdrawalsDestinationRadioGroup.setOnCheckedChangeListener(null);
                differentWithdrawalsDestinationRadioGroup.clearCheck();
                differentWithdrawalsDestinationRadioGroup.setOnCheckedChangeListener(differentWithdrawalsDestinationRadioListener);
                terminateDifferentWithdrawalsDestinationDesc();
            } else if (model.getDifferentWithdrawalsDestinationFlag().getValue()) {
                initDifferentWithdrawalsDestinationDescItem(inflater);
            } else {
                terminateDifferentWithdrawalsDestinationDesc();
            }
        }
    }

    /**
     * Same container pattern as the taxable-in-US group: valid when any button is checked, value
     * always empty, error view toggled. It is registered with the data holder and in validatorMap
     * under the group.
     */
    private void addDifferentWithdrawalsDestinationItemValidator(int errorViewId) {
        final TextView differentWithdrawalsDestinationRadioGroupError = itemsContainer.findViewById(errorViewId);
        BaseFieldValueContainer<View> differentWithdrawalsDestinationContainer = new BaseFieldValueContainer<View>() {
            @Override
            public FieldValueValidator[] getValidators() {
                FieldValueValidator sv = new FieldValueValidator() {
                    @Override
                    public boolean validateValue(String value) {
                        return differentWithdrawalsDestinationRadioGroup.getCheckedRadioButtonId() != -1;
                    }

                    @Override
                    public String getErrorString() {
                        return errorProvider.getEmptySpinnerValueError("");
                    }
                };
                return new FieldValueValidator[]{sv};
            }

            @Override
            public View getView() {
                return differentWithdrawalsDestinationRadioGroupError;
            }

            @Override
            public String getValue() {
                return "";
            }

            @Override
            public boolean validate() {
                FieldValueValidator validator = getValidators()[0];
                boolean valid = validator.validateValue(getValue());
                if (valid) {
                    clearError();
                } else {
                    showError(validator.getErrorString());
                }
                return valid;
            }

            @Override
            public void showError(String error) {
                differentWithdrawalsDestinationRadioGroupError.setText(error);
                differentWithdrawalsDestinationRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public void clearError() {
                differentWithdrawalsDestinationRadioGroupError.setVisibility(View.GONE);
            }
        };

        getDataHolder().addValidationListener(getSignUpStepNumber(), differentWithdrawalsDestinationContainer);
        validatorMap.put(differentWithdrawalsDestinationRadioGroup, differentWithdrawalsDestinationContainer);
    }

    /**
     * Built at most once while the view field is set. Unlike the withdrawals description, no
     * stored origin text is put into the view here.
     */
    protected void initIncomingFundsOriginItem(LayoutInflater inflater) {
        if (incomingFundsOriginView != null)
            return;

        View originView = inflater.inflate(LayoutIds.sign_up_incoming_funds_origin_item, null);

        incomingFundsOriginView = originView.findViewById(ViewIds.sign_up_incoming_funds_origin_value);
        if (incomingFundsOriginTW == null) {
            incomingFundsOriginTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // The model is fetched on every change rather than captured. Empty text
                    // disables the spinner and sets the country to UNKNOWN; otherwise the spinner
                    // is enabled and its country copied when it differs. The error is hidden in
                    // both branches.
                    RegistrationModel model = getDataHolder().getRegistrationModel();
                    model.setIncomingFundsOrigin(editable.toString());
                    boolean enableSpinner = false;
                    if (TextUtils.isEmpty(editable)) {
                        enableSpinner(incomingFundsOriginCountrySpinner, enableSpinner);
                        model.setIncomingFundsOriginCountry(MarketsCountryEnum.UNKNOWN);
                    } else {
                        enableSpinner(incomingFundsOriginCountrySpinner, !enableSpinner);
                        MarketsCountryEnum selectedCountry = (MarketsCountryEnum) incomingFundsOriginCountrySpinner.getSelectedItem();
                        if (selectedCountry != null && !selectedCountry.equals(model.getIncomingFundsOriginCountry())) {
                            model.setIncomingFundsOriginCountry(selectedCountry);
                        }
                    }

                    // clear error message (it was set after empty specified value)
                    FieldValueContainer container = validatorMap.get(incomingFundsOriginView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }

        final FieldValueValidator[] originValidators = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_incoming_funds_origin_hint)),
                new ValueSizeValidator(errorProvider)
        };

        // The edit text is added before the country spinner is assigned. The watcher dereferences
        // incomingFundsOriginCountrySpinner, so the spinner must exist by the time the text
        // changes.
        addEditTextField(incomingFundsOriginView, incomingFundsOriginTW);
        incomingFundsOriginCountrySpinner = addSpinnerField(originView, ViewIds.sign_up_incoming_funds_origin_country_spinner, Countries.SORTED_COUNTRIES,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public int getTitleId(BaseEnum item) {
                        return Countries.COUNTRIES.get(item).getTitleId();
                    }

                    @Override
                    public void onItemSelected(BaseEnum item) {
                        // As with the withdrawals destination, a country is stored only while
                        // origin text is present.
                        if (!incomingFundsOriginView.getText().toString().isEmpty()) {
                            getDataHolder().getRegistrationModel().setIncomingFundsOriginCountry((MarketsCountryEnum) item);
                        }
                    }
                });
        addSpinnerFieldValidator(incomingFundsOriginCountrySpinner, ViewIds.sign_up_incoming_funds_origin_country_error,
                StringResourceIds.sign_up_incoming_funds_origin);
        addEditTextFieldValidator(incomingFundsOriginView, ViewIds.sign_up_incoming_funds_origin_error, originValidators);
    }

    protected void initNatureOfTransactionsItem(LayoutInflater inflater) {
        View child = inflater.inflate(LayoutIds.sign_up_nature_of_transactions_item, null);

        natureOfTransactionsSpinner = addSpinnerField(child, ViewIds.sign_up_nature_of_transactions_spinner,
                NatureOfTransactions.NATURE_OF_TRANSACTIONS_LIST, new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public int getTitleId(BaseEnum item) {
                        return NatureOfTransactions.NATURE_OF_TRANSACTIONS.get(item);
                    }

                    @Override
                    public void onItemSelected(BaseEnum item) {
                        // Stores the value and hides the error; the details field is driven by the
                        // model listener in initRegistrationMode.
                        getDataHolder().getRegistrationModel().setNatureOfTransactions((MarketsNatureOfTransactionsEnum) item);
                        // clear error message (it was set after empty specified value)
                        validatorMap.get(natureOfTransactionsSpinner.getId()).clearError();
                    }
                });
        addSpinnerFieldValidator(natureOfTransactionsSpinner, ViewIds.sign_up_nature_of_transactions_error, StringResourceIds.sign_up_nature_of_transactions);
    }

    /**
     * Same lifecycle as the other details fields, with NatureOfTransactionsValidator following the
     * emptiness check.
     */
    protected void initNatureOfTransactionsDetailsItem() {
        if (natureOfTransactionsDetailsView != null)
            return;

        natureOfTransactionsDetailsView = (EditText) itemsContainer.findViewById(ViewIds.sign_up_nature_of_transactions_details);
        if (natureOfTransactionsDetailsTW == null) {
            natureOfTransactionsDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setNatureOfTransactionsDetails(editable.toString());
                    // clear error message (it was set after empty specified value)
                    FieldValueContainer container = validatorMap.get(natureOfTransactionsDetailsView);
                    if (container != null) {
                        container.clearError();
                    }

                }
            };
        }
        final FieldValueValidator[] validators = new FieldValueValidator[]{
                new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_nature_of_transactions)),
                new NatureOfTransactionsValidator(errorProvider)
        };
        natureOfTransactionsDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(natureOfTransactionsDetailsView, natureOfTransactionsDetailsTW);
        addEditTextFieldValidator(natureOfTransactionsDetailsView, ViewIds.sign_up_nature_of_transactions_details_error, validators);
        String natureOfTransactionsDetails = getDataHolder().getRegistrationModel().getNatureOfTransactionsDetails();
        if (!TextUtils.isEmpty(natureOfTransactionsDetails)) {
            natureOfTransactionsDetailsView.setText(natureOfTransactionsDetails);
        }
    }

    protected void terminateNatureOfTransactionsDetailsView() {
        terminateEditTextField(natureOfTransactionsDetailsView, natureOfTransactionsDetailsTW);
        natureOfTransactionsDetailsView = null;
        natureOfTransactionsDetailsTW = null;
    }

    /**
     * Returns early when there is no spinner, so a repeat call does nothing.
     */
    protected void terminatePositionSpinner() {
        if (positionSpinner == null)
            return;
        terminateSpinnerField(positionSpinner);
        positionSpinner = null;
    }

    protected void terminatePositionsDetailsView() {
        terminateEditTextField(positionDetailsView, positionDetailsTW);
        positionDetailsView = null;
        positionDetailsTW = null;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Reloads field values through setDataFromTO only for a DataHolderChangedEvent named
        // "UpdatePageContentEvent". Because equals is called on the literal, a null data name just
        // skips the reload; the event then always goes to super, whose result is returned.
        if (event instanceof DataHolderChangedEvent && "UpdatePageContentEvent".equals(((DataHolderChangedEvent) event).getDataName())) {
            setDataFromTO();
        }
        return super.onEvent(event);
    }
}
