/*
 * Default event processor. For each batch of new events, it forwards the batch details and the
 * current manager to the application's listeners, then persists the last fetched event index in
 * the default shared preferences. getPersistedTimestamp reads that value back, returning 0 when
 * none has been stored. The manager is null until setManager is called.
 */
package com.fenvetro.dxmarket.client.customization;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.model.event.EventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.mobtr.api.ListTO;

public class EventProcessorBase implements EventProcessor {

    /**
     * The long stored under this key is the lastFetchedEventIndex passed to onNewEvents.
     */
    private static final String LAST_TIMESTAMP_KEY = "last_timestamp_key";

    private EventManager manager;
    private final DXMarketApplication app;

    public EventProcessorBase(Context context) {
        // The application is resolved from the context once, at construction.
        app = AndroidActionData.getApp(context);
    }

    @Override
    public void clear() {

    }

    protected EventManager getManager() {
        return manager;
    }

    @Override
    public long getPersistedTimestamp() {
        return app.getDefaultSharedPreferences().getLong(LAST_TIMESTAMP_KEY, 0L);
    }

    @Override
    public void onNewEvents(ListTO handledEvents, int newEventsCount, ListTO requestedEvents, int requestedEventsCount,
                            long lastFetchedEventIndex, long lastEventIndex) {
        // Listeners receive lastEventIndex but not lastFetchedEventIndex, and they are notified
        // before that index is persisted.
        app.notifyListeners(manager, handledEvents, newEventsCount, requestedEvents, requestedEventsCount, lastEventIndex);
        // commit() writes synchronously on the calling thread, so the next getPersistedTimestamp
        // sees the new value.
        app.getDefaultSharedPreferences().edit().putLong(LAST_TIMESTAMP_KEY, lastFetchedEventIndex).commit();
    }

    public void setManager(EventManager manager) {
        this.manager = manager;
    }

}
