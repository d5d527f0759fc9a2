/*
 * The localized pieces that trade event message builders combine: event and order kinds,
 * direction, popup titles, trade guard outcomes and the units word.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder;

import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;

/**
 * The localized words the trade event notifications are built from.
 */
public interface EventStringProvider {

    CharSequence getEventType(EventTypeEnum type);

    CharSequence getOrderBuy();

    CharSequence getOrderSell();

    /**
     * Takes the whole order, so an implementation can read whichever order fields it needs to name
     * the type.
     */
    CharSequence getOrderType(OrderTO order);

    CharSequence getPopupTitle(NotificationEventEnum action);

    CharSequence getTradeGuardCloseExpired();

    CharSequence getTradeGuardCloseWithLoss();

    CharSequence getTradeGuardCloseWithProfit();

    CharSequence getTradeGuardOpen();

    CharSequence getTradeGuardOpenError();

    CharSequence getUnits();
}
