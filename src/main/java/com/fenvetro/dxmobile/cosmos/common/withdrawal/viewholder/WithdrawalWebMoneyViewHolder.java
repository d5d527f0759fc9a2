/*
 * Binds the WebMoney withdrawal form with four fields (amount, WebMoney id, name and comment) in
 * the same way as the UnionPay holder. Each field's watcher copies its text into the WebMoney
 * transfer object held by the shared WithdrawalDataHolder and clears that field's error. Each
 * field also gets an EditTextFieldContainer that is registered with the data holder and stored in
 * validatorMap. Done on the comment field hides the keyboard and requests submit.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWebMoneyTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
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

public class WithdrawalWebMoneyViewHolder extends SimpleViewHolder {

    private final ButtonEditText amountField;
    private final ButtonEditText webMoneyIdField;
    private final ButtonEditText nameField;
    private final ButtonEditText commentField;
    /**
     * Set in the field initializer after super(...) returns, so it is ready before the constructor
     * body attaches listeners and the submit action.
     */
    private final WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);
    /**
     * Field-to-container lookup the watchers use to clear an error; insertion order follows
     * registration, amount first and comment last.
     */
    private final Map<View, FieldValueContainer> validatorMap = new LinkedHashMap<>();

    public WithdrawalWebMoneyViewHolder(Context context, View v, UIEventListener uiEventListener) {
        super(context, v, uiEventListener);

        amountField = v.findViewById(ViewIds.withdrawal_amount);
        webMoneyIdField = v.findViewById(ViewIds.withdrawal_web_money_id);
        nameField = v.findViewById(ViewIds.withdrawal_name);
        commentField = v.findViewById(ViewIds.withdrawal_comment);
        TextView amountErrorView = v.findViewById(ViewIds.withdrawal_amount_error);
        TextView webMoneyIdErrorView = v.findViewById(ViewIds.withdrawal_web_money_id_error);
        TextView nameErrorView = v.findViewById(ViewIds.withdrawal_name_error);
        TextView commentErrorView = v.findViewById(ViewIds.withdrawal_comment_error);

        // Done consumes the action and submits after hiding the keyboard; other IME actions return
        // false and fall through to default handling.
        commentField.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (getApp()).hideKeyboard(commentField);
                dataHolder.requestSubmitClick();
                return true;
            } else {
                return false;
            }
        });

        // The watcher stores the raw text as the amount, then clears the error; its map lookup
        // relies on the amount container being put into validatorMap later in this constructor,
        // and a missing entry would make get return null.
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setAmount(s.toString());
                validatorMap.get(amountField).clearError();
            }
        });

        // Every field follows the same order: write into the transfer object first, then clear the
        // error shown under that field.
        webMoneyIdField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setWebMoneyId(s.toString());
                validatorMap.get(webMoneyIdField).clearError();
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

        // A single provider instance serves every validator in this form.
        FieldValidationErrorStringProvider errorProvider = new MarketsFieldValidationErrorStringProvider(context);


        // The amount validator is chosen on each getValidators call. With
        // automatic.withdrawal.enabled on it is AmountValidator; otherwise it is
        // ClientSideAmountValidator bound to the account current at that call. The empty-value
        // check, given the amount hint string, always comes first in the list.
        EditTextFieldContainer amountFieldContainer = new EditTextFieldContainer(amountField, amountErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorProvider, context.getString(StringResourceIds.withdrawal_hint_amount)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled")
                                ? new AmountValidator(errorProvider)
                                : new ClientSideAmountValidator(errorProvider, getApp().getAccount())
                };
            }
        };
        dataHolder.addValidationListener(amountFieldContainer);
        validatorMap.put(amountField, amountFieldContainer);

        // WebMoney id and name both get an empty-value check given their own hint string, followed
        // by WithdrawalSizeValidator.
        EditTextFieldContainer webMoneyIdFieldContainer = new EditTextFieldContainer(webMoneyIdField, webMoneyIdErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorProvider, context.getString(StringResourceIds.withdrawal_hint_web_money_id)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(webMoneyIdFieldContainer);
        validatorMap.put(webMoneyIdField, webMoneyIdFieldContainer);

        EditTextFieldContainer nameFieldContainer = new EditTextFieldContainer(nameField, nameErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorProvider, context.getString(StringResourceIds.withdrawal_hint_name)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(nameFieldContainer);
        validatorMap.put(nameField, nameFieldContainer);

        // The comment carries only CommentValidator, with no empty-value check in its list.
        EditTextFieldContainer commentFieldContainer = new EditTextFieldContainer(commentField, commentErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new CommentValidator(errorProvider)};
            }
        };
        dataHolder.addValidationListener(commentFieldContainer);
        validatorMap.put(commentField, commentFieldContainer);
    }

    /**
     * Narrows the inherited application so hideKeyboard, getProperties and getAccount are
     * available without casts; an application of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    protected MarketsApplication getApp() {
        return ((MarketsApplication) super.getApp());
    }

    /**
     * Read from the data holder on each call, so writes go to its current transfer object; throws
     * ClassCastException if that object is not a WithdrawalMethodWebMoneyTO.
     */
    private WithdrawalMethodWebMoneyTO getWithdrawalTO() {
        return (WithdrawalMethodWebMoneyTO) dataHolder.getWithdrawalTO();
    }
}
