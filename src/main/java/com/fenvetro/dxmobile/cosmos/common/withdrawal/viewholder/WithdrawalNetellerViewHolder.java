/*
 * Binds a withdrawal form's amount, Neteller id, name and comment inputs to the
 * WithdrawalMethodNetellerTO kept by the shared WithdrawalDataHolder. Each keystroke writes the
 * whole field text into the matching setter of that transfer object and clears the error shown for
 * the field. A validator container per input is handed to the data holder through
 * addValidationListener and also stored in validatorMap, which the watchers use to reach it. The
 * done action on the comment keyboard hides the keyboard and requests a submit from the data
 * holder.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodNetellerTO;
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

public class WithdrawalNetellerViewHolder extends SimpleViewHolder {
    private final ButtonEditText amountField;
    private final ButtonEditText netellerIdField;
    private final ButtonEditText nameField;
    private final ButtonEditText commentField;

    /**
     * Assigned by its initializer once the superclass constructor has returned, so it is ready
     * before any listener in the constructor body captures it.
     */
    private final WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);
    /**
     * Lets each text watcher find the container of its own view; entries are only added after all
     * the watchers are attached.
     */
    private final Map<View, FieldValueContainer> validatorMap = new LinkedHashMap<View, FieldValueContainer>();

    public WithdrawalNetellerViewHolder(final Context context, View root, UIEventListener listener) {
        super(context, root, listener);

        // Each lookup is cast directly, so the layout must supply ButtonEditText views for the
        // inputs and TextViews for the error ids.
        amountField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_amount);
        netellerIdField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_net_teller_id);
        nameField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_name);
        commentField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_comment);

        TextView amountErrorView = (TextView) root.findViewById(ViewIds.withdrawal_amount_error);
        TextView netellerIdErrorView = (TextView) root.findViewById(ViewIds.withdrawal_net_teller_id_error);
        TextView nameErrorView = (TextView) root.findViewById(ViewIds.withdrawal_name_error);
        TextView commentErrorView = (TextView) root.findViewById(ViewIds.withdrawal_comment_error);

        // Returning true consumes the done action after the submit request; any other action id
        // returns false so the editor handles it as usual.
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
                // The amount is stored as typed, not parsed; clearing the input leaves
                // setAmount("") on the transfer object.
                getWithdrawalTO().setAmount(editable.toString());
                validatorMap.get(amountField).clearError();
            }
        });

        netellerIdField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Every change replaces the Neteller id on the transfer object with the field's
                // full current text; "AB" followed by a deleted "B" ends with setNetellerId("A").
                getWithdrawalTO().setNetellerId(editable.toString());
                // validatorMap.get only finds this container because it is put into the map
                // further down in the same constructor.
                validatorMap.get(netellerIdField).clearError();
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


        // Shared by all four containers so their validators draw error texts from the same
        // context-backed provider.
        final FieldValidationErrorStringProvider errorStringProvider = new MarketsFieldValidationErrorStringProvider(context);
        EditTextFieldContainer amountFieldContainer = new EditTextFieldContainer(amountField, amountErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                // Called again each time validators are needed; both the empty check and the
                // amount rule are created anew, and the amount rule is chosen by the
                // "automatic.withdrawal.enabled" flag at that moment.
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_hint_amount)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled") ? new AmountValidator(errorStringProvider)
                                : new ClientSideAmountValidator(errorStringProvider,getApp().getAccount())
                };
            }
        };
        dataHolder.addValidationListener(amountFieldContainer);
        validatorMap.put(amountField, amountFieldContainer);


        EditTextFieldContainer skrillIdFieldContainer = new EditTextFieldContainer(netellerIdField, netellerIdErrorView) {
            @Override
            public FieldValueValidator[] getValidators() {
                // The Neteller id gets the same two checks as the name field, empty then size,
                // differing only in the hint string passed to the empty check.
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorStringProvider, context.getString(StringResourceIds.withdrawal_hint_net_teller_id)),
                        new WithdrawalSizeValidator(errorStringProvider)};
            }
        };
        // Without this registration the data holder would have no link to the Neteller id rules;
        // the map put below serves only the watcher's clearError call.
        dataHolder.addValidationListener(skrillIdFieldContainer);
        validatorMap.put(netellerIdField, skrillIdFieldContainer);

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
                // The comment carries a single CommentValidator and no empty check.
                return new FieldValueValidator[]{
                        new CommentValidator(errorStringProvider)
                };
            }
        };
        dataHolder.addValidationListener(commentFieldContainer);
        validatorMap.put(commentField, commentFieldContainer);
    }

    private WithdrawalMethodNetellerTO getWithdrawalTO() {
        // Fails with ClassCastException unless the data holder's current transfer object is a
        // WithdrawalMethodNetellerTO; it is read fresh on each call.
        return (WithdrawalMethodNetellerTO) dataHolder.getWithdrawalTO();
    }

    @Override
    protected MarketsApplication getApp() {
        // A covariant override so the lambda and validators can use MarketsApplication methods
        // directly.
        return (MarketsApplication) super.getApp();
    }
}
