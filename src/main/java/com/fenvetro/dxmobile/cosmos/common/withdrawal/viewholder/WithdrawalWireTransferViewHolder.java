/*
 * Binds a wire-transfer withdrawal form to the withdrawal transfer object kept by a shared
 * WithdrawalDataHolder. Each text watcher copies its field's text into that object and clears the
 * field's shown error, and the country spinner writes the chosen country. Each field also gets an
 * EditTextFieldContainer that pairs it with its error view and its validators; the container is
 * registered with the data holder as a validation listener and stored in validatorMap under the
 * field's view. Pressing Done on the comment field hides the keyboard and asks the data holder to
 * submit. The constructor's last step preselects the spinner with the user's own country.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWireTransferTO;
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

public class WithdrawalWireTransferViewHolder extends SimpleViewHolder {
    private final ButtonEditText amountField;
    private final ButtonEditText bankNameField;
    private final Spinner bankCountrySpinner;
    private final ButtonEditText bankAddressField;
    private final ButtonEditText accountNumberField;
    private final ButtonEditText ibanField;
    private final ButtonEditText abaOrSwiftField;
    private final ButtonEditText nameField;
    private final ButtonEditText commentField;

    /**
     * Field initializers run after the super constructor returns, so getDataHolder is called once
     * the base view holder is set up and before any listener below can use dataHolder.
     */
    private final WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);
    /**
     * Maps each input view to its validation container so a text watcher can clear that field's
     * error; entries are added near the end of the constructor.
     */
    private final Map<View, FieldValueContainer> validatorMap = new LinkedHashMap<>();

    public WithdrawalWireTransferViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);

        bankCountrySpinner = (Spinner) view.findViewById(ViewIds.bank_country_spinner);

        amountField = (ButtonEditText) view.findViewById(ViewIds.withdrawal_amount);
        bankNameField = (ButtonEditText) view.findViewById(ViewIds.withdrawal_bank_name);
        bankAddressField = (ButtonEditText) view.findViewById(ViewIds.withdrawal_bank_address);
        accountNumberField = (ButtonEditText) view.findViewById(ViewIds.withdrawal_account_number);
        ibanField = (ButtonEditText) view.findViewById(ViewIds.withdrawal_iban);
        abaOrSwiftField = (ButtonEditText) view.findViewById(ViewIds.withdrawal_aba_swift_number);
        nameField = (ButtonEditText) view.findViewById(ViewIds.withdrawal_name);
        commentField = (ButtonEditText) view.findViewById(ViewIds.withdrawal_comment);

        TextView amountErrorView = (TextView) view.findViewById(ViewIds.withdrawal_amount_error);
        TextView bankNameErrorView = (TextView) view.findViewById(ViewIds.withdrawal_bank_name_error);
        TextView bankAddressErrorView = (TextView) view.findViewById(ViewIds.withdrawal_bank_address_error);
        TextView accountNumberErrorView = (TextView) view.findViewById(ViewIds.withdrawal_account_number_error);
        TextView ibanErrorView = (TextView) view.findViewById(ViewIds.withdrawal_iban_error);
        TextView abaOrSwiftErrorView = (TextView) view.findViewById(ViewIds.withdrawal_aba_swift_error);
        TextView nameErrorView = (TextView) view.findViewById(ViewIds.withdrawal_name_error);
        TextView commentErrorView = (TextView) view.findViewById(ViewIds.withdrawal_comment_error);

        // Done on the last field acts as a submit shortcut: the keyboard is hidden first, then the
        // data holder is asked to submit. Returning true consumes the Done action; any other
        // action returns false so the default editor handling still applies.
        commentField.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getApp().hideKeyboard(commentField);
                dataHolder.requestSubmitClick();
                return true;
            }
            return false;
        });

        // Every watcher below follows the same pattern: store the new text in the transfer object,
        // then clear this field's error so a stale message disappears while the user types. They
        // rely on validatorMap already holding this field's entry when the text changes, because
        // the result of get is used without a null check.
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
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

        // The spinner is filled from Countries.SORTED_COUNTRIES. Each item's label comes from the
        // title id stored for that country in Countries.COUNTRIES, and a selection writes the enum
        // value itself, not a display string, into the transfer object.
        MarketsTextFieldUtils.initSpinnerField(context, view, ViewIds.bank_country_spinner, Countries.SORTED_COUNTRIES,
                new MarketsTextFieldUtils.SpinnerSelectCallBack<MarketsCountryEnum>() {
                    @Override
                    public int getTitleId(MarketsCountryEnum country) {
                        return Countries.COUNTRIES.get(country).getTitleId();
                    }

                    @Override
                    public void onItemSelected(MarketsCountryEnum country) {
                        getWithdrawalTO().setBankCountry(country);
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

        ibanField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setIban(s.toString());
                validatorMap.get(ibanField).clearError();
            }
        });

        abaOrSwiftField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setAbaOrSwift(s.toString());
                validatorMap.get(abaOrSwiftField).clearError();
            }
        });

        // One error-string provider is shared by every validator built in the getValidators
        // overrides below; the anonymous classes capture it as an effectively final local.
        FieldValidationErrorStringProvider errorProvider = new MarketsFieldValidationErrorStringProvider(context);

        // The empty-value check runs alongside a second amount check. The feature flag is read
        // inside getValidators, so the choice follows the application properties at each call
        // rather than at construction time. With automatic withdrawal enabled AmountValidator is
        // used; otherwise ClientSideAmountValidator is used, which is also given the current
        // account.
        final EditTextFieldContainer amountContainer = new EditTextFieldContainer(amountField, amountErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] {
                        new WithdrawalEmptyValueValidator(errorProvider,
                                context.getString(StringResourceIds.withdrawal_hint_amount)),
                        getApp().getProperties()
                                .isFeatureEnabled("automatic.withdrawal.enabled") ?
                                new AmountValidator(errorProvider) :
                                new ClientSideAmountValidator(errorProvider, getApp().getAccount())
                };
            }
        };
        // Registering with the data holder lets it reach this container as a validation listener;
        // storing it in validatorMap lets the amount watcher clear its error.
        dataHolder.addValidationListener(amountContainer);
        validatorMap.put(amountField, amountContainer);

        // The bank name gets BankNameValidator as its second check, while the bank address,
        // account number, IBAN, ABA/SWIFT and name fields below all use WithdrawalSizeValidator.
        final EditTextFieldContainer bankNameContainer = new EditTextFieldContainer(bankNameField, bankNameErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] {
                        new WithdrawalEmptyValueValidator(errorProvider,
                                context.getString(StringResourceIds.withdrawal_hint_bank_name)),
                        new BankNameValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(bankNameContainer);
        validatorMap.put(bankNameField, bankNameContainer);

        // Each empty-value validator is given the field's hint string, read from resources at the
        // moment getValidators is called.
        final EditTextFieldContainer bankAddressContainer = new EditTextFieldContainer(bankAddressField, bankAddressErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] {
                        new WithdrawalEmptyValueValidator(errorProvider,
                                context.getString(StringResourceIds.withdrawal_hint_bank_address)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(bankAddressContainer);
        validatorMap.put(bankAddressField, bankAddressContainer);

        // Same two-step check as the bank address field, with the account-number hint passed to
        // the empty-value validator.
        final EditTextFieldContainer accountNumberContainer = new EditTextFieldContainer(accountNumberField, accountNumberErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] {
                        new WithdrawalEmptyValueValidator(errorProvider,
                                context.getString(StringResourceIds.withdrawal_hint_account_number)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(accountNumberContainer);
        validatorMap.put(accountNumberField, accountNumberContainer);

        // Same two-step check as the other text fields, with the IBAN hint passed to the
        // empty-value validator.
        final EditTextFieldContainer ibanContainer = new EditTextFieldContainer(ibanField, ibanErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] {
                        new WithdrawalEmptyValueValidator(errorProvider,
                                context.getString(StringResourceIds.withdrawal_hint_iban)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(ibanContainer);
        validatorMap.put(ibanField, ibanContainer);

        // The ABA or SWIFT field holds either code; it is validated like the other text fields,
        // with its own hint.
        final EditTextFieldContainer abaOrSwiftNumberContainer = new EditTextFieldContainer(abaOrSwiftField, abaOrSwiftErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] {
                        new WithdrawalEmptyValueValidator(errorProvider,
                                context.getString(StringResourceIds.withdrawal_hint_aba_swift_number)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(abaOrSwiftNumberContainer);
        validatorMap.put(abaOrSwiftField, abaOrSwiftNumberContainer);

        // The name field follows the same empty-then-size pattern as the bank detail fields.
        final EditTextFieldContainer nameContainer = new EditTextFieldContainer(nameField, nameErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] {
                        new WithdrawalEmptyValueValidator(errorProvider,
                                context.getString(StringResourceIds.withdrawal_hint_name)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(nameContainer);
        validatorMap.put(nameField, nameContainer);

        // The comment has no WithdrawalEmptyValueValidator, unlike every other field in this form;
        // only CommentValidator checks it.
        final EditTextFieldContainer commentContainer = new EditTextFieldContainer(commentField, commentErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] {
                        new CommentValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(commentContainer);
        validatorMap.put(commentField, commentContainer);

        // Runs after initSpinnerField has set up the spinner, so the spinner is already populated
        // with the country list when the default position is set.
        applyDefaultValues();
    }

    /**
     * Reads the current user's profile from the application registry and selects the spinner entry
     * for the user's country, using the position that Countries.getCountriesPosition returns for
     * it.
     */
    private void applyDefaultValues() {
        final UserInfoLO userInfo = UserInfoLO.getInstance(getApp().getRegistry());
        final UserDataTO userData = userInfo.getUserInfo().getUserData();
        bankCountrySpinner.setSelection(Countries.getCountriesPosition(userData.getCountry()));
    }

    /**
     * Casts the data holder's generic withdrawal object to the wire-transfer type; if the holder
     * contains a different withdrawal method's object, the cast throws ClassCastException on the
     * first watcher or spinner callback.
     */
    private WithdrawalMethodWireTransferTO getWithdrawalTO() {
        return (WithdrawalMethodWireTransferTO) dataHolder.getWithdrawalTO();
    }

    /**
     * Narrows the return type to MarketsApplication so the code above can call hideKeyboard,
     * getProperties, getAccount and getRegistry without a cast at each call site.
     */
    @Override
    protected MarketsApplication getApp() {
        return (MarketsApplication)super.getApp();
    }
}
