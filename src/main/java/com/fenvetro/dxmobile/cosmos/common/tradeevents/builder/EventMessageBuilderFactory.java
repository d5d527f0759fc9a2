package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

/**
 * Makes the message builder for a trade event of the kind the factory handles.
 */
public interface EventMessageBuilderFactory {

    EventMessageBuilder getBuilder(CosmosApplication cosmosApplication, EventTO event, NotificationEventTO notificationEvent);
}
