/*
 * Holds one string provider. For each call to getBuilder, it makes a new DefaultOrderEventBuilder
 * from the application, the event cast to an order event, the notification event and the provider.
 * Subclasses swap the builder by overriding getBuilder.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageBuilder;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageBuilderFactory;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventStringProvider;

/**
 * Builders for placed, cancelled and rejected order events.
 */
public class OrderMessageBuilderFactory implements EventMessageBuilderFactory {

    /**
     * Protected so that subclasses pass the same provider to their own builders.
     */
    protected final EventStringProvider provider;

    public OrderMessageBuilderFactory(EventStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public EventMessageBuilder getBuilder(CosmosApplication cosmosApplication, EventTO event, NotificationEventTO notificationEvent) {
        // A new builder is made on each call; none is cached.
        return new DefaultOrderEventBuilder(cosmosApplication, (OrderEventTO) event, notificationEvent, provider);
    }
}
