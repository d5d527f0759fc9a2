/*
 * Caches the views of one instrument row in the alerts list: symbol, price-change percentage, sell
 * and buy prices and buttons, an add-alert button and a nested RecyclerView. The fields are
 * package-private and final, so classes in this package bind them directly without calling
 * findViewById again each time a row is rebound.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

class InstrumentAlertListItemViewHolder extends RecyclerView.ViewHolder {
    final TextView instrumentSymbolView;
    /**
     * Taken from the item view so binding code can reach resources without a separate Context.
     */
    final Context context;
    final TextView priceChangePercentageView;
    final TextView sellPrice;
    final TextView buyPrice;
    final View sellButton;
    final View buyButton;
    final View addAlertButton;
    /**
     * Nested RecyclerView placed inside each instrument row.
     */
    final RecyclerView alertsRecyclerView;

    public InstrumentAlertListItemViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        instrumentSymbolView = itemView.findViewById(ViewIds.alert_instrument_symbol);
        priceChangePercentageView = itemView.findViewById(ViewIds.instrument_price_change_percentage_view);
        sellButton = itemView.findViewById(ViewIds.alert_quote_sell_button);
        sellPrice = itemView.findViewById(ViewIds.instrument_sell_price_view);
        buyButton = itemView.findViewById(ViewIds.alert_quote_buy_button);
        buyPrice = itemView.findViewById(ViewIds.instrument_buy_price_view);
        addAlertButton = itemView.findViewById(ViewIds.add_alert_button);
        alertsRecyclerView = itemView.findViewById(ViewIds.price_alert_items_list);
    }
}
