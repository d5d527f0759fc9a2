/*
 * Asks the user to confirm closing one position. The base dialog gets a request confirmation and
 * the default position strings. The text is built by a ClosePositionStringBuilder for this
 * position, whose price formatting uses the currency formatter that getCurrencyFormatter returns.
 * If no formatter is given, the builder's own formatting is used.
 */
package com.fenvetro.dxmarket.client.ui.position;

import android.content.Context;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.position.ClosePositionStringBuilder;
import com.fenvetro.dxmarket.client.ui.generic.ConfirmationDialog;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;
import com.fenvetro.utils.CurrencyFormatter;

public class PositionCloseConfirmationDialog extends ConfirmationDialog {

    /**
     * The position whose details and price fill the confirmation text.
     */
    private PositionTO position;

    public PositionCloseConfirmationDialog(Context context, RequestConfirmation requestConfirmation, PositionTO position) {
        super(context, requestConfirmation, new DefaultPositionsStringBuilderHelper(context));
        this.position = position;
    }

    @Override
    protected CharSequence getConfirmationString(ConfirmationStringBuilder confirmationBuilder) {
        // A fresh DefaultCharSequenceBuilder is passed on each call, so no output is carried over
        // between builds.
        return confirmationBuilder.getConfirmationString(position, new DefaultCharSequenceBuilder());
    }

    @Override
    protected String getTitle() {
        return getContext().getResources().getString(R.string.close_position_confirmation_text);
    }

    @Override
    protected ConfirmationStringBuilder newConfirmationBuilder(Object source) {
        return new ClosePositionStringBuilder(source) {
            @Override
            public String getFormattedPrice(long lastPrice) {
                CurrencyFormatter currencyFormatter = PositionCloseConfirmationDialog.this.getCurrencyFormatter();
                // With a formatter present, the price is formatted as currency. With null, the
                // call falls back to the builder's default formatting.
                return currencyFormatter != null ? currencyFormatter.formatCurrency(lastPrice) : super.getFormattedPrice(lastPrice);
            }
        };
    }

    /**
     * Returns null here, so the default price formatting applies. The method is public and
     * non-final, so a subclass can supply a formatter.
     */
    public CurrencyFormatter getCurrencyFormatter() {
        return null;
    }

}
