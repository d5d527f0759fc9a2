/*
 * Wires a withdrawal form's amount, email, name and comment inputs to the WithdrawalMethodPayPalTO
 * kept in the shared WithdrawalDataHolder. A text watcher on each input pushes the current text
 * into the transfer object and clears that input's error. Each input also gets an
 * EditTextFieldContainer listing its validators, registered with the data holder and indexed by
 * view in validatorMap. The comment field's done action closes the keyboard and calls
 * requestSubmitClick. Setup must complete in the constructor before the user types, since the
 * watchers need the map entries made at its end.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodPayPalTO;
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
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalSizeValidator;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.LinkedHashMap;
import java.util.Map;

public class WithdrawalPayPalViewHolder extends SimpleViewHolder {
    private final ButtonEditText amountField;
    private final ButtonEditText emailField;
    private final ButtonEditText nameField;
    private final ButtonEditText commentField;

    /**
     * Its initializer runs between super(...) and the constructor body, which is why the listeners
     * below can capture dataHolder directly.
     */
    private final WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);
    /**
     * Holds one container per input view, keyed by the view itself, so a watcher can clear errors
     * without keeping a separate reference to its container.
     */
    private final Map<View, FieldValueContainer> validatorMap = new LinkedHashMap<View, FieldValueContainer>();

    public WithdrawalPayPalViewHolder(final Context context, View root, UIEventListener listener) {
        super(context, root, listener);

        // findViewById results are cast without checks; these ids must name ButtonEditText inputs
        // and the error ids TextViews in the layout.
        amountField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_amount);
        emailField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_email);
        nameField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_name);
        commentField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_comment);

        TextView amountErrorView = (TextView) root.findViewById(ViewIds.withdrawal_amount_error);
        TextView emailErrorView = (TextView) root.findViewById(ViewIds.withdrawal_email_error);
        TextView nameErrorView = (TextView) root.findViewById(ViewIds.withdrawal_name_error);
        TextView commentErrorView = (TextView) root.findViewById(ViewIds.withdrawal_comment_error);

        // IME_ACTION_DONE on the comment field acts as a submit shortcut and is consumed with
        // true; other actions return false and fall through.
        commentField.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getApp().hideKeyboard(commentField);
                dataHolder.requestSubmitClick();
                return true;
            }
            return false;
        });

        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Writes the untrimmed, unparsed text; parsing and limits are left to the
                // validators in the amount container.
                getWithdrawalTO().setAmount(editable.toString());
                // The watcher clears the error on every edit, so an old message disappears as soon
                // as the user changes the amount.
                validatorMap.get(amountField).clearError();
            }
        });

        emailField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The email on the transfer object always mirrors the field's full text, including
                // a partly typed address such as "a@".
                getWithdrawalTO().setEmail(editable.toString());
                // Depends on the email container being put into validatorMap later in this
                // constructor.
                validatorMap.get(emailField).clearError();
            }
        });

        nameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setName(editable.toString());
                validatorMap.get(nameField).clearError();
            }
        });

        commentField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setComment(editable.toString());
                validatorMap.get(commentField).clearError();
            }
        });


        // A single context-backed provider supplies error texts to the validators of all four
        // containers.
        final FieldValidationErrorStringProvider errorStringProvider = new MarketsFieldValidationErrorStringProvider(context);
        EditTextFieldContainer amountFieldContainer = new EditTextFieldContainer(amountField, amountErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                // A new validator array is built per call, so the "automatic.withdrawal.enabled"
                // flag and the account given to ClientSideAmountValidator are read when validation
                // asks for them, not at construction.
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_hint_amount)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled") ? new AmountValidator(errorStringProvider)
                                : new ClientSideAmountValidator(errorStringProvider,getApp().getAccount())
                };
            }
        };
        dataHolder.addValidationListener(amountFieldContainer);
        validatorMap.put(amountField, amountFieldContainer);


        EditTextFieldContainer emailFieldContainer = new EditTextFieldContainer(emailField, emailErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                // Empty, size and pattern checks run in this order, with the sign_up_hint_email
                // string passed to the empty check.
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.sign_up_hint_email)),
                        new EmailSizeValidator(errorStringProvider),
                        new EmailPatternValidator(errorStringProvider)};
            }
        };
        // Registration with the data holder links these rules to it; the following map put serves
        // only the watcher's error clearing.
        dataHolder.addValidationListener(emailFieldContainer);
        validatorMap.put(emailField, emailFieldContainer);

        EditTextFieldContainer nameFieldContainer = new EditTextFieldContainer(nameField, nameErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                // The name must pass the empty check with the name hint and then
                // WithdrawalSizeValidator.
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_hint_name)),
                        new WithdrawalSizeValidator(errorStringProvider)};
            }
        };
        dataHolder.addValidationListener(nameFieldContainer);
        validatorMap.put(nameField, nameFieldContainer);

        EditTextFieldContainer commentFieldContainer = new EditTextFieldContainer(commentField, commentErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                // The comment has only CommentValidator, without the empty check used for the
                // other inputs.
                return new FieldValueValidator[]{
                        new CommentValidator(errorStringProvider)
                };
            }
        };
        dataHolder.addValidationListener(commentFieldContainer);
        validatorMap.put(commentField, commentFieldContainer);
    }

    private WithdrawalMethodPayPalTO getWithdrawalTO() {
        // Requires the data holder's current transfer object to be a WithdrawalMethodPayPalTO, or
        // every watcher's update throws ClassCastException.
        return (WithdrawalMethodPayPalTO) dataHolder.getWithdrawalTO();
    }

    @Override
    protected MarketsApplication getApp() {
        // Casts the base application so hideKeyboard, getProperties and getAccount are reachable;
        // it fails if the application is not a MarketsApplication.
        return (MarketsApplication) super.getApp();
    }
}
