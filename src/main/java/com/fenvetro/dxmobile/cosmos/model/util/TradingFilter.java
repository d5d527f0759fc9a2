package com.fenvetro.dxmobile.cosmos.model.util;

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

/**
 * Picks the trading items of a trading live object that the trading screen's filter shows:
 * 1 (Positions) keeps the items with open positions, 2 (Orders) the items with pending orders, and
 * any other filter (0 Popular, 3 Favorites) keeps every item.
 */
public class TradingFilter {

    private static final int FILTER_POSITIONS = 1;
    private static final int FILTER_ORDERS = 2;

    /**
     * A live object whose current value is not a TradingInstrumentsResponse gives an empty list.
     */
    public ListTO getFilteredInstruments(LiveObject tradingLO, int filter) {
        ListTO result = new ListTO();
        Object current = tradingLO == null ? null : tradingLO.getCurrent();
        if (!(current instanceof TradingInstrumentsResponse)) {
            return result;
        }
        for (Object item : ((TradingInstrumentsResponse) current).getInstruments()) {
            TradingInstrumentItemTO tradingItem = (TradingInstrumentItemTO) item;
            if (filter == FILTER_POSITIONS && tradingItem.getPositions().isEmpty()) {
                continue;
            }
            if (filter == FILTER_ORDERS && tradingItem.getOrders().isEmpty()) {
                continue;
            }
            result.add(tradingItem);
        }
        return result;
    }
}
