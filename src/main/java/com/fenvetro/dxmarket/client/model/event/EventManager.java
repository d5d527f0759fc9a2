/*
 * Keeps a running list of trading events and notification events received through an EventLO,
 * passes them to an EventProcessor, and renders the title and body text of single events. The
 * constructor registers the manager with the application state holder and the EventLO, and seeds
 * the EventLO's last timestamp from the processor. Each dataChanged appends new entries, calls the
 * processor, then advances that timestamp. A state change without filled login info clears the
 * lists and the processor. prepareHeader and prepareText choose a message builder factory by event
 * type and write nothing for unmapped types.
 */
package com.fenvetro.dxmarket.client.model.event;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.EventsResponseTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.model.event.builder.EventMessageBuilderFactory;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;
import com.fenvetro.dxmarket.client.model.event.builder.order.FilledOrderMessageBuilderFactory;
import com.fenvetro.dxmarket.client.model.event.builder.order.OrderMessageBuilderFactory;
import com.fenvetro.dxmarket.client.model.lo.EventLO;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class EventManager implements LiveObjectListener, ApplicationStateListener {

    private final ApplicationStateHolder app;

    private final EventProcessor processor;
    private final EventStringProvider provider;
    private final EventLO eventLO;

    /**
     * Hold every event and notification event received since the last clear; dataChanged appends
     * to them and stateChanged empties them.
     */
    private final ListTO list;
    private final ListTO notificationEventsList;

    public EventManager(EventProcessor processor, EventLO eventLO, ApplicationStateHolder app, EventStringProvider provider) {
        this.list = new ListTO();
        this.notificationEventsList = new ListTO();

        this.app = app;
        app.addStateListener(this);

        this.processor = processor;
        this.provider = provider;

        this.eventLO = eventLO;
        // Seeded before this manager is added as a listener, so the processor's persisted
        // timestamp is in place before any dataChanged reaches it.
        eventLO.setLastTimestamp(processor.getPersistedTimestamp());
        eventLO.addLiveObjectListener(this);

    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // Runs on every state transition regardless of oldState and newState; whenever login info
        // is not filled, both lists and the processor's data are cleared.
        if (!app.getLoginInfo().isFilled()) {
            list.clear();
            notificationEventsList.clear();
            processor.clear();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
    }

    @Override
    public void becomeUpToDate(LiveObject liveObject) {

    }

    @Override
    public void dataChanged(LiveObject liveObject) {
        final EventsResponseTO eventResponse = eventLO.getEventResponse();
        final ListTO events = eventResponse.getEvents();
        final ListTO notificationEvents = eventResponse.getNotificationEvents();

        // A response with no events of either kind returns here, so the processor is not called
        // and the last timestamp keeps its value.
        if (events.size() == 0 && notificationEvents.size() == 0) {
            return;
        }
        final long lastEventTime = eventResponse.getLastEventTime();
        final long currentServerTime = eventResponse.getCurrentServerTime();

        // Sizes are taken before addAll so the processor receives how many entries it already had;
        // e.g. with 5 stored events and 3 new ones, size is 5 and the list then holds 8.
        final int size = list.size();
        list.addAll(events);

        final int notificationSize = notificationEventsList.size();
        notificationEventsList.addAll(notificationEvents);

        processor.onNewEvents(list, size, notificationEventsList, notificationSize, lastEventTime, currentServerTime);

        // The timestamp advances only after the processor has been handed the new events.
        eventLO.setLastTimestamp(lastEventTime);
    }

    protected EventMessageBuilderFactory getFactory(EventStringProvider provider, EventTypeEnum eventType) {
        // Matches on the enum constant's name; placed, cancelled and rejected orders share one
        // factory, fills get their own, and any other type yields null, which prepareHeader and
        // prepareText check before writing.
        switch (eventType.name()) {
        case "PLACED_ORDER_EVENT":
        case "CANCELLED_ORDER_EVENT":
        case "REJECTED_ORDER_EVENT":
            return new OrderMessageBuilderFactory(provider);
        case "FILLED_ORDER_EVENT":
            return new FilledOrderMessageBuilderFactory(provider);
        default:
            return null;
        }
    }

    public void prepareHeader(CharSequenceBuilder builder, EventTO event, NotificationEventTO notificationEvent) {
        EventMessageBuilderFactory factory = getFactory(provider, event.getEventType());
        if (factory != null) {
            factory.getBuilder(event, notificationEvent).writeTitle(builder);
        }
    }

    public void prepareText(CharSequenceBuilder builder, EventTO event, NotificationEventTO notificationEvent) {
        EventMessageBuilderFactory factory = getFactory(provider, event.getEventType());
        if (factory != null) {
            factory.getBuilder(event, notificationEvent).writeMessage(builder);
        }
    }
}
