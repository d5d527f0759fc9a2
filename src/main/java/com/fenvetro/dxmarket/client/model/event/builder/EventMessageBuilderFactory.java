package com.fenvetro.dxmarket.client.model.event.builder;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;

/**
 * Makes the message builder for an event of the kind the factory serves.
 */
public interface EventMessageBuilderFactory {

    EventMessageBuilder getBuilder(EventTO event, NotificationEventTO notificationEvent);
}
