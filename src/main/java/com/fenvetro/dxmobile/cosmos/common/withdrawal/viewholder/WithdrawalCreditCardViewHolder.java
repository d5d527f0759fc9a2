/*
 * Binds the credit-card withdrawal form: amount, card picker, holder name and comment. Each edit
 * is copied into the credit-card withdrawal TO kept by the shared WithdrawalDataHolder, and that
 * field's error is cleared. Every field has a container that is registered with the data holder
 * for validation. The same container is kept in validatorMap under its view, so the listeners can
 * find it. Card data arrives through the generic update path, fills the spinner and is checked at
 * once.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCreditCardTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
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

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  UI component that wraps business logic of withdraw to credit card related views.
 */
public class WithdrawalCreditCardViewHolder extends GenericViewHolder<UserCreditCardsResponseTO> {

    private final ButtonEditText amountField;
    private final ButtonEditText nameField;
    private final Spinner creditCardsSpinner;
    private final ButtonEditText commentField;

    private final PopupListAdapter<CreditCardTO> creditCardsSpinnerAdapter;

    /**
     * Shared with the other withdrawal view holders, and the TO built up here lives in it.
     */
    private final WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);

    /**
     * Keyed by the view each container checks. The listeners below look their container up here to
     * clear its error, so every watched view needs an entry.
     */
    private final Map<View, FieldValueContainer> validatorMap = new LinkedHashMap<View, FieldValueContainer>();


    public WithdrawalCreditCardViewHolder(final Context context, View root, UIEventListener listener) {
        super(context, root, listener);
        amountField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_amount);
        creditCardsSpinner = (Spinner) root.findViewById(ViewIds.credit_cards_spinner);

        nameField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_name);
        commentField = (ButtonEditText) root.findViewById(ViewIds.withdrawal_comment);

        final TextView amountErrorField = (TextView) root.findViewById(ViewIds.withdrawal_amount_error);
        final TextView cardSpinnerErrorField = (TextView) root.findViewById(ViewIds.withdrawal_credit_card_error);

        final TextView nameErrorField = (TextView) root.findViewById(ViewIds.withdrawal_name_error);
        final TextView commentErrorField = (TextView) root.findViewById(ViewIds.withdrawal_comment_error);


        // Pressing Done on the comment field, the last input, closes the keyboard and asks the
        // data holder for a submit click. Returning true consumes the action; any other action
        // returns false and keeps the default handling.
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

        // Starts with no cards; setDataFromObject fills it. A card whose enum type is VISA and
        // whose number is 1234 shows as "VISA xxxx-1234".
        creditCardsSpinnerAdapter = new PopupListAdapter<CreditCardTO>(context, Collections.<CreditCardTO>emptyList()) {
            @Override
            protected String getItemTitle(CreditCardTO item) {
                return item.getType().name() + " xxxx-" + item.getNumber();
            }
        };

        creditCardsSpinner.setAdapter(creditCardsSpinnerAdapter);

        // Each edit goes straight into the TO, so it always holds the current text. The amount's
        // error is hidden as soon as the user types.
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setAmount(s.toString());
                validatorMap.get(amountField).clearError();
            }
        });
        // The chosen card is stored in the TO by position. onNothingSelected is empty, so the last
        // card stored stays in the TO.
        creditCardsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getWithdrawalTO().setCreditCard(creditCardsSpinnerAdapter.getItem(position));
                validatorMap.get(creditCardsSpinner).clearError();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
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

        // One provider gives the message text to every validator in this form.
        final FieldValidationErrorStringProvider errorProvider =
                new MarketsFieldValidationErrorStringProvider(context);

        // A new array is built on each call, so the feature flag and the account are read at
        // validation time. The emptiness check comes first. With automatic withdrawal on, only the
        // plain amount rules apply; with it off, the amount is also capped by the account's
        // available balance.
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

        // Has no value or validators of its own. It fails only when the adapter holds no cards,
        // and then it shows the empty-card-list error under the spinner. A selected card is
        // therefore never checked here.
        FieldValueContainer cardSpinnerContainer = new FieldValueContainer() {
            @Override
            public boolean validate() {
                boolean validationSuccess = true;

                if (creditCardsSpinnerAdapter.getCount() == 0) {
                    validationSuccess = false;
                    showError(errorProvider.getEmptyCardListError());
                }

                return validationSuccess;
            }

            @Override
            public void clearError() {
                cardSpinnerErrorField.setVisibility(View.GONE);
            }

            @Override
            public void showError(String errorMessage) {
                cardSpinnerErrorField.setText(errorMessage);
                cardSpinnerErrorField.setVisibility(View.VISIBLE);
            }

            @Override
            public String getValue() {
                return null;
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[0];
            }
        };
        dataHolder.addValidationListener(cardSpinnerContainer);
        validatorMap.put(creditCardsSpinner, cardSpinnerContainer);


        // The name must be non-empty, and it must also pass the withdrawal size rule.
        EditTextFieldContainer nameContainer = new EditTextFieldContainer(nameField, nameErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorProvider, context.getString(StringResourceIds.withdrawal_hint_name)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(nameContainer);
        validatorMap.put(nameField, nameContainer);

        // The comment has only its own comment rule and no emptiness check.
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
     * Casts the shared TO. This only works while the data holder carries a credit-card withdrawal
     * method; any other method type throws ClassCastException.
     */
    private WithdrawalMethodCreditCardTO getWithdrawalTO() {
        return (WithdrawalMethodCreditCardTO) dataHolder.getWithdrawalTO();
    }

    @Override
    protected MarketsApplication getApp() {
        return (MarketsApplication) super.getApp();
    }

    /**
     * Passes on only card-list responses; any other update object becomes null.
     */
    @Override
    protected UserCreditCardsResponseTO getObjectFromUpdate(Object objectFromUsername) {
        return objectFromUsername instanceof UserCreditCardsResponseTO
                ? (UserCreditCardsResponseTO) objectFromUsername : null;
    }

    /**
     * Replaces the spinner contents and validates straight away. An empty card list shows its
     * error before the user presses submit.
     */
    @Override
    public void setDataFromObject(UserCreditCardsResponseTO objectFromObjectUpdate) {
        creditCardsSpinnerAdapter.updateData(objectFromObjectUpdate.getCreditCards());
        validatorMap.get(creditCardsSpinner).validate();
    }
}
