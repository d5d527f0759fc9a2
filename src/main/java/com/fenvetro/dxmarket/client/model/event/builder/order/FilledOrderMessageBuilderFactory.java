/*
 * Creates a new FilledOrderEventBuilder for each event it is given; every builder shares the
 * factory's one string provider.
 */
package com.fenvetro.dxmarket.client.model.event.builder.order;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.client.model.event.builder.EventMessageBuilder;
import com.fenvetro.dxmarket.client.model.event.builder.EventMessageBuilderFactory;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;

/**
 * Message builders for the events of filled orders.
 */
public class FilledOrderMessageBuilderFactory implements EventMessageBuilderFactory {
    private final EventStringProvider provider;

    public FilledOrderMessageBuilderFactory(EventStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public EventMessageBuilder getBuilder(EventTO event, NotificationEventTO notificationEvent) {
        // The cast throws ClassCastException unless the event is an OrderEventTO, so only order
        // events may reach this factory; nothing is cached, each call builds anew.
        return new FilledOrderEventBuilder((OrderEventTO) event, notificationEvent, provider);
    }
}
