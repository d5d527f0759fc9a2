/*
 * Fills the info page of the quote details pager with the daily high and low, open and close
 * prices, net and percent change, and last volume. It colours the change fields by the sign of the
 * percent change, using colours from the base class.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.Decimal;

public class QuoteInfoViewHolder extends AbstractDetailsViewHolder {

    private final TextView dailyHigh;
    private final TextView dailyLow;
    private final TextView open;
    private final TextView close;
    private final TextView netChange;
    private final TextView percentChange;
    private final TextView volume;

    public QuoteInfoViewHolder(Context context, View root, UIEventListener performer) {
        super(context, root, performer);
        dailyHigh = (TextView) root.findViewById(R.id.quote_daily_high);
        dailyLow = (TextView) root.findViewById(R.id.quote_daily_low);
        open = (TextView) root.findViewById(R.id.quote_open);
        close = (TextView) root.findViewById(R.id.quote_close);
        netChange = (TextView) root.findViewById(R.id.quote_net_change);
        percentChange = (TextView) root.findViewById(R.id.quote_percent_change);
        volume = (TextView) root.findViewById(R.id.quote_volume);
    }

    @Override
    protected boolean isLeftPage() {
        // The info page sits at pager position 1, the right-hand page of the two.
        return false;
    }

    @Override
    protected void setDataInternal(SymbolDetailsResultTO t) {
        QuoteTO quote = t.getQuote();

        PriceTextHelper helper = getPriceHelper();
        // Only the text view, instrument and price are passed; the other arguments are null. Open
        // and close are read from the instrument, not from the quote.
        helper.updatePrice(dailyHigh, quote.getInstrument(), null, quote.getDailyHigh(), null);
        helper.updatePrice(dailyLow, quote.getInstrument(), null, quote.getDailyLow(), null);
        helper.updatePrice(open, quote.getInstrument(), null, quote.getInstrument().getOpenPrice(), null);
        helper.updatePrice(close, quote.getInstrument(), null, quote.getInstrument().getClosePrice(), null);
        netChange.setText(Utils.formatDecimalValue(quote.getNetChange()));
        int percentChangeValue = quote.getPercentChange();
        percentChange.setText(Utils.formatDecimalValue(percentChangeValue, "%"));

        // Colour is changed only for a finite, non-NaN value; otherwise the previous colour stays.
        // Zero counts as non-negative and turns green.
        if (!Decimal.isInfinite(percentChangeValue) && !Decimal.isNaN(percentChangeValue)) {
            if (percentChangeValue < 0) {
                netChange.setTextColor(colorRed);
                percentChange.setTextColor(colorRed);
            } else {
                netChange.setTextColor(colorGreen);
                percentChange.setTextColor(colorGreen);
            }
        }
        // Volume is shown as the raw number, with no decimal formatting.
        volume.setText(quote.getLastVolume() + "");
    }
}
