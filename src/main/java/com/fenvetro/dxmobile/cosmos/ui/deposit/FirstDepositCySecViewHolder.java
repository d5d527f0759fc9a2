/*
 * Drives a first-deposit screen where the user types a whole-number amount, sees what that amount
 * reaches at the active leverage, and then deposits or cancels. Every edit goes through the text
 * watcher, which normalizes the text and calls updateDescription. updateDescription runs
 * checkError, which enables the deposit button and shows or hides the error line against the min
 * and max from DepositAmountsDataHolder. setDataFromObject supplies the leverage ratio and label
 * from a LeverageResponseTO; until then the ratio is 0. Pressing deposit closes the screen and
 * then either opens full registration with the amount or posts a deposit URL request for the
 * current trading account.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils;
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.signup.DepositSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class FirstDepositCySecViewHolder extends SimpleViewHolder {

    private final TextView depositHeaderView;
    private final TextView depositDescView;
    private final TextView depositErrorView;
    private final TextView depositCurrencyView;
    private final TextView depositBottomView;

    private final EditText depositInputField;
    private final Button depositButton;
    private final TextView depositCancelButton;

    /**
     * Multiplier taken from the first active leverage item. It stays 0 until setDataFromObject
     * finds one, so the description shows 0 until then.
     */
    private long leverageRatio;
    /**
     * Label of the active leverage, shown in the bottom text. It stays empty until leverage data
     * arrives.
     */
    private String leverageValue = "";

    private final View.OnClickListener buttonsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keyboard is hidden for both buttons before any event is posted.
            hideKeyboard();
            if (v.getId() == depositButton.getId()) {
                // The close event is posted first and the follow-up event after it, whichever path
                // is taken.
                onEvent(new CloseFragmentEvent(this, true));
                DepositSignUpDataHolder dataHolder =
                        DataHolderProvider.factory.getDepositSignUpDataHolder(getApp());
                // While personal data is still required, the typed amount is stored in the sign-up
                // holder and full registration opens instead of the deposit request.
                if (dataHolder.isPersonalDataRequired()) {
                    dataHolder.setRequestedDepositAmount(depositInputField.getText().toString());
                    onEvent(new OpenFullRegistrationEvent(this, true, false));
                } else {
                    // The watcher keeps the field as integer text, so openAmount is sent as, e.g.,
                    // "250". The account id is read fresh from the amounts holder.
                    onEvent(new DepositUrlRequestEvent(this)
                            .setOpenAmount(depositInputField.getText().toString())
                            .setTradingAccountId(getDataHolder().getTradingAccountId()));
                }
            } else if (v.getId() == depositCancelButton.getId()) {
                onEvent(new CloseFragmentEvent(this, true));
            }
        }
    };

    //normalizes the amount typed into the input field and refreshes the description
    private final TextWatcher textWatcher = new TextWatcher() {
        // Last accepted integer text. It is put back when an edit fails the decimal check, and it
        // is compared against so the watcher can ignore the text it writes itself.
        private String beforeText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String afterAmount = s.toString();
            // updateInput calls setText, which runs this watcher again. When that new text equals
            // beforeText, this return ends the nested pass right away.
            if (afterAmount.equals(beforeText)) {
                return;
            }
            int intAmountFromString = 0;
            if (afterAmount.length() > 0) {
                if (FormatTextUtils.isDecimal(afterAmount)) {
                    // Parsing drops leading zeros. Typing "0250" gives 250, and beforeText becomes
                    // "250". That differs from the input, so the field is rewritten to "250", and
                    // the nested call returns at the equality check.
                    intAmountFromString = Integer.valueOf(afterAmount);

                    beforeText = String.valueOf(intAmountFromString);

                    if (!beforeText.equals(afterAmount)) {
                        updateInput(beforeText);
                    }
                    updateDescription(intAmountFromString);
                } else {
                    // A rejected edit such as "25x" restores the last accepted text and
                    // revalidates that value.
                    updateInput(beforeText);
                    updateDescription(Integer.valueOf(beforeText));
                }
            } else {
                // An emptied field becomes "0". The nested pass parses it and sets beforeText to
                // "0", and 0 is then checked against the minimum like any other amount.
                updateInput("0");
                updateDescription(0);
            }
        }

        private void updateInput(String beforeText) {
            depositInputField.setText(beforeText);
            // Moves the cursor to the end so further typing appends after the rewritten text.
            depositInputField.setSelection(depositInputField.getText().length());
        }
    };

    public FirstDepositCySecViewHolder(Context context, View rootView, UIEventListener eventListener) {
        super(context, rootView, eventListener);

        depositHeaderView = (TextView) rootView.findViewById(ViewIds.registration_deposit_header);
        depositHeaderView.setText(context.getString(StringResourceIds.registration_leverage_deposit_header,
                getApp().getLinksProvider().getBrandName()));

        depositDescView = (TextView) rootView.findViewById(ViewIds.registration_deposit_up_to_info);
        depositErrorView = (TextView) rootView.findViewById(ViewIds.registration_deposit_amount_error);

        depositCurrencyView = (TextView) rootView.findViewById(ViewIds.registration_deposit_currency);
        depositCurrencyView.setText(context.getString(StringResourceIds.registration_leverage_deposit_input_desc,
                ManageAccountUtils.getAccountCurrencySymbol(getApp(), getDataHolder().getTradingAccountId())));

        depositBottomView = (TextView) rootView.findViewById(ViewIds.leverage_bottom_info);

        depositInputField = (EditText) rootView.findViewById(ViewIds.registration_deposit_input);
        depositButton = (Button) rootView.findViewById(ViewIds.registration_deposit_button);
        depositCancelButton = (TextView) rootView.findViewById(ViewIds.registration_cancel_button);

        // OR keeps the existing paint flags and adds the underline.
        depositCancelButton.setPaintFlags(depositCancelButton.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);

        depositButton.setOnClickListener(buttonsClickListener);
        depositCancelButton.setOnClickListener(buttonsClickListener);

        depositInputField.addTextChangedListener(textWatcher);

        // This must stay last. Setting the default amount fires the watcher, which uses the
        // button, error and description views found above. This first pass validates the default
        // and shows a description computed with ratio 0.
        depositInputField.setText(String.valueOf(getDefaultAmount()));
    }

    @Override
    public void setDataFromObject(Object data) {
        if (data instanceof LeverageResponseTO) {
            ListTO leverageList = ((LeverageResponseTO) data).getLeverageList();

            // Only the first active item is used. If none is active, the earlier ratio and label
            // remain, which at first are 0 and an empty string.
            for (int i = 0; i < leverageList.size(); i++) {
                LeverageItemTO item = (LeverageItemTO) leverageList.get(i);
                if (item.isActive()) {
                    leverageRatio = item.getRatio();
                    leverageValue = item.getValue();
                    break;
                }
            }

            leverageUpdated();
        }
    }

    private void leverageUpdated() {
        // The field always holds integer text from the watcher, so parsing it here redraws the
        // description with the new ratio.
        updateDescription(Integer.valueOf(depositInputField.getText().toString()));
        depositBottomView.setText(getContext().getString(StringResourceIds.registration_leverage_deposit_based_on,
                leverageValue));
    }

    private void updateDescription(int amount) {
        checkError(amount);

        // int times long is computed as long. For example, 500 at ratio 30 gives 15000, which is
        // wrapped by LongDecimal.compose and formatted with the account's currency pattern and
        // separator.
        long upToAmount = amount * leverageRatio;

        depositDescView.setText(getContext().getString(StringResourceIds.registration_leverage_deposit_description,
                ValueFormatUtils.formatCurrency(LongDecimal.compose(upToAmount),
                        ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId()),
                        ValueFormatUtils.separator(getApp()))));
    }

    private void checkError(int amount) {
        int maxAmount = getMaxAmount();
        int minAmount = getMinAmount();

        // Both bounds are inclusive. With min 100 and max 10000, both 100 and 10000 enable the
        // button, while 99 disables it and shows the minimum message.
        boolean amountInLimit = amount <= maxAmount && amount >= minAmount;
        depositButton.setEnabled(amountInLimit);

        if (amountInLimit) {
            clearError();
        } else {
            showError(amount);
        }
    }

    /**
     * This is only reached for amounts outside the range, so one of the two branches sets the
     * message. The limit is formatted the same way as the description amount.
     */
    private void showError(int amount) {
        if (amount > getMaxAmount()) {
            String maxAmountFormatted = ValueFormatUtils.formatCurrency(LongDecimal.compose(getMaxAmount()),
                    ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId()),
                    ValueFormatUtils.separator(getApp()));
            depositErrorView.setText(getContext().getString(StringResourceIds.maximum_deposit_amount_error, maxAmountFormatted));
        } else if (amount < getMinAmount()) {
            String minAmountFormatted = ValueFormatUtils.formatCurrency(LongDecimal.compose(getMinAmount()),
                    ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId()),
                    ValueFormatUtils.separator(getApp()));
            depositErrorView.setText(getContext().getString(StringResourceIds.minimum_deposit_amount_error, minAmountFormatted));
        }
        depositErrorView.setVisibility(View.VISIBLE);
    }

    private void clearError() {
        depositErrorView.setVisibility(View.GONE);
    }

    private int getDefaultAmount() {
        return getDataHolder().getDefaultAmount();
    }

    private int getMinAmount() {
        return getDataHolder().getMinAmount();
    }

    private int getMaxAmount() {
        return getDataHolder().getMaxAmount();
    }

    /**
     * The holder is fetched from the factory on each call, so min, max, default and account id
     * come from whatever the factory returns at that moment.
     */
    private DepositAmountsDataHolder getDataHolder() {
        return DataHolderProvider.factory.getDepositAmountsDataHolder(getApp());
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);

        // The input field's window token identifies which window's keyboard to close. Flag 0 adds
        // no extra conditions.
        inputManager.hideSoftInputFromWindow(depositInputField.getWindowToken(), 0);
    }
}
