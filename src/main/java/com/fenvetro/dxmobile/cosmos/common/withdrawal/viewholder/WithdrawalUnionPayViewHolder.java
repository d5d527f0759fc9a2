/*
 * Binds the UnionPay withdrawal form: each of the eleven text fields copies its text into the
 * UnionPay transfer object held by the shared WithdrawalDataHolder, and clears its own error
 * whenever it changes. Each field is also paired with an EditTextFieldContainer that carries its
 * validators and error view. Every container is registered with the data holder as a validation
 * listener and stored in validatorMap under its field. Pressing Done on the comment field hides
 * the keyboard and asks the data holder to submit. The holder works only while the data holder's
 * transfer object is a WithdrawalMethodUnionPayTO.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUnionPayTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.ChinisePatternValidator;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.ClientSideAmountValidator;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.CommentValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalEmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalSizeValidator;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.LinkedHashMap;
import java.util.Map;

public class WithdrawalUnionPayViewHolder extends SimpleViewHolder {
    private final ButtonEditText amountField;

    private final ButtonEditText firstNameField;
    private final ButtonEditText lastNameField;
    private final ButtonEditText addressField;
    private final ButtonEditText cityField;
    private final ButtonEditText zipCodeField;
    private final ButtonEditText phoneField;
    private final ButtonEditText bankNameField;
    private final ButtonEditText bankDetailsField;
    private final ButtonEditText accountField;
    private final ButtonEditText commentField;
    /**
     * Resolved in the field initializer, which runs after super(...) returns and before the
     * constructor body, so the listeners and containers below can use it; this one data holder
     * receives every validation listener and the submit request.
     */
    private final WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);
    /**
     * Maps each input field to its validation container so a text watcher can clear that field's
     * error; LinkedHashMap keeps registration order, amount first and comment last.
     */
    private final Map<View, FieldValueContainer> validatorMap = new LinkedHashMap<>();

    public WithdrawalUnionPayViewHolder(Context context, View v, UIEventListener uiEventListener) {
        super(context, v, uiEventListener);

        amountField = v.findViewById(ViewIds.withdrawal_amount);
        firstNameField = v.findViewById(ViewIds.withdrawal_first_name);
        lastNameField = v.findViewById(ViewIds.withdrawal_last_name);
        addressField = v.findViewById(ViewIds.withdrawal_address);
        cityField = v.findViewById(ViewIds.withdrawal_city);
        zipCodeField = v.findViewById(ViewIds.withdrawal_zip_code);
        phoneField = v.findViewById(ViewIds.withdrawal_phone);
        bankNameField = v.findViewById(ViewIds.withdrawal_bank_name);
        bankDetailsField = v.findViewById(ViewIds.withdrawal_bank_details);
        accountField = v.findViewById(ViewIds.withdrawal_account_number);
        commentField = v.findViewById(ViewIds.withdrawal_comment);
        TextView amountErrorView = v.findViewById(ViewIds.withdrawal_amount_error);
        TextView firstNameErrorView = v.findViewById(ViewIds.withdrawal_first_name_error);
        TextView lastNameErrorView = v.findViewById(ViewIds.withdrawal_last_name_error);
        TextView addressErrorView = v.findViewById(ViewIds.withdrawal_address_error);
        TextView cityErrorView = v.findViewById(ViewIds.withdrawal_city_error);
        TextView zipCodeErrorView = v.findViewById(ViewIds.withdrawal_zip_code_error);
        TextView phoneErrorView = v.findViewById(ViewIds.withdrawal_phone_error);
        TextView bankNameErrorView = v.findViewById(ViewIds.withdrawal_bank_name_error);
        TextView bankDetailsErrorView = v.findViewById(ViewIds.withdrawal_bank_details_error);
        TextView accountNumberErrorView = v.findViewById(ViewIds.withdrawal_account_number_error);
        TextView commentErrorView = v.findViewById(ViewIds.withdrawal_comment_error);
        // Done on the comment field submits the form: the keyboard is hidden first, and returning
        // true consumes the action; any other IME action returns false so the default handling
        // still runs.
        commentField.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (getApp()).hideKeyboard(commentField);
                dataHolder.requestSubmitClick();
                return true;
            } else {
                return false;
            }
        });
        // Each watcher writes the whole current text into the transfer object, unparsed and
        // untrimmed, then clears the field's error so a stale message disappears as soon as the
        // user edits. The validatorMap lookup runs only when the text changes and relies on the
        // container put into the map further down this constructor; a watched field with no map
        // entry would make get return null.
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setAmount(s.toString());
                validatorMap.get(amountField).clearError();
            }
        });

        firstNameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setFirstName(s.toString());
                validatorMap.get(firstNameField).clearError();
            }
        });
        lastNameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setLastName(s.toString());
                validatorMap.get(lastNameField).clearError();
            }
        });
        addressField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setAddress(s.toString());
                validatorMap.get(addressField).clearError();
            }
        });
        cityField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setCity(s.toString());
                validatorMap.get(cityField).clearError();
            }
        });
        zipCodeField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setZipCode(s.toString());
                validatorMap.get(zipCodeField).clearError();
            }
        });
        phoneField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setPhone(s.toString());
                validatorMap.get(phoneField).clearError();
            }
        });
        bankNameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setBankName(s.toString());
                validatorMap.get(bankNameField).clearError();
            }
        });
        bankDetailsField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setBankDetails(s.toString());
                validatorMap.get(bankDetailsField).clearError();
            }
        });
        accountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setAccountNumber(s.toString());
                validatorMap.get(accountField).clearError();
            }
        });
        commentField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setComment(s.toString());
                validatorMap.get(commentField).clearError();
            }
        });

        // One error-string provider, built from the context, is shared by every validator created
        // below.
        FieldValidationErrorStringProvider provider = new MarketsFieldValidationErrorStringProvider(context);

        // Amount is checked for emptiness first, given the amount hint string, then by a validator
        // chosen from a feature flag: AmountValidator when automatic.withdrawal.enabled is on,
        // otherwise ClientSideAmountValidator bound to the current account. The flag and account
        // are read on each call to getValidators, not once at construction.
        EditTextFieldContainer amountFieldContainer = new EditTextFieldContainer(amountField, amountErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(provider, context.getString(StringResourceIds.withdrawal_hint_amount)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled")
                                ? new AmountValidator(provider)
                                : new ClientSideAmountValidator(provider, getApp().getAccount())
                };
            }
        };
        // Every container gets both steps, registration with the data holder and an entry in
        // validatorMap; the watchers above depend on the map entry.
        dataHolder.addValidationListener(amountFieldContainer);
        validatorMap.put(amountField, amountFieldContainer);

        // These six free-text fields each get a single ChinisePatternValidator, with no
        // empty-value or size validator in their list, unlike zip code, phone and account number.
        addChineseValidator(firstNameField, firstNameErrorView, provider);
        addChineseValidator(lastNameField, lastNameErrorView, provider);
        addChineseValidator(addressField, addressErrorView, provider);
        addChineseValidator(cityField, cityErrorView, provider);
        addChineseValidator(bankNameField, bankNameErrorView, provider);
        addChineseValidator(bankDetailsField, bankDetailsErrorView, provider);

        // Zip code, phone and account number share the same pair: an empty-value check given the
        // field's own hint string, then WithdrawalSizeValidator.
        EditTextFieldContainer zipFieldContainer = new EditTextFieldContainer(zipCodeField, zipCodeErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(provider, context.getString(StringResourceIds.withdrawal_hint_zip_code)),
                        new WithdrawalSizeValidator(provider)
                };
            }
        };
        dataHolder.addValidationListener(zipFieldContainer);
        validatorMap.put(zipCodeField, zipFieldContainer);

        EditTextFieldContainer phoneFieldContainer = new EditTextFieldContainer(phoneField, phoneErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(provider, context.getString(StringResourceIds.withdrawal_hint_phone)),
                        new WithdrawalSizeValidator(provider)
                };
            }
        };
        dataHolder.addValidationListener(phoneFieldContainer);
        validatorMap.put(phoneField, phoneFieldContainer);

        EditTextFieldContainer accountFieldContainer = new EditTextFieldContainer(accountField, accountNumberErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(provider, context.getString(StringResourceIds.withdrawal_hint_account_number)),
                        new WithdrawalSizeValidator(provider)
                };
            }
        };
        dataHolder.addValidationListener(accountFieldContainer);
        validatorMap.put(accountField, accountFieldContainer);

        // The comment has only CommentValidator, with no empty-value check in its list.
        EditTextFieldContainer commentFieldContainer = new EditTextFieldContainer(commentField, commentErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new CommentValidator(provider)
                };
            }
        };
        dataHolder.addValidationListener(commentFieldContainer);
        validatorMap.put(commentField, commentFieldContainer);

    }

    /**
     * Narrows the inherited application to MarketsApplication so hideKeyboard, getProperties and
     * getAccount can be called without a cast at each use; the cast throws ClassCastException if
     * the application is of another type.
     */
    @Override
    protected MarketsApplication getApp() {
        return ((MarketsApplication) super.getApp());
    }

    /**
     * Builds a container that validates editText with ChinisePatternValidator alone and reports
     * into errorView. It then registers the container with the data holder and in validatorMap
     * under editText, the same two steps the inline containers take.
     */
    private void addChineseValidator(ButtonEditText editText, TextView errorView, FieldValidationErrorStringProvider errorProvider) {
        EditTextFieldContainer firstNameFieldContainer = new EditTextFieldContainer(editText, errorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new ChinisePatternValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(firstNameFieldContainer);
        validatorMap.put(editText, firstNameFieldContainer);
    }

    /**
     * Fetched from the data holder on every call rather than cached, so setters always write into
     * whichever transfer object the holder currently has; the cast throws ClassCastException if
     * that object is not a WithdrawalMethodUnionPayTO.
     */
    private WithdrawalMethodUnionPayTO getWithdrawalTO() {
        return (WithdrawalMethodUnionPayTO) dataHolder.getWithdrawalTO();
    }
}
