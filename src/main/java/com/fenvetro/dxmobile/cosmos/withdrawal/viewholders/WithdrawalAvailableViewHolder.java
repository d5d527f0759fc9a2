/*
 * Drives the withdrawal form shown when withdrawal is available. setDataFromObject inflates the
 * layout and passes the trading accounts to an account chooser, and the account and method
 * callbacks then rebuild the currency radio buttons, the amount field and the method list. Every
 * selection is kept in a MakeWithdrawalDataHolder, which stores the account, the method, the
 * current currency and an amount per currency; view handlers write to it, and validate reads it to
 * enable the withdraw button. Submitting builds a SubmitWithdrawalRequestEvent from that holder
 * and shows a result dialog once its live object reports a response. The view fields are set only
 * after setDataFromObject has inflated the layout, so the callbacks depend on that call coming
 * first.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalResponse;
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.ManageWithdrawalViewHolderProvider;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.AccountChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.MethodChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.MakeWithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenManageWithdrawalEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.SubmitWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.others.DoubleValidator;
import com.fenvetro.dxmobile.cosmos.withdrawal.others.MinAmountValidator;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AccountChooseHandler;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.MethodChooseHandler;
import com.fenvetro.dxmobile.markets.api.wrap.LongTO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalAvailableViewHolder extends GenericViewHolder<GetWithdrawalInfoResponse> implements AccountChooserCallbacks,
        MethodChooserCallbacks, DataHolderAware {

    /**
     * Holder for the inflated form, found once in the constructor. The remaining view fields stay
     * null until initViews runs against it.
     */
    private final LinearLayout container;
    private EditText amountInputView;
    private TextView currencySignView;
    private TextView amountDescriptionView;
    private TextView errorInputField;
    private Button withdrawButton;
    private TextView addMethodButton;
    private ImageView questionMark;
    private LinearLayout convertCurrencyLayout;
    /**
     * Wraps amountInputView and errorInputField for validation. initInputView and onMethodChanged
     * replace it, so the validators in use follow the last account or method change.
     */
    private CosmosEditTextFieldContainer currentContainer;
    private RadioGroup radioGroup;
    private AccountChooseHandler accountChooser;
    private MethodChooseHandler methodChooser;
    private ListTO currencies;
    /**
     * Kept so that initInputView can detach the previous watcher. Without this, each account
     * change would stack another listener on the same field.
     */
    private TextWatcher amountWatcher;

    public WithdrawalAvailableViewHolder(Context context, View rootView, UIEventListener performer) {
        super(context, rootView, performer);

        container = (LinearLayout) rootView.findViewById(ViewIds.automatic_withdrawal_available_container);
    }

    /**
     * Resets the input and rebuilds the per-currency amounts from the account's withdrawal
     * currencies. When the account has a pending deposit, the account currency becomes current and
     * every currency amount is set to that deposit, and the description line is shown. Otherwise
     * the description is hidden.
     */
    private void checkDefaultAmountValue(TradingAccountTO account) {
        resetPreviousAmountInput();
        double pendingDepositAmount = LongDecimal.toDouble(account.getPendingDepositAmount());
        getDataHolder().setBaseCurrency(account.getCurrency());
        getDataHolder().updateAmountForEachCurrencies(account.getWithdrawalCurrencies());
        if (pendingDepositAmount > 0) {
            getDataHolder().setCurrentCurrency(account.getCurrency());
            getDataHolder().updateAmountForEachCurrencies(pendingDepositAmount);
            amountDescriptionView.setVisibility(View.VISIBLE);
        } else {
            amountDescriptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the current currency's stored amount into field text. For example, 0 gives "", 150.0
     * gives "150" because it equals its int cast, and 150.5 gives "150.5".
     */
    private String getAmountDisplayValue() {
        double defaultAmount = getDataHolder().getAmountForCurrentCurrency();
        if (defaultAmount == 0) {
            return "";
        } else {
            int assumedInt = (int) defaultAmount;
            if (defaultAmount == assumedInt) {
                return String.valueOf(assumedInt);
            } else {
                return String.valueOf(defaultAmount);
            }
        }
    }

    private MakeWithdrawalDataHolder getDataHolder() {
        return getDataHolder(MakeWithdrawalDataHolder.class);
    }

    /**
     * Numeric validation is always applied. The minimum-amount check is dropped only when the
     * method allows withdrawing the last money and the account's available balance is below that
     * minimum. For example, with a minimum of 50 and 30 available, the remaining 30 can still be
     * entered.
     */
    private FieldValueValidator[] getFieldValidators(final WithdrawalMethodTO method) {
        final double minAmount = LongDecimal.toDouble(getMinAmount(method));
        final double availableAmount = LongDecimal.toDouble(getApp().getAccount().getAvailableForWithdrawal());
        if (method.isWithdrawLastMoney() && availableAmount < minAmount) {
            return new FieldValueValidator[]{new DoubleValidator(getContext())};
        } else {
            return new FieldValueValidator[]{new DoubleValidator(getContext()),
                    new MinAmountValidator(getContext(), getMinAmount(method))
            };
        }

    }

    /**
     * Looks up the method's minimum in the map keyed by the current currency's name. It returns
     * LongDecimal-encoded zero when no currency is selected yet or the map has no entry for it.
     */
    private long getMinAmount(WithdrawalMethodTO method) {
        CurrencyTO curentCurrency = getDataHolder().getCurrentCurrency();
        if (curentCurrency != null) {
            LongTO minAmount = (LongTO) method.getMinAmountByCurrency().get(curentCurrency.getCurrencyName());
            if (minAmount != null) {
                return minAmount.getValue();
            }
        }
        return LongDecimal.compose(0.0);
    }

    /**
     * Reads the first list of the positions live object and reports whether it holds any entries.
     * Only resolveErrorMessage uses this, to choose its wording.
     */
    private boolean hasOpenPositions() {
        ListTO openPositions = (ListTO) PositionsLO.getInstance(getApp().getRegistry()).getPositions().getPositions().get(0);
        return !openPositions.isEmpty();
    }

    /**
     * A method list with exactly one entry is treated as a default selection by the method
     * chooser. Empty lists and lists of two or more are not.
     */
    private boolean haveDefaultSelection(List<WithdrawalMethodTO> methods) {
        return methods.size() == 1;
    }

    private void hideKeyboard(final EditText inputField) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    /**
     * Copies the response's untyped trading account list into a typed List before handing it to
     * the account chooser.
     */
    private void initAccountsSpinner(GetWithdrawalInfoResponse data) {
        List<TradingAccountTO> accounts = new ArrayList<TradingAccountTO>();
        for (TradingAccountTO account : (Iterable<TradingAccountTO>) data.getTradingAccounts()) {
            accounts.add(account);
        }
        accountChooser.applyData(accounts);
    }

    /**
     * The add-method link is shown only when the account lists modifiable method types. It is
     * hidden when that list is empty.
     */
    private void initAddNewMethodButton(ListTO withdrawalMethods) {
        addMethodButton.setVisibility(withdrawalMethods.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the radio buttons for the newly chosen account. The listener is attached before the
     * buttons are added, and each button's tag carries its CurrencyTO so the listener can read it
     * back. The group is cleared first so buttons from a previous account don't remain.
     */
    private void initCurrencyView(final TradingAccountTO account) {
        radioGroup.removeAllViews();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(viewId);
                if (radioButton != null) {
                    final CurrencyTO newCurrency = (CurrencyTO) radioButton.getTag();
                    onConvertCurrencyChanged(newCurrency);
                }
            }
        });
        currencies = account.getWithdrawalCurrencies();
        for (Object selectedCurrency : currencies) {
            RadioButton currencyRadioButton = new RadioButton(getContext());
            currencyRadioButton.setDuplicateParentStateEnabled(true);
            currencyRadioButton.setText(((CurrencyTO) selectedCurrency).getCurrencyName());
            currencyRadioButton.setTag(selectedCurrency);
            radioGroup.addView(currencyRadioButton);
        }
        // Passing a null method to updateCurrency hides the chooser and makes the account's own
        // currency current, until a method is selected.
        resetCurrencyCache(account);
        updateCurrency(account, null);
    }

    /**
     * Sets up amount entry for a new account with numeric validation only; onMethodChanged later
     * swaps in method-specific validators. The field ends up disabled and pre-filled with the
     * default amount, and that setText runs the watcher installed here.
     */
    private void initInputView(TradingAccountTO account) {
        currentContainer = new CosmosEditTextFieldContainer(amountInputView,
                errorInputField, true, DrawableIds.transparent) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new DoubleValidator(WithdrawalAvailableViewHolder.this.getContext())};
            }
        };
        if (amountWatcher != null) {
            amountInputView.removeTextChangedListener(amountWatcher);
        }
        amountWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Stays -1 whenever validation fails or parsing throws. The withdraw button is
                // disabled in both of those cases.
                double newValue = -1;
                if (currentContainer != null && currentContainer.validate()) {
                    try {
                        newValue = Double.parseDouble(String.valueOf(editable));
                        withdrawButton.setEnabled(true);
                    } catch (NumberFormatException e) {
                        withdrawButton.setEnabled(false);
                        e.getMessage();
                    }
                } else {
                    withdrawButton.setEnabled(false);
                }
                // A value that WithdrawalUtils.getRoundedDownValue leaves unchanged is stored. Any
                // other value is written back rounded down, with the cursor moved to the end, and
                // that setText runs this watcher again with the new text.
                if (newValue == WithdrawalUtils.getRoundedDownValue(newValue)) {
                    onAmountChanged(newValue);
                } else {
                    amountInputView.setText(String.valueOf(WithdrawalUtils.getRoundedDownValue(newValue)));
                    amountInputView.setSelection(amountInputView.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        };
        amountInputView.addTextChangedListener(amountWatcher);
        // Runs after the watcher is attached, so both the clearing inside checkDefaultAmountValue
        // and the setText below go through afterTextChanged and update the data holder.
        checkDefaultAmountValue(account);
        amountInputView.setEnabled(false);
        amountInputView.setText(getAmountDisplayValue());
    }

    /**
     * The question-mark icon opens an informational dialog about currency conversion, but only
     * when MessageDisplayer allows a dialog for this context.
     */
    private void initQuestionMark(LinearLayout cuurencyLayout) {
        questionMark = (ImageView) cuurencyLayout.findViewById(ViewIds.withdrawal_currency_question_mark);
        questionMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MessageDisplayer.isDisplayAllowed(getContext())) {
                    MessageDisplayer dialogBuilder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext());
                    DialogBuilder builder = dialogBuilder.getDialogBuilder();
                    builder.setMessage(StringResourceIds.withdrawal_currency_dialog_description).
                            setDefaultPositiveButton().build().show();
                }
            }
        });
    }

    /**
     * Binds the views inside the freshly inflated layout and wires the withdraw and add-method
     * clicks. It must run before the choosers are created, because their callbacks use these
     * fields.
     */
    private void initViews(LinearLayout rootView) {
        amountInputView = (EditText) rootView.findViewById(ViewIds.automatic_withdrawal_amount_input_field);
        amountDescriptionView = (TextView) rootView.findViewById(ViewIds.automatic_withdrawal_amount_description_view);
        currencySignView = (TextView) rootView.findViewById(ViewIds.withdrawal_currency_view);
        errorInputField = (TextView) rootView.findViewById(ViewIds.withdrawal_amount_error_view);
        WithdrawalUtils.initNoteView(rootView, this, getApp());
        withdrawButton = (Button) rootView.findViewById(ViewIds.withdrawal_withdraw_button);
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(amountInputView);
                // A popup asks for confirmation only when the account has an active cash bonus and
                // no pending deposit; its positive button submits. If dialogs are not allowed in
                // that case, nothing is sent. In every other case the request is submitted
                // straight away.
                if (WithdrawalUtils.haveActiveCashBonus(getDataHolder().getAccount()) && !WithdrawalUtils.havePendingDeposit(getDataHolder().getAccount())) {
                    if (MessageDisplayer.isDisplayAllowed(getContext())) {
                        showActiveCashBonusPopup();
                    }
                } else {
                    sendSubmitWithdrawalEvent();
                }
            }
        });
        convertCurrencyLayout = (LinearLayout) rootView.findViewById(ViewIds.withdrawal_currency_layout);
        initQuestionMark(convertCurrencyLayout);
        radioGroup = (RadioGroup) rootView.findViewById(ViewIds.withdrawal_currency_radio_group);
        addMethodButton = (TextView) rootView.findViewById(ViewIds.automatic_withdrawal_add_method_button);
        addMethodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the manage-withdrawal screen to open on its ADD tab.
                getPerformer().fireEvent(
                        new OpenManageWithdrawalEvent(this).setDefaultOpenTab(ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum.ADD));
            }
        });
    }

    /**
     * The currency chooser appears only for a wire-transfer method on an account that offers more
     * than one withdrawal currency. A null method or a missing account hides it.
     */
    private boolean isCurrencyChooserVisible(final WithdrawalMethodTO method) {
        return method != null && WithdrawalMethodEnum.WIRE_TRANSFER.equals(method.getType()) &&
                getDataHolder().getAccount() != null && getDataHolder().getAccount().getWithdrawalCurrencies().size() > 1;
    }

    /**
     * A positive amount is applied to every currency only when the data holder's isAmountValid
     * returns false for it. Zero or negative input, including the -1 sentinel from the watcher,
     * resets all amounts to 0. The button state is then recomputed.
     */
    private void onAmountChanged(double amount) {
        if (amount > 0) {
            if (!getDataHolder().isAmountValid(amount)) {
                getDataHolder().updateAmountForEachCurrencies(amount);
            }
        } else {
            getDataHolder().updateAmountForEachCurrencies(0.0);
        }
        onDataSetChanged();
    }

    /**
     * Switching currency rewrites the field with the amount stored for the new currency. That
     * setText triggers the watcher again.
     */
    private void onConvertCurrencyChanged(final CurrencyTO newCurrency) {
        getDataHolder().setCurrentCurrency(newCurrency);
        currencySignView.setText(newCurrency.getCurrencySign());
        amountInputView.setText(getAmountDisplayValue());
    }

    private void onDataSetChanged() {
        withdrawButton.setEnabled(validate());
    }

    private void resetCurrencyCache(final TradingAccountTO account) {
        getDataHolder().updateAmountForEachCurrencies(account.getWithdrawalCurrencies());
    }

    /**
     * Does nothing before the first initInputView, because no container exists yet. After that it
     * clears both the field text and any shown error.
     */
    private void resetPreviousAmountInput() {
        if (currentContainer != null) {
            amountInputView.setText("");
            currentContainer.clearError();
        }
    }

    /**
     * A failure about the available amount gets a message that depends on whether positions are
     * still open. Every other error code uses the generic localized error text.
     */
    private String resolveErrorMessage(ErrorTO errorTO) {
        if (errorTO.getErrorCode().equals("error_withdrawal_available_amount")) {
            if (hasOpenPositions()) {
                return getApp().getLocalizationService().getTextForKey("auto_withdrawal_submit_error_available_amount_open_positions_text");
            } else {
                return getApp().getLocalizationService().getTextForKey("auto_withdrawal_submit_error_available_amount_no_open_positions_text");
            }
        }
        return DynamicStringResourceSupplier.getErrorString(getApp(), errorTO);
    }

    /**
     * Picks one of three titles: a rejection title for the profit-refunds code, a dedicated title
     * for the available-amount code, and a generic failure title for anything else.
     */
    private String resolveErrorTitle(ErrorTO errorTO) {
        if (errorTO.getErrorCode().equals("error_withdrawal_profit_refunds")) {
            return getContext().getString(StringResourceIds.withdrawal_request_rejected_title);
        } else {
            if (errorTO.getErrorCode().equals("error_withdrawal_available_amount")) {
                return getApp().getLocalizationService().getTextForKey("auto_withdrawal_submit_error_available_amount_title");
            }
            return getContext().getString(StringResourceIds.withdrawal_request_failed_title);
        }
    }

    /**
     * Reads the account, method, current-currency amount and target currency name from the data
     * holder. The current currency must already be set, which validate checks before the button is
     * enabled. The result dialog opens from the live object listener, not from this call.
     */
    private void sendSubmitWithdrawalEvent() {
        SubmitWithdrawalRequestEvent submitEvent = new SubmitWithdrawalRequestEvent(this);
        submitEvent.setAccount(getDataHolder().getAccount());
        submitEvent.setMethod(getDataHolder().getMethod());
        submitEvent.setAmount(getDataHolder().getСurrentCurrencyAmount());
        submitEvent.setTargetCurrencyCode(getDataHolder().getCurrentCurrency().getCurrencyName());
        submitEvent.setLoListener(new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                SubmitWithdrawalResponse response = (SubmitWithdrawalResponse) liveObject.getCurrent();
                showSubmitResultPopup(response);
            }
        });
        onEvent(submitEvent);
    }

    /**
     * The positive button submits and the negative button only dismisses the dialog.
     */
    private void showActiveCashBonusPopup() {
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                .setTitle(StringResourceIds.withdrawal_cash_bonus_title_message)
                .setMessage(StringResourceIds.withdrawal_cash_bonus_popup_message)
                .setPositiveButtonMessage(StringResourceIds.withdrawal_submit_button_description).setPositiveButtonClickHandler((d, i) -> sendSubmitWithdrawalEvent())
                .setNegativeButtonMessage(StringResourceIds.cancel).build().show();

    }

    /**
     * Returns early when dialogs are not allowed, so the response is then dropped without any
     * feedback.
     */
    private void showSubmitResultPopup(SubmitWithdrawalResponse response) {

        if (!MessageDisplayer.isDisplayAllowed(getContext())) {
            return;
        }

        MessageDisplayer dialogBuilder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext());
        DialogBuilder builder = dialogBuilder.getDialogBuilder();
        // ErrorTO.EMPTY marks success. The success dialog's button closes the fragment and then
        // requests a user info refresh.
        if (response.getError().equals(ErrorTO.EMPTY)) {
            builder.setTitle(StringResourceIds.withdrawal_request_success_title)
                    .setMessage(StringResourceIds.withdrawal_request_success_message).setDefaultPositiveButton().
                    setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getPerformer().fireEvent(new CloseFragmentEvent(WithdrawalAvailableViewHolder.this, true));
                            getPerformer().fireEvent(new UpdateUserInfoRequestEvent(this));
                        }
                    });
        } else {
            builder.setTitle(resolveErrorTitle(response.getError()));
            builder.setMessage(resolveErrorMessage(response.getError())).setDefaultPositiveButton();
        }
        builder.build().show();
    }

    /**
     * When the chooser is visible, the first radio button is checked. If it is already checked,
     * the RadioGroup would not report a change, so the first withdrawal currency is applied
     * directly before setChecked. Otherwise the account's base currency is applied.
     */
    private void updateCurrency(final TradingAccountTO account, final WithdrawalMethodTO selectedMethod) {
        convertCurrencyLayout.setVisibility(isCurrencyChooserVisible(selectedMethod) ? View.VISIBLE : View.GONE);
        if (isCurrencyChooserVisible(selectedMethod)) {
            RadioButton firstCurrency = (RadioButton) radioGroup.getChildAt(0);
            if (firstCurrency != null) {
                if (firstCurrency.isChecked()) {
                    onConvertCurrencyChanged((CurrencyTO) account.getWithdrawalCurrencies().get(0));
                }
                firstCurrency.setChecked(true);
            }
        } else {
            onConvertCurrencyChanged(account.getCurrency());
        }

    }

    /**
     * Submission is allowed when an account is set, a method is chosen or the account has a
     * pending deposit, a current currency is set, and the amount in that currency is above zero.
     */
    private boolean validate() {
        MakeWithdrawalDataHolder holder = getDataHolder();
        return holder.getAccount() != null && (WithdrawalUtils.havePendingDeposit(holder.getAccount()) || holder.getMethod() != null)
                && holder.getCurrentCurrency() != null && holder.getСurrentCurrencyAmount() > 0;
    }

    @Override
    public void onAccountChanged(final TradingAccountTO selectedAccount) {
        List<WithdrawalMethodTO> withdrawalMethods = new ArrayList<WithdrawalMethodTO>();
        getDataHolder().setAccount(selectedAccount);
        if (selectedAccount != null) {
            for (WithdrawalMethodTO method : (Iterable<WithdrawalMethodTO>) selectedAccount.getMethods()) {
                withdrawalMethods.add(method);
            }
        }
        initCurrencyView(selectedAccount);
        initInputView(selectedAccount);
        initAddNewMethodButton(selectedAccount.getModifiableTypes());
        methodChooser.setHaveDefaultSelection(haveDefaultSelection(withdrawalMethods));
        methodChooser.setDisabledIfEmpty();
        methodChooser.applyData(withdrawalMethods);
        onDataSetChanged();
        methodChooser.changeVisibility(!WithdrawalUtils.havePendingDeposit(selectedAccount));
    }

    @Override
    public void onMethodChanged(final WithdrawalMethodTO selectedMethod) {
        getDataHolder().setMethod(selectedMethod);
        if (!WithdrawalUtils.havePendingDeposit(getDataHolder().getAccount())) {
            resetPreviousAmountInput();
            updateCurrency(getDataHolder().getAccount(), selectedMethod);
        }
        amountInputView.setEnabled(!WithdrawalUtils.havePendingDeposit(getDataHolder().getAccount()) && selectedMethod != null);
        if (selectedMethod != null) {
            currentContainer = new CosmosEditTextFieldContainer(amountInputView,
                    errorInputField, true, DrawableIds.transparent) {
                @Override
                public FieldValueValidator[] getValidators() {
                    return getFieldValidators(selectedMethod);
                }
            };
        }
        onDataSetChanged();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public <DH extends DataHolder> DH getDataHolder(Class<? extends DH> type) {
        return super.getDataHolder(type);
    }

    @Override
    protected GetWithdrawalInfoResponse getObjectFromUpdate(Object object) {
        return object instanceof GetWithdrawalInfoResponse ? (GetWithdrawalInfoResponse) object : null;
    }

    @Override
    public void setDataFromObject(GetWithdrawalInfoResponse data) {

        if (WithdrawalUtils.isWithdrawalAvailable(data)) {
            container.removeAllViews();
            LayoutInflater.from(getContext()).inflate(LayoutIds.withdrawal_available_layout, container).setVisibility(View.VISIBLE);
            initViews(container);
            accountChooser = new AccountChooseHandler(this, container, getApp());
            methodChooser = new MethodChooseHandler(this, container);
            initAccountsSpinner(data);
        }
    }
}
