package com.fenvetro.dxmarket.client.model.chart.impl.portfolio;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.order.base.BaseOrderViewHelper;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Which positions and orders a symbol's chart shows: the open positions of the symbol, and its
 * orders that are still working at a price.
 */
public class DefaultPortfolioFilter {
    private final BaseOrderViewHelper orderViewHelper = new BaseOrderViewHelper();

    public boolean accept(PositionTO position, String symbol) {
        return position.getInstrument().getSymbol().equalsIgnoreCase(symbol)
                && LongDecimal.sign(position.getQuantity()) != 0;
    }

    public boolean accept(OrderTO order, String symbol) {
        long price = order.getPrice();
        return order.getInstrument().getSymbol().equalsIgnoreCase(symbol)
                && orderViewHelper.getPageForOrderStatus(order.getStatus()) == 1
                && !LongDecimal.isNaN(price) && LongDecimal.sign(price) > 0;
    }
}
