/*
 * Shows the instrument an alert belongs to: symbol, description, bid price, a percent change
 * coloured by the direction of the net change, and a sentiment block. Updates reach it through
 * GenericViewHolder, and getObjectFromUpdate lets through only instrument lists and alert-type
 * responses. From an instrument list it picks the item whose symbol matches the data holder's and
 * renders that item's quote. Rendering also writes the symbol back into AlertDataHolder, which
 * sends an ALERT_DATA change. If the holder already has a quote when the view is built, that quote
 * is rendered at once instead of waiting for an update.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.SentimentUtils;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.UpdateResponse;

import app.resources.ColorResources;
import app.resources.ViewIds;

public class AlertInstrumentViewHolder extends GenericViewHolder<UpdateResponse> {

    private final View container;
    private final TextView descriptionView;
    private final TextView symbolView;
    private final TextView priceChangeView;
    private final TextView priceValueView;
    private final View priceLayout;
    private final View sentimentLayout;

    public AlertInstrumentViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        container = view.findViewById(ViewIds.alert_instrument_details_layout);
        symbolView = (TextView) view.findViewById(ViewIds.instrument_symbol);
        descriptionView = (TextView) view.findViewById(ViewIds.instrument_description);
        priceValueView = (TextView) view.findViewById(ViewIds.current_price_value_view);
        priceChangeView = (TextView) view.findViewById(ViewIds.current_price_change_view);
        priceLayout = view.findViewById(ViewIds.alert_editor_price_layout);
        sentimentLayout = view.findViewById(ViewIds.sentiment_layout);

        // QuoteTO.EMPTY is the holder's default and is restored on clear or on a symbol switch.
        // This branch therefore renders only when a quote was stored beforehand.
        if (!getDataHolder().getQuote().equals(QuoteTO.EMPTY)) {
            updateView(getDataHolder().getQuote());
        }
    }

    private void handleAlertTypesResponse(AlertTypesResponse response) {

    }

    private void handleTradingInstrumentResponse(TradingInstrumentsResponse response) {
        // The symbol match is case-sensitive and stops at the first match. When nothing matches,
        // the view is left as it was.
        for (TradingInstrumentItemTO to : (Iterable<TradingInstrumentItemTO>) response.getInstruments()) {
            if (getDataHolder().getSymbol().equals(to.getQuote().getInstrument().getSymbol())) {
                updateView(to.getQuote());
                break;
            }
        }
    }

    private void updateIndicatorsView(QuoteTO quote) {
        priceLayout.setVisibility(View.VISIBLE);
        priceChangeView.setText(Utils.formatDecimalValue(quote.getPercentChange(), "%"));
        // A negative net change gives direction 2 and the red colour. A positive one gives
        // direction 1 and green, and zero gives the default text colour.
        int color = getResource(directionFromValue(quote.getNetChange()),
                ColorResources.quote_item_view_holder_red,
                ColorResources.quote_item_view_holder_green,
                ColorResources.default_text_color);
        priceChangeView.setTextColor(getContext().getResources().getColor(color));

        // The price text shows the quote's bid, formatted by the vendor's PriceTextHelper.
        getApp().getVendorFactory().newPriceTextHelper(getContext()).updateQuote(priceValueView, PriceTextHelper.QuoteValue.BID, quote);
    }

    private void updateInstrumentDetailsView(QuoteTO quote) {
        InstrumentTO instrument = quote.getInstrument();
        symbolView.setText(instrument.getSymbol());
        // setSymbol clears the holder's quote and its local value and reminder when this symbol
        // differs, ignoring case, from the stored one. It always sends ALERT_DATA.
        getDataHolder().setSymbol(instrument.getSymbol());
        descriptionView.setText(instrument.getDescription());
        container.setVisibility(View.VISIBLE);
    }

    private void updateSentimentView(QuoteTO quote) {
        SentimentUtils.initSentimentLayout(sentimentLayout, quote.getInstrument(), getApp());
    }

    /**
     * The details run first, so the holder's symbol is updated before the price and sentiment
     * parts are filled.
     */
    private void updateView(QuoteTO quote) {
        updateInstrumentDetailsView(quote);
        updateIndicatorsView(quote);
        updateSentimentView(quote);
    }

    protected AlertDataHolder getDataHolder() {
        return getDataHolder(AlertDataHolder.class);
    }

    @Override
    protected UpdateResponse getObjectFromUpdate(Object update) {
        // Only these two response kinds reach setDataFromObject. Any other update maps to null.
        return update instanceof TradingInstrumentsResponse
                || update instanceof AlertTypesResponse ? (UpdateResponse) update : null;
    }

    @Override
    public void setDataFromObject(UpdateResponse object) {
        if (object instanceof TradingInstrumentsResponse) {
            handleTradingInstrumentResponse((TradingInstrumentsResponse) object);
        } else if (object instanceof AlertTypesResponse) {
            handleAlertTypesResponse((AlertTypesResponse) object);
        }
    }

    // 0 = no change, 1 = up, 2 = down. The value is a packed decimal, so its sign is read
    // through LongDecimal.
    private static int directionFromValue(long value) {
        int sign = LongDecimal.sign(value);
        if (sign == 0) {
            return 0;
        } else if (sign > 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Maps directionFromValue's codes to colours: 2 to red, 1 to green, and anything else,
     * including 0, to the default.
     */
    private static int getResource(int direction, int redId, int greenId, int defaultId) {
        if (direction == 2) return redId;
        if (direction == 1) return greenId;
        return defaultId;

    }
}
