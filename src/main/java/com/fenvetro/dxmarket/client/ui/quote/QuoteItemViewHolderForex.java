/*
 * Binds one row of the quotes list: instrument symbol, bid and ask prices, and a delay marker.
 * Rows are typed as MiniChartTO; an update that is an AbstractOrderEditorResponseTO is wrapped in
 * a new MiniChartTO holding just its quote, and any other update gives null. Prices are styled by
 * a PriceTextHelper obtained from the app's vendor factory.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.order.AbstractOrderEditorResponseTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

public class QuoteItemViewHolderForex extends GenericViewHolder<MiniChartTO> {
    private TextView quoteSymbolText;
    private TextView quoteBidPrice;
    private TextView quoteAskPrice;
    private ImageView quoteDelayImage;
    private final PriceTextHelper colorHelper;

    public QuoteItemViewHolderForex(Context context, View rootView, UIEventListener clickListener) {
        super(context, rootView, clickListener);
        // Child views are looked up under the quoteListItem view rather than directly under
        // rootView, so the row layout must contain that id.
        final View listItem = rootView.findViewById(R.id.quoteListItem);
        quoteSymbolText = (TextView) listItem.findViewById(R.id.quoteSymbolText);
        quoteBidPrice = (TextView) listItem.findViewById(R.id.quoteBidPrice);
        quoteAskPrice = (TextView) listItem.findViewById(R.id.quoteAskPrice);
        quoteDelayImage = (ImageView) listItem.findViewById(R.id.quotesDelayImage);
        colorHelper = getApp().getVendorFactory().newPriceTextHelper(context);
    }

    @Override
    protected MiniChartTO getObjectFromUpdate(Object update) {
        MiniChartTO result = null;
        if (update instanceof AbstractOrderEditorResponseTO) {
            QuoteTO quoteTO = ((AbstractOrderEditorResponseTO)update).getQuote();
            // Only the quote is set on the wrapper; setDataFromObject reads nothing else from it.
            result = new MiniChartTO();
            result.setQuote(quoteTO);
        }
        return result;
    }

    @Override
    public void setDataFromObject(MiniChartTO dataObject) {
        // The quote and its instrument are used without null checks, so bound objects must carry
        // both.
        final QuoteTO quote = dataObject.getQuote();
        quoteSymbolText.setText(quote.getInstrument().getSymbol());
        colorHelper.updateQuote(quoteAskPrice, PriceTextHelper.QuoteValue.ASK, quote);
        colorHelper.updateQuote(quoteBidPrice, PriceTextHelper.QuoteValue.BID, quote);
        if (quoteDelayImage != null) {
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // when delay status changes.
            final int visibility = quote.getInstrument().isDelayed() ? View.VISIBLE : View.INVISIBLE;
            quoteDelayImage.setVisibility(visibility);
        }
    }
}
