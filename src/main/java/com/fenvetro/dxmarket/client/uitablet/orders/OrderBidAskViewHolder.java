/*
 * Shows the bid and ask prices for the instrument of the order open in the details view. When a
 * quotes cache update arrives, getObjectFromUpdate looks up the order by the id held in
 * OrderDetailsDataHolder, stores it in orderTO and returns the cached quote for its symbol.
 * setDataFromObject then uses the stored order's size sign to show only one of the two price rows.
 * Because orderTO is assigned only in getObjectFromUpdate, that method must run before
 * setDataFromObject.
 */
package com.fenvetro.dxmarket.client.uitablet.orders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.quote.QuotesCacheResponseTO;
import com.fenvetro.dxmarket.client.model.lo.OrdersLO;
import com.fenvetro.dxmarket.client.model.lo.QuotesCacheLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

public class OrderBidAskViewHolder extends GenericViewHolder<QuoteTO> {
    private final TextView bid;
    private final TextView ask;
    private final PriceTextHelper helper;
    private final View askLayout;
    private final View bidLayout;
    /**
     * Assigned on each quotes cache update and read by setDataFromObject; it stays null until the
     * first such update.
     */
    private OrderTO orderTO;

    public OrderBidAskViewHolder(Context context, View root, UIEventListener relay) {
        super(context, root, relay);
        bid = (TextView) root.findViewById(R.id.order_details_bid);
        ask = (TextView) root.findViewById(R.id.order_details_ask);
        helper = getApp().getVendorFactory().newPriceTextHelper(context);
        askLayout = root.findViewById(R.id.order_details_ask_layout);
        bidLayout = root.findViewById(R.id.order_details_bid_layout);
    }

    @Override
    protected QuoteTO getObjectFromUpdate(Object update) {
        if (update instanceof QuotesCacheResponseTO) {
            OrderDetailsDataHolder dataHolder = getDataHolder(OrderDetailsDataHolder.class);
            String orderId = dataHolder.getOrderId();
            orderTO = OrdersLO.getInstance(getApp().getRegistry()).getOrderTO(orderId);
            return QuotesCacheLO.getInstance(getApp().getRegistry())
                    .getQuoteTO(orderTO.getInstrument().getSymbol());
        }
        // Any update that is not a quotes cache response yields null.
        return null;
    }

    @Override
    public void setDataFromObject(QuoteTO quoteTO) {
        // Only one row stays visible: size -2 hides ask and shows bid, size 3 hides bid and shows
        // ask, and size 0 counts as non-negative, so ask is shown.
        UIUtils.hide(LongDecimal.toDouble(orderTO.getSize()) < 0 ? askLayout : bidLayout);
        UIUtils.show(LongDecimal.toDouble(orderTO.getSize()) >= 0 ? askLayout : bidLayout);
        // Both text views are refreshed whatever their visibility, so the hidden row still holds
        // the current price.
        helper.updateQuote(ask, PriceTextHelper.QuoteValue.ASK, quoteTO);
        helper.updateQuote(bid, PriceTextHelper.QuoteValue.BID, quoteTO);
    }
}
