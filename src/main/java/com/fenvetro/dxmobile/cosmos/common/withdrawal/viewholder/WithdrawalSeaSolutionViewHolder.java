/*
 * Binds a withdrawal form to the WithdrawalMethodSeaSolutionTO held by the shared
 * WithdrawalDataHolder. The form has amount, bank name, bank address, account number, holder name,
 * comment and bank country. Each text watcher copies its field's text into the transfer object and
 * clears that field's error, while the spinner callback writes the chosen country. Each text field
 * is also wrapped in an EditTextFieldContainer that supplies its validators; the container is
 * registered with the data holder as a validation listener and stored in validatorMap under its
 * view. The constructor finishes by preselecting the bank country from the user's profile.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodSeaSolutionTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.ClientSideAmountValidator;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.BankNameValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.CommentValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalEmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalSizeValidator;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.LinkedHashMap;
import java.util.Map;

public class WithdrawalSeaSolutionViewHolder extends SimpleViewHolder {
    private final ButtonEditText amountField;
    private final ButtonEditText bankNameField;
    private final ButtonEditText bankAddressField;
    private final ButtonEditText accountNumberField;
    private final ButtonEditText nameField;
    private final ButtonEditText commentField;
    private final Spinner bankCountrySpinner;

    /**
     * Initialised after the superclass constructor and before the constructor body, so the
     * watchers and containers below all share the same holder; both submission and the transfer
     * object go through it.
     */
    private final WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);
    /**
     * Every watcher looks up its field's container here with no null check, so each text field
     * must have an entry before any text change fires. The map is filled later in the constructor.
     */
    private final Map<View, FieldValueContainer> validatorMap = new LinkedHashMap<View, FieldValueContainer>();

    public WithdrawalSeaSolutionViewHolder(final Context context, final View rootView, UIEventListener uiEventListener) {
        super(context, rootView, uiEventListener);

        bankCountrySpinner = (Spinner) rootView.findViewById(ViewIds.bank_country_spinner);
        amountField = (ButtonEditText) rootView.findViewById(ViewIds.withdrawal_amount);
        bankNameField = (ButtonEditText) rootView.findViewById(ViewIds.withdrawal_bank_name);
        bankAddressField = (ButtonEditText) rootView.findViewById(ViewIds.withdrawal_bank_address);
        accountNumberField = (ButtonEditText) rootView.findViewById(ViewIds.withdrawal_account_number);
        nameField = (ButtonEditText) rootView.findViewById(ViewIds.withdrawal_name);
        commentField = (ButtonEditText) rootView.findViewById(ViewIds.withdrawal_comment);

        TextView amountErrorField = (TextView) rootView.findViewById(ViewIds.withdrawal_amount_error);
        TextView bankNameErrorField = (TextView) rootView.findViewById(ViewIds.withdrawal_bank_name_error);
        TextView bankAddressErrorField = (TextView) rootView.findViewById(ViewIds.withdrawal_bank_address_error);
        TextView accountNumberErrorField = (TextView) rootView.findViewById(ViewIds.withdrawal_account_number_error);
        TextView nameErrorField = (TextView) rootView.findViewById(ViewIds.withdrawal_name_error);
        TextView commentErrorField = (TextView) rootView.findViewById(ViewIds.withdrawal_comment_error);

        // Pressing the IME "done" key on the last field hides the keyboard and asks the data
        // holder to submit. Returning true consumes the action; other action ids return false so
        // default handling still runs.
        commentField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getApp().hideKeyboard(commentField);
                    dataHolder.requestSubmitClick();
                    return true;
                }
                return false;
            }
        });

        // The watchers store raw text with no trimming or parsing; checking the values is left to
        // the validators registered below.
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // getWithdrawalTO casts on every call, so a holder carrying a transfer object of
                // another type would throw ClassCastException on the first keystroke.
                getWithdrawalTO().setAmount(s.toString());
                validatorMap.get(amountField).clearError();
            }
        });
        bankNameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setBankName(s.toString());
                validatorMap.get(bankNameField).clearError();
            }
        });

        // Fills the bank country spinner from Countries.SORTED_COUNTRIES. Each label comes from
        // the title id in Countries.COUNTRIES for that country, and a selection writes the country
        // straight into the transfer object. The bank country gets no validator container, so it
        // never shows a field error.
        MarketsTextFieldUtils.initSpinnerField(context, rootView, ViewIds.bank_country_spinner, Countries.SORTED_COUNTRIES, new MarketsTextFieldUtils.SpinnerSelectCallBack<MarketsCountryEnum>() {
            @Override
            public int getTitleId(MarketsCountryEnum country) {
                return Countries.COUNTRIES.get(country).getTitleId();
            }

            @Override
            public void onItemSelected(MarketsCountryEnum o) {
                getWithdrawalTO().setBankCountry(o);
            }
        });
        nameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setName(s.toString());
                validatorMap.get(nameField).clearError();
            }
        });
        commentField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setComment(s.toString());
                validatorMap.get(commentField).clearError();
            }
        });
        bankAddressField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setBankAddress(s.toString());
                validatorMap.get(bankAddressField).clearError();
            }
        });
        accountNumberField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setAccountNumber(s.toString());
                validatorMap.get(accountNumberField).clearError();
            }
        });

        // One error-string provider is shared by every validator, so all fields' messages come
        // from the same Context-based source.
        final FieldValidationErrorStringProvider errorStringProvider = new MarketsFieldValidationErrorStringProvider(context);

        // The empty check comes first and gets the amount hint text as the field label. The second
        // validator depends on the "automatic.withdrawal.enabled" feature flag: AmountValidator
        // when it is on, or ClientSideAmountValidator built with the current account when it is
        // off. A new array is built on every call, so the flag and account are read whenever
        // validation asks for validators, not once at construction.
        EditTextFieldContainer amountFieldContainer = new EditTextFieldContainer(amountField, amountErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_hint_amount)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled") ?
                                new AmountValidator(errorStringProvider) :
                                new ClientSideAmountValidator(errorStringProvider, getApp().getAccount())};
            }
        };
        // Registering with the data holder lets one validation request reach every field. Putting
        // the container in validatorMap lets the field's own watcher clear its error.
        dataHolder.addValidationListener(amountFieldContainer);
        validatorMap.put(amountField, amountFieldContainer);

        EditTextFieldContainer bankNameFieldContainer = new EditTextFieldContainer(bankNameField, bankNameErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_hint_bank_name)),
                        new BankNameValidator(errorStringProvider)};
            }
        };
        dataHolder.addValidationListener(bankNameFieldContainer);
        validatorMap.put(bankNameField, bankNameFieldContainer);

        // Bank address, account number and name share the same pair of validators: an empty check
        // labelled with the field's hint, then WithdrawalSizeValidator.
        EditTextFieldContainer bankAddressFieldContainer = new EditTextFieldContainer(bankAddressField, bankAddressErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_hint_bank_address)),
                        new WithdrawalSizeValidator(errorStringProvider)};
            }
        };
        dataHolder.addValidationListener(bankAddressFieldContainer);
        validatorMap.put(bankAddressField, bankAddressFieldContainer);

        EditTextFieldContainer accountNumberFieldContainer = new EditTextFieldContainer(accountNumberField, accountNumberErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_hint_account_number)),
                        new WithdrawalSizeValidator(errorStringProvider)};
            }
        };
        dataHolder.addValidationListener(accountNumberFieldContainer);
        validatorMap.put(accountNumberField, accountNumberFieldContainer);

        EditTextFieldContainer nameFieldContainer = new EditTextFieldContainer(nameField, nameErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_hint_name)),
                        new WithdrawalSizeValidator(errorStringProvider)};
            }
        };
        dataHolder.addValidationListener(nameFieldContainer);
        validatorMap.put(nameField, nameFieldContainer);

        // The comment has only CommentValidator and no WithdrawalEmptyValueValidator, unlike every
        // other text field.
        EditTextFieldContainer commentFieldContainer = new EditTextFieldContainer(commentField, commentErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new CommentValidator(errorStringProvider)};
            }
        };
        dataHolder.addValidationListener(commentFieldContainer);
        validatorMap.put(commentField, commentFieldContainer);


        // Runs last, after initSpinnerField has been applied to the same spinner id and all
        // containers are registered, so that setting the default selection works on an initialised
        // spinner.
        applyDefaultValues();
    }

    private void applyDefaultValues() {
        // Assumes the registry already holds the user's info and data; a missing user info or user
        // data would throw NullPointerException here.
        UserInfoLO userInfo = UserInfoLO.getInstance(getApp().getRegistry());
        UserDataTO userData = userInfo.getUserInfo().getUserData();
        // Countries.getCountriesPosition turns the profile country into an index in the spinner's
        // list, so the bank country starts out as the user's own country.
        bankCountrySpinner.setSelection(Countries.getCountriesPosition(userData.getCountry()));
    }

    /**
     * All writes from the watchers and the spinner go through this cast. The data holder owns the
     * transfer object, and this view holder only fills it in.
     */
    private WithdrawalMethodSeaSolutionTO getWithdrawalTO() {
        return (WithdrawalMethodSeaSolutionTO) dataHolder.getWithdrawalTO();
    }

    /**
     * Narrows the return type so the constructor can call hideKeyboard, getProperties, getAccount
     * and getRegistry without casts. The cast fails if the superclass returns another application
     * type.
     */
    @Override
    protected MarketsApplication getApp() {
        return (MarketsApplication) super.getApp();
    }
}
