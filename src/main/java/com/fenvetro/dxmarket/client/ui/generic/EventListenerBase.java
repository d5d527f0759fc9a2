/*
 * For each event from eventsIndex on, builds a header and a text with the EventManager, both given
 * the newest notification, and shows them through a message displayer from the application's
 * vendor factory. The activity's application context must be a DXMarketApplication, or the cast
 * fails.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Shows the new trade events to the user of the activity, each in a message with its title.
 */
public class EventListenerBase implements DXMarketApplication.EventListener {

    private final AppCompatActivity activity;

    public EventListenerBase(AppCompatActivity activity) {
        this.activity = activity;
    }

    protected AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Events before eventsIndex were shown before; the latest notification goes with each new event.
     */
    @Override
    public void onNewEvents(EventManager eventManager, ListTO allEvents, int eventsIndex,
                            ListTO allNotifications, int notificationsIndex, long lastEventTime) {
        // With no notifications, NotificationEventTO.EMPTY is passed instead of null.
        NotificationEventTO lastNotification = allNotifications.isEmpty()
                ? NotificationEventTO.EMPTY
                : (NotificationEventTO) allNotifications.get(allNotifications.size() - 1);
        // With 5 events and eventsIndex 3, events 3 and 4 are shown; an index equal to the size
        // shows nothing.
        for (int i = eventsIndex; i < allEvents.size(); ++i) {
            EventTO event = (EventTO) allEvents.get(i);
            // New builders per event, so one event's texts never carry into the next.
            DefaultCharSequenceBuilder header = new DefaultCharSequenceBuilder();
            DefaultCharSequenceBuilder text = new DefaultCharSequenceBuilder();
            eventManager.prepareHeader(header, event, lastNotification);
            eventManager.prepareText(text, event, lastNotification);
            ((DXMarketApplication) activity.getApplicationContext()).getVendorFactory()
                    .newDefaultMessageDisplayer(activity).showMessage(header.toCharSequence(), text.toCharSequence());
        }
    }
}
