package com.fenvetro.dxmarket.client.model.event;

import com.fenvetro.mobtr.api.ListTO;

/**
 * Handles the event batches EventManager collects, and keeps the timestamp of the last event
 * fetched so the next session goes on from there.
 */
public interface EventProcessor {

    void clear();

    long getPersistedTimestamp();

    /**
     * The lists hold every event collected so far; the new ones start at the given indexes.
     */
    void onNewEvents(ListTO handledEvents, int newEventsCount, ListTO requestedEvents, int requestedEventsCount,
            long lastFetchedEventIndex, long lastEventIndex);
}
