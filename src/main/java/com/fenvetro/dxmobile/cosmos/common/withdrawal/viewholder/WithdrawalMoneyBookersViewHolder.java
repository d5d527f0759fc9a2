/*
 * Keeps a withdrawal form's amount, email, name and comment inputs in step with the
 * WithdrawalMethodMoneybookersTO held by the shared WithdrawalDataHolder, and gives each input a
 * validator container. Every text change copies the field's full text into the transfer object and
 * clears that field's shown error. The containers are registered with the data holder as
 * validation listeners and carry the rules that check the values. Pressing the keyboard's done
 * action in the comment field hides the keyboard and asks the data holder for a submit. All wiring
 * happens in the constructor, which must finish before any typing because the watchers read their
 * containers from validatorMap.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodMoneybookersTO;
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

public class WithdrawalMoneyBookersViewHolder extends SimpleViewHolder {
    private final ButtonEditText amountField;
    private final ButtonEditText moneyBookersEmail;
    private final ButtonEditText nameField;
    private final ButtonEditText commentField;

    /**
     * Instance field initializers run right after the SimpleViewHolder constructor returns and
     * before the rest of this constructor, so dataHolder is already set when the listeners below
     * capture it.
     */
    private final WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);
    /**
     * Maps each input view to its validator container so a text watcher can clear that field's
     * error; it is filled at the end of the constructor in the order amount, email, name, comment.
     */
    private final Map<View, FieldValueContainer> validatorMap = new LinkedHashMap<View, FieldValueContainer>();

    public WithdrawalMoneyBookersViewHolder(final Context context, View root, UIEventListener listener) {
        super(context, root, listener);
        // The casts expect these layout ids to resolve to ButtonEditText views, and the error ids
        // below to TextViews; any other widget type throws ClassCastException here.
        amountField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_amount);
        moneyBookersEmail = (ButtonEditText) root.findViewById(ViewIds.withdrawal_email);
        nameField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_name);
        commentField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_comment);

        TextView amountErrorView = (TextView) root.findViewById(ViewIds.withdrawal_amount_error);
        TextView emailErrorView = (TextView) root.findViewById(ViewIds.withdrawal_email_error);
        TextView nameErrorView = (TextView) root.findViewById(ViewIds.withdrawal_name_error);
        TextView commentErrorView = (TextView) root.findViewById(ViewIds.withdrawal_comment_error);

        // Only IME_ACTION_DONE is handled: returning true marks the action consumed, while false
        // for any other action id leaves it to the editor's default handling.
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
                // The transfer object is fetched again from dataHolder on each change and receives
                // the raw, unparsed text; typing "1" then "0" calls setAmount("1") and then
                // setAmount("10").
                getWithdrawalTO().setAmount(editable.toString());
                // The container fetched here is only put into validatorMap near the end of this
                // constructor, so this watcher depends on that registration. Clearing on every
                // edit removes a shown error as soon as the value changes.
                validatorMap.get(amountField).clearError();
            }
        });

        moneyBookersEmail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setEmail(editable.toString());
                validatorMap.get(moneyBookersEmail).clearError();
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


        // One provider, built from the context, supplies the error texts for every validator of
        // all four containers.
        final FieldValidationErrorStringProvider errorStringProvider = new MarketsFieldValidationErrorStringProvider(context);
        EditTextFieldContainer amountFieldContainer = new EditTextFieldContainer(amountField, amountErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                // A fresh validator array is built on each call, with the empty check first; it
                // receives the amount hint string.
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_hint_amount)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled") ? new AmountValidator(errorStringProvider)
                                : new ClientSideAmountValidator(errorStringProvider, getApp().getAccount())
                };
            }
        };
        // Registering as a validation listener is the only link between this container and the
        // data holder; the map entry on the next line serves only the error clearing in the text
        // watcher.
        dataHolder.addValidationListener(amountFieldContainer);
        validatorMap.put(amountField, amountFieldContainer);


        EditTextFieldContainer emailFieldContainer = new EditTextFieldContainer(moneyBookersEmail, emailErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                // The email is checked for emptiness, then size, then pattern, with the
                // withdrawal_skrill_email string passed to the empty check.
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_skrill_email)),
                        new EmailSizeValidator(errorStringProvider),
                        new EmailPatternValidator(errorStringProvider)};
            }
        };
        dataHolder.addValidationListener(emailFieldContainer);
        validatorMap.put(moneyBookersEmail, emailFieldContainer);

        EditTextFieldContainer nameFieldContainer = new EditTextFieldContainer(nameField, nameErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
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
                // Only CommentValidator is listed, with no WithdrawalEmptyValueValidator as the
                // other three inputs have.
                return new FieldValueValidator[]{
                        new CommentValidator(errorStringProvider)
                };
            }
        };
        dataHolder.addValidationListener(commentFieldContainer);
        validatorMap.put(commentField, commentFieldContainer);
    }

    private WithdrawalMethodMoneybookersTO getWithdrawalTO() {
        // The cast assumes the data holder currently holds a WithdrawalMethodMoneybookersTO; any
        // other withdrawal method object makes every text watcher throw ClassCastException.
        return (WithdrawalMethodMoneybookersTO) dataHolder.getWithdrawalTO();
    }

    @Override
    protected MarketsApplication getApp() {
        // Narrows the return type so hideKeyboard, getProperties and getAccount can be called
        // without casts; the application behind super.getApp() must be a MarketsApplication.
        return (MarketsApplication) super.getApp();
    }
}
