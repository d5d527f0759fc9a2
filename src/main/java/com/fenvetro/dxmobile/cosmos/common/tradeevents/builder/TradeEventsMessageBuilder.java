/*
 * Routes each trade event to a builder factory chosen by event type, then has the builder from
 * that factory write either a title or a message body into a CharSequenceBuilder. Cancelled,
 * placed and rejected events use the order factory and filled events use the filled-order factory.
 * Other types get no factory, so nothing is written. A new factory and builder are made on each
 * call, so header and text are built independently.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order.FilledOrderMessageBuilderFactory;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order.OrderMessageBuilderFactory;

public class TradeEventsMessageBuilder {

	private CosmosApplication cosmosApplication;

	private EventStringProvider provider;

	public TradeEventsMessageBuilder(CosmosApplication cosmosApplication, EventStringProvider provider) {
		this.cosmosApplication = cosmosApplication;
		this.provider = provider;
	}

	/**
	 * Protected, so a subclass can route more event types. Returning null tells callers to write
	 * nothing.
	 */
	protected EventMessageBuilderFactory getFactory(EventStringProvider provider, EventTypeEnum type) {
		if (type.ordinal() == EventTypeEnum.CANCELLED_ORDER_EVENT.ordinal() || type.ordinal() == EventTypeEnum.PLACED_ORDER_EVENT.ordinal()
				|| type.ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()) {
			return new OrderMessageBuilderFactory(provider);
		}
		if (type.ordinal() == EventTypeEnum.FILLED_ORDER_EVENT.ordinal()) {
			return new FilledOrderMessageBuilderFactory(provider);
		}
		return null;
	}

	public void prepareHeader(CharSequenceBuilder builder, EventTO event, NotificationEventTO notificationEvent) {
		EventMessageBuilderFactory factory = getFactory(provider, event.getEventType());
		if (factory != null) {
			factory.getBuilder(cosmosApplication, event, notificationEvent).writeTitle(builder);
		}
	}

	/**
	 * A type without a factory leaves the builder unchanged rather than throwing.
	 */
	public void prepareText(CharSequenceBuilder builder, EventTO event, NotificationEventTO notificationEvent) {
		EventMessageBuilderFactory factory = getFactory(provider, event.getEventType());
		if (factory != null) {
			factory.getBuilder(cosmosApplication, event, notificationEvent).writeMessage(builder);
		}
	}

}
