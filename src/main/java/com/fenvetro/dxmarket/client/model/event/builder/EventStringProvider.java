/*
 * Text pieces that event message builders combine: lookups by event type, popup kind and order,
 * and fixed words for sides, trade-guard outcomes and units.
 */
package com.fenvetro.dxmarket.client.model.event.builder;

import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;

/**
 * Localized words of the event messages.
 */
public interface EventStringProvider {

    CharSequence getEventType(EventTypeEnum type);

    CharSequence getOrderBuy();

    CharSequence getOrderSell();

    /**
     * Takes the whole order rather than a type code, so the wording may draw on any of its fields.
     */
    CharSequence getOrderType(OrderTO order);

    CharSequence getPopupTitle(NotificationEventEnum event);

    CharSequence getTradeGuardCloseExpired();

    CharSequence getTradeGuardCloseWithLoss();

    CharSequence getTradeGuardCloseWithProfit();

    CharSequence getTradeGuardOpen();

    CharSequence getTradeGuardOpenError();

    CharSequence getUnits();
}
