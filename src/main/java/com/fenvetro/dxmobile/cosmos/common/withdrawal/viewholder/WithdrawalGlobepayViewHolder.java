/*
 * Binds the Globepay withdrawal form: amount, Globepay account email and comment. Each edit is
 * written into the Globepay withdrawal TO held by the shared WithdrawalDataHolder, and that
 * field's error is cleared. Each field gets a validation container. The container is registered
 * with the data holder and also stored in validatorMap under its view, so the text listeners can
 * find it. Unlike the card form, this holder takes no update data and has no picker.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodGlobepayTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EmailPatternValidator;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.ClientSideAmountValidator;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.CommentValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmailSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalEmptyValueValidator;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  UI component that wraps business logic of withdraw to Globepay Account related views.
 */
public class WithdrawalGlobepayViewHolder extends SimpleViewHolder {

    private final ButtonEditText amountField;
    private final ButtonEditText globepayEmail;
    private final ButtonEditText commentField;

    /**
     * The TO filled here is kept in this shared holder, not in the view holder.
     */
    private final WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);

    /**
     * Maps each input view to its container. The watchers below fetch the container here to clear
     * its error, so each watched view must have an entry.
     */
    private final Map<View, FieldValueContainer> validatorMap = new LinkedHashMap<View, FieldValueContainer>();


    public WithdrawalGlobepayViewHolder(final Context context, View root, UIEventListener listener) {
        super(context, root, listener);

        amountField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_amount);
        globepayEmail = (ButtonEditText) root.findViewById(ViewIds.withdrawal_email);
        commentField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_comment);

        final TextView amountErrorField = (TextView) root.findViewById(ViewIds.withdrawal_amount_error);
        final TextView emailErrorField = (TextView) root.findViewById(ViewIds.withdrawal_email_error);
        final TextView commentErrorField = (TextView) root.findViewById(ViewIds.withdrawal_comment_error);

        // Done on the comment field, the last input, closes the keyboard and requests a submit
        // click from the data holder. Returning true consumes that action; other actions return
        // false.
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

        // The text is copied into the TO on every change, and the amount's error is hidden while
        // the user edits.
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setAmount(s.toString());
                validatorMap.get(amountField).clearError();
            }
        });
        // The TO always holds the current email text, and any shown email error is cleared while
        // typing.
        globepayEmail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setEmail(s.toString());
                validatorMap.get(globepayEmail).clearError();
            }
        });
        // The comment is kept in sync with the TO in the same way, and its error is cleared on
        // each change.
        commentField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setComment(s.toString());
                validatorMap.get(commentField).clearError();
            }
        });

        final FieldValidationErrorStringProvider errorProvider =
                new MarketsFieldValidationErrorStringProvider(context);

        // The validators are rebuilt on each call, so the automatic-withdrawal flag and the
        // account are read when validation runs. The emptiness check comes first. With the flag
        // off, the amount is also capped by the account's available-for-withdrawal value.
        EditTextFieldContainer amountContainer = new EditTextFieldContainer(amountField, amountErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorProvider, context.getString(StringResourceIds.withdrawal_hint_amount)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled")
                                ? new AmountValidator(errorProvider) : new ClientSideAmountValidator(errorProvider, getApp().getAccount())
                };
            }
        };
        dataHolder.addValidationListener(amountContainer);
        validatorMap.put(amountField, amountContainer);


        // The email is checked in this order: present, within the size rule, and matching the
        // email pattern.
        EditTextFieldContainer emailContainer = new EditTextFieldContainer(globepayEmail, emailErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorProvider, context.getString(StringResourceIds.account_settings_email)),
                        new EmailSizeValidator(errorProvider),
                        new EmailPatternValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(emailContainer);
        validatorMap.put(globepayEmail, emailContainer);

        // The comment is checked only by the comment rule; an empty comment is not rejected here.
        EditTextFieldContainer commentContainer = new EditTextFieldContainer(commentField, commentErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new CommentValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(commentContainer);
        validatorMap.put(commentField, commentContainer);
    }

    /**
     * Casts the shared TO, which must be a Globepay withdrawal method while this form is shown;
     * any other type throws ClassCastException.
     */
    private WithdrawalMethodGlobepayTO getWithdrawalTO() {
        return (WithdrawalMethodGlobepayTO) dataHolder.getWithdrawalTO();
    }

    /**
     * Narrows the application type so the keyboard helpers, feature properties and account can be
     * reached.
     */
    @Override
    protected MarketsApplication getApp() {
        return (MarketsApplication) super.getApp();
    }
}
