/*
 * Dialog that asks the user to confirm closing a position and lets them choose how much of it to
 * close. The constructor builds the view once and prefills the amount with the full position size.
 * show() fills the summary from ClosePositionStringBuilder just before the dialog appears. Each
 * text change runs validateField, which clamps the amount, shows a step or minimum error and
 * enables Yes only when there is no error; the plus and minus views move the amount to the next
 * step. Yes and No pass the result both to the RequestConfirmation and to the optional listener,
 * and setCancelable(false) stops back presses from cancelling the dialog.
 */
package com.fenvetro.dxmobile.cosmos.ui.position;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.HoldableFrameLayout;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialogListener;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;
import com.fenvetro.utils.CurrencyFormatter;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class PositionCloseConfirmationDialog extends AlertDialog {

    private static final String CRYPTO = "crypto";
    private static final String CURRENCY = "currency";

    protected PositionTO position;
    protected OrderConfirmationDialogListener listener;

    private EditText closePositionAmount;
    private HoldableFrameLayout decrementView;
    private HoldableFrameLayout incrementView;
    private TextView closePositionQuantityDesc;
    private TextView errorView;

    private CosmosApplication app;
    private TextView confirmation;

    public PositionCloseConfirmationDialog(Context context, RequestConfirmation rConfirmation,
                                           PositionTO position, CosmosApplication app) {
        super(context);

        this.app = app;
        this.position = position;

        configureView(rConfirmation);

        setCancelable(false);
    }

    /**
     * Snaps the amount to the step grid. With a step of 1000 and an amount of 2500, the remainder
     * is 500: increase gives 3000 and decrease gives 2000. On the grid, at 2000, it moves a full
     * step to 3000 or 1000. The remainder is rounded to a whole number, so with steps below 1 it
     * is always 0 and the full-step branch runs.
     */
    private void changeStepAmount(boolean increase) {
        double value = getInputAmount();
        double increment = getMinIncrement();
        double remainder = Math.round(value % increment);

        if (remainder > 0) {
            value = increase ? value + increment : value;
            value -= remainder;
        } else {
            value += increase ? increment : -increment;
        }

        // Only the upper bound is applied here. A negative result is reset to 0 by validateField,
        // which setValue triggers through the text watcher.
        value = Math.min(value, getPositionQuantity());
        setValue(value);
    }

    /**
     * Order matters. The views are looked up before the setup calls, because setupInputField's
     * setValue already fires the watcher, and validateField touches the increment, decrement and
     * error views.
     */
    private void configureView(RequestConfirmation confirmation) {
        setTitle(StringResourceIds.close_position_confirmation_text);

        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.partial_close_confirmation_dialog, null);
        this.confirmation = view.findViewById(ViewIds.confirmation_string);
        closePositionQuantityDesc = view.findViewById(ViewIds.close_position_quantity_desc);
        closePositionAmount = view.findViewById(ViewIds.close_position_amount);
        incrementView = view.findViewById(ViewIds.close_position_value_increment_button);
        decrementView = view.findViewById(ViewIds.close_position_value_decrement_button);
        errorView = view.findViewById(ViewIds.close_position_error);
        setView(view);

        setupDescription();
        setupInputField();
        setupIncrementView(incrementView, true);
        setupIncrementView(decrementView, false);

        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getResources().getString(StringResourceIds.yes),
                (dialog, which) -> confirmButtonClick(confirmation));
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getResources().getString(StringResourceIds.no),
                (dialog, which) -> rejectButtonClick(confirmation));
    }

    /**
     * The listener receives the typed amount before confirm() runs on the request, and both
     * buttons are disabled afterwards.
     */
    private void confirmButtonClick(RequestConfirmation confirmation) {
        app.hideKeyboard(closePositionAmount);
        onConfirmResult(getInputAmount());
        confirmation.confirm();
        disableButtons();
    }

    private void disableButtons() {
        switchNativeButtonState(DialogInterface.BUTTON_POSITIVE, false);
        switchNativeButtonState(DialogInterface.BUTTON_NEGATIVE, false);
    }

    private CharSequence getConfirmationString(ConfirmationStringBuilder csb) {
        return csb.getConfirmationString(position, new DefaultCharSequenceBuilder());
    }

    /**
     * Empty or non-numeric text counts as 0.
     */
    private double getInputAmount() {
        double amount;

        try {
            amount = Double.parseDouble(closePositionAmount.getText().toString());
        } catch (NumberFormatException e) {
            amount = 0;
        }

        return amount;
    }

    /**
     * The smallest closable step in display units is the core increment times the lot size; for
     * example, 0.01 times 100000 gives 1000.
     */
    private double getMinIncrement() {
        return LongDecimal.toDouble(position.getMinCoreIncrement()) *
                LongDecimal.toDouble(position.getInstrument().getLotSize());
    }

    /**
     * The full position size in display units is rounded to the quantity precision by formatting
     * and parsing it back. It is made positive so a short position compares the same way as a long
     * one.
     */
    private double getPositionQuantity() {
        double quantity = Double.valueOf(
                PriceUtils.formatNumberToString(LongDecimal.toDouble(position.getQuantity()) *
                        LongDecimal.toDouble(position.getInstrument().getLotSize()), position.getQuantityPrecision()
                )
        );

        return quantity < 0 ? Math.abs(quantity) : quantity;
    }

    private ConfirmationStringBuilder newConfirmationBuilder() {
        // This anonymous subclass routes the insurance amount through this dialog's
        // getCurrencyFormatter when that returns a formatter, and falls back to the plain absolute
        // value otherwise.
        return new ClosePositionStringBuilder(new DefaultPositionsStringBuilderHelper(getContext()), app) {
            @Override
            public String getFormattedPrice(long fpl) {
                CurrencyFormatter currencyFormatter = PositionCloseConfirmationDialog.this.getCurrencyFormatter();
                if (currencyFormatter != null)
                    return currencyFormatter.formatCurrency(fpl);
                else
                    return super.getFormattedPrice(fpl);
            }
        };
    }

    /**
     * The listener is optional. With none set, the result reaches only the RequestConfirmation.
     */
    private void onConfirmResult(double amount) {
        if (listener != null)
            listener.onOrderConfirmed(amount);
    }

    private void onRejectResult() {
        if (listener != null)
            listener.onOrderDismissed();
    }

    private void rejectButtonClick(RequestConfirmation confirmation) {
        app.hideKeyboard(closePositionAmount);
        confirmation.reject();
        onRejectResult();
    }

    /**
     * Every write goes through the text watcher, so each call runs validateField again.
     */
    private void setValue(double aValue) {
        closePositionAmount.setText(
                PriceUtils.formatNumberToString(aValue, position.getQuantityPrecision()));
    }

    /**
     * Categories starting with "currency" and not with "crypto" use the
     * close_position_quantity_frx text. All others, crypto included, use
     * close_position_quantity_cfd.
     */
    private void setupDescription() {
        String desc;
        String type = position.getInstrument().getCategory().toLowerCase();

        if (!type.startsWith(CRYPTO) && type.startsWith(CURRENCY)) {
            desc = app.getLocalizationService().getTextForKey("close_position_quantity_frx");
        } else {
            desc = app.getLocalizationService().getTextForKey("close_position_quantity_cfd");
        }
        closePositionQuantityDesc.setText(desc);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupIncrementView(HoldableFrameLayout aIncrementView, boolean increment) {
        // Steps once per touch-down only. Returning false leaves the event for the view's own
        // handling.
        aIncrementView.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                changeStepAmount(increment);
            }

            return false;
        });
    }

    private void setupInputField() {
        closePositionAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                validateField();
            }
        });

        setValue(getPositionQuantity());

        // The integer digit limit comes from the full size, so 1234.5 allows four integer digits
        // and the filter blocks typing a longer whole part.
        int intDigits = String.valueOf((int) getPositionQuantity()).length();
        int decimalDigits = position.getQuantityPrecision();

        closePositionAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(intDigits, decimalDigits)});

        // Precision zero gives a whole-number keyboard; otherwise the decimal point is allowed.
        closePositionAmount.setInputType(
                position.getQuantityPrecision() == 0 ? InputType.TYPE_CLASS_NUMBER :
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
        );
    }

    /**
     * The button can be absent before the dialog is shown, so the null check keeps calls made from
     * the constructor from failing.
     */
    private void switchNativeButtonState(int button, boolean state) {
        Button dialogButton = getButton(button);

        if (dialogButton != null)
            dialogButton.setEnabled(state);
    }

    /**
     * The checks run in order. A negative amount is reset to 0. An amount below one step shows the
     * too-small error, so 0 keeps Yes disabled. An amount above the position size is clamped and
     * the method returns, because setValue validates again. An amount off the step grid shows the
     * step error; with a step of 1000, 1500 leaves 500 and fails.
     */
    private void validateField() {
        incrementView.setEnabled(getInputAmount() < getPositionQuantity());
        decrementView.setEnabled(getInputAmount() != 0);

        String sMinIncrement = PriceUtils.formatNumberToString(getMinIncrement(),
                position.getQuantityPrecision());

        String error;

        if (getInputAmount() < 0) {
            setValue(0);
            error = "";
        } else if (getInputAmount() < getMinIncrement()) {
            error = app.getLocalizationService().getFormattedTextForKey("position_amount_too_small", sMinIncrement);
        } else if (getInputAmount() > getPositionQuantity()) {
            setValue(getPositionQuantity());
            return;
        } else if (Math.round(getInputAmount() % getMinIncrement()) > 0) {
            error = app.getLocalizationService().getFormattedTextForKey("position_amount_step", sMinIncrement);
        } else {
            error = "";
        }

        // Yes is enabled exactly when no error text was set.
        boolean isOrderValid = error.isEmpty();
        errorView.setText(error);
        errorView.setVisibility(isOrderValid ? View.GONE : View.VISIBLE);
        switchNativeButtonState(DialogInterface.BUTTON_POSITIVE, isOrderValid);
    }

    /**
     * Sets order confirmation listener. Confirmation listener can be null.
     */
    public void setOrderConfirmationListener(OrderConfirmationDialogListener aListener) {
        listener = aListener;
    }

    @Override
    public void show() {
        // The summary is rebuilt on each show and parsed as HTML, so the insurance <br> renders as
        // a line break.
        confirmation.setText(Utils.fromHtml(String.valueOf(getConfirmationString(newConfirmationBuilder()))));
        super.show();
    }

    /**
     * Returning null makes the insurance amount print as the plain absolute value. Subclasses can
     * return a formatter instead.
     */
    public CurrencyFormatter getCurrencyFormatter() {
        return null;
    }
}
