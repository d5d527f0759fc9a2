/*
 * Reuses the string provider kept by its parent factory and overrides getBuilder only. As a
 * result, filled order events get a FilledOrderEventBuilder in place of the default builder.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageBuilder;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventStringProvider;

/**
 * Builders for filled order events, which also report the trade guard state.
 */
public class FilledOrderMessageBuilderFactory extends OrderMessageBuilderFactory {

    public FilledOrderMessageBuilderFactory(EventStringProvider provider) {
        super(provider);
    }

    @Override
    public EventMessageBuilder getBuilder(CosmosApplication cosmosApplication, EventTO event, NotificationEventTO notificationEvent) {
        // The cast throws ClassCastException if the event is not an OrderEventTO, so only order
        // events may be routed here.
        return new FilledOrderEventBuilder(cosmosApplication, (OrderEventTO) event, notificationEvent, provider);
    }
}
