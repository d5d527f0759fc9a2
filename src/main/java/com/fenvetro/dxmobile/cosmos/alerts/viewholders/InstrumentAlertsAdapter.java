/*
 * Shows one row per instrument that has price alerts, pairing each row's alert data with a live
 * quote found by symbol. updateStaticData supplies the rows and updateDynamicData the quotes. Each
 * call replaces one list and rebinds every row, and each bind runs the static pass first, then the
 * dynamic pass. A row nests its own alerts list and has an add-alert button. It also shows ask and
 * bid prices, the percent change, and buy and sell buttons, all of which send events to the shared
 * UIEventListener.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.ColorResources;
import app.resources.LayoutIds;

public class InstrumentAlertsAdapter extends RecyclerView.Adapter<InstrumentAlertListItemViewHolder> {
    private static final int INVISIBLE = -1;
    private final CosmosApplication application;
    private final UIEventListener uiEventListener;
    /**
     * Row source; it must hold InstrumentAlertsTO items, because onBindViewHolder casts each
     * element to that type.
     */
    private ListTO instrumentAlerts;
    /**
     * Quote source; it must hold TradingInstrumentItemTO items, because getQuoteForInstrument
     * casts the list to an Iterable of that type.
     */
    private ListTO quotes;

    public InstrumentAlertsAdapter(CosmosApplication application, UIEventListener uiEventListener) {
        this.application = application;
        this.uiEventListener = uiEventListener;
        // Both lists start as ListTO.EMPTY, so no rows show and every quote lookup falls back
        // until updateStaticData and updateDynamicData are called.
        this.instrumentAlerts = quotes = ListTO.EMPTY;
    }

    /**
     * Scans the quotes in order and returns the first one whose instrument symbol matches ignoring
     * case, so "eurusd" matches "EURUSD". With no match, including before any quotes arrive, it
     * returns QuoteTO.EMPTY, so the row still binds without a live price.
     */
    private QuoteTO getQuoteForInstrument(String symbol) {
        for (TradingInstrumentItemTO tradingInstrumentItemTO : (Iterable<TradingInstrumentItemTO>) quotes) {
            QuoteTO quote = tradingInstrumentItemTO.getQuote();
            if (quote.getInstrument().getSymbol().equalsIgnoreCase(symbol)) {
                return quote;
            }
        }
        return QuoteTO.EMPTY;
    }

    @Override
    public int getItemCount() {
        // The row count follows the alert list alone; the quotes list may cover more or fewer
        // instruments.
        return instrumentAlerts.size();
    }

    public void updateDynamicData(ListTO freshQuotes) {
        // Swapping the quotes rebinds every row, which redoes the static part too, because
        // onBindViewHolder always runs both passes.
        this.quotes = freshQuotes;
        notifyDataSetChanged();
    }

    public void updateStaticData(ListTO freshInstruments) {
        this.instrumentAlerts = freshInstruments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final InstrumentAlertListItemViewHolder holder, int position) {
        final InstrumentAlertsTO alert = (InstrumentAlertsTO) instrumentAlerts.get(position);
        updateStaticView(holder, alert);
        updateDynamicView(holder, getQuoteForInstrument(alert.getInstrumentSymbol()));
    }

    private void updateDynamicView(InstrumentAlertListItemViewHolder holder, final QuoteTO quote) {
        // A new price helper is made on every bind; the buy column shows the ask and the sell
        // column shows the bid.
        PriceTextHelper priceTextHelper = application.getVendorFactory().newPriceTextHelper(holder.context);
        priceTextHelper.updateQuote(holder.buyPrice, PriceTextHelper.QuoteValue.ASK, quote);
        priceTextHelper.updateQuote(holder.sellPrice, PriceTextHelper.QuoteValue.BID, quote);
        updateTradingButtons(holder, quote);
        // Text and color come from different fields: the percent change is printed with a %
        // suffix, while the color follows the sign of the net change.
        holder.priceChangePercentageView.setText(Utils.formatDecimalValue(quote.getPercentChange(), "%"));
        holder.priceChangePercentageView.setTextColor(holder.context.getResources()
                .getColor(getResource(directionFromValue(quote.getNetChange()),
                        ColorResources.quote_item_view_holder_red,
                        ColorResources.quote_item_view_holder_green,
                        ColorResources.default_text_color)));
    }

    private void updateStaticView(InstrumentAlertListItemViewHolder holder, final InstrumentAlertsTO alert) {
        holder.instrumentSymbolView.setText(alert.getInstrumentSymbol());
        // A fresh layout manager and nested AlertsAdapter are built on every bind, so a recycled
        // holder never keeps the alerts of the instrument it showed before.
        holder.alertsRecyclerView.setLayoutManager(new LinearLayoutManager(holder.context));
        AlertsAdapter adapter = new AlertsAdapter(uiEventListener);
        adapter.applyInstrumentAlert(alert);
        holder.alertsRecyclerView.setAdapter(adapter);
        holder.addAlertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor flagged as a new alert for this row's symbol.
                uiEventListener.onEvent(new OpenAlertEditorEvent(this)
                        .addIsNew(true)
                        .addSymbol(alert.getInstrumentSymbol()));
            }
        });
    }

    // Direction codes: 1 for a rise, 2 for a fall, 0 for no direction. The value is a packed
    // decimal, so its sign is read through LongDecimal.
    private static int directionFromValue(long value) {
        int sign = LongDecimal.sign(value);
        return sign == 0 ? 0 : sign > 0 ? 1 : 2;
    }

    /**
     * Turns a direction code into one of three resource ids. A net change below zero gives code 2
     * and the red id, and zero gives code 0 and the default text color.
     */
    private static int getResource(int valueDirection, int down, int up, int noValue) {
        return valueDirection == 2 ? down : valueDirection == 1 ? up : noValue;
    }

    private void updateTradingButtons(InstrumentAlertListItemViewHolder holder, final QuoteTO quote) {
        // The boolean picks the side, false for sell and true for buy, and the same flag goes into
        // each StartTradeEvent.
        holder.sellButton.setEnabled(MyTradingUtils.isInstrumentIsTradable(quote.getInstrument(), false));
        holder.buyButton.setEnabled(MyTradingUtils.isInstrumentIsTradable(quote.getInstrument(), true));
        // The listeners capture the quote of this bind; a later quote update rebinds the row and
        // replaces them.
        holder.sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiEventListener.onEvent(new StartTradeEvent(this,
                        quote.getInstrument(), false));
            }
        });
        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiEventListener.onEvent(new StartTradeEvent(this,
                        quote.getInstrument(), true));
            }
        });
    }

    @Override
    public InstrumentAlertListItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates against the parent so its layout params apply, but leaves attaching the view to
        // RecyclerView.
        return new InstrumentAlertListItemViewHolder(inflater.inflate(LayoutIds.instrument_alert_item_layout,
                viewGroup, false));
    }
}
