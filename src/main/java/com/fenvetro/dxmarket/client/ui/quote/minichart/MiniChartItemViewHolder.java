/*
 * Binds one MiniChartTO row: the quote part fills the symbol, the ask and bid prices through a
 * vendor-supplied text helper, and the delay marker; the chart part hands the quote and chart to
 * MiniChartView. Child views are looked up once in the constructor and reused on every bind.
 */
package com.fenvetro.dxmarket.client.ui.quote.minichart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.library.R;

public class MiniChartItemViewHolder extends GenericViewHolder<MiniChartTO> {

    private final PriceTextHelper colorHelper;
    
    private TextView quoteSymbolText;
    private TextView quoteAskPrice;
    private TextView quoteBidPrice;
    private ImageView quoteDelayImage;
    private MiniChartView chartView;

    public MiniChartItemViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);
        quoteSymbolText = (TextView) view.findViewById(R.id.quoteSymbolText);
        quoteBidPrice = (TextView) view.findViewById(R.id.quoteBidPrice);
        quoteAskPrice = (TextView) view.findViewById(R.id.quoteAskPrice);
        quoteDelayImage = (ImageView) view.findViewById(R.id.quotesDelayImage);
        chartView = (MiniChartView) view.findViewById(R.id.mini_chart);
        // Made by the vendor factory, so price text and colouring depend on the vendor in use.
        colorHelper = getApp().getVendorFactory().newMiniChartPageTextHelper(context);
    }

    private void fillChartPart(QuoteTO quote, ChartTO chart) {
        chartView.dataChanged(quote, chart);
    }

    private void fillQuotePart(QuoteTO quote) {
        quoteSymbolText.setText(quote.getInstrument().getSymbol());
        colorHelper.updateQuote(quoteAskPrice, PriceTextHelper.QuoteValue.ASK, quote);
        colorHelper.updateQuote(quoteBidPrice, PriceTextHelper.QuoteValue.BID, quote);
        // INVISIBLE rather than GONE keeps the marker's space, so row layout does not shift
        // between delayed and live instruments.
        int delay = quote.getInstrument().isDelayed() ? View.VISIBLE : View.INVISIBLE;
        quoteDelayImage.setVisibility(delay);
    }

    @Override
    public void setDataFromObject(MiniChartTO object) {
        QuoteTO quote = object.getQuote();
        // One quote feeds both parts, so the price texts and the chart show the same data.
        fillQuotePart(quote);
        fillChartPart(quote, object.getChart());
    }
}
