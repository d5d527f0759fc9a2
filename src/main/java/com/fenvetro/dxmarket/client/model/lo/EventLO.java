/*
 * Live event feed object that starts on its first listener. Each request it builds carries
 * lastTimestamp and a dummy value flipped between "a" and "b". Setting a new timestamp sends a
 * fresh request at once.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.events.EventsRequestTO;
import com.fenvetro.dxmarket.api.events.EventsResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class EventLO extends AbstractAutostartLO {

    public static EventLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance(liveObjectRegistry, "Events");
    }

    public static EventLO getInstance(LiveObjectRegistry liveObjectRegistry, String objectId) {
        EventLO eventLO = (EventLO)liveObjectRegistry.getLiveObject(objectId);
        if (eventLO == null)
            liveObjectRegistry.register(eventLO = new EventLO(objectId));
        return eventLO;
    }

    // ==== PUBLIC CONVENIENCE METHODS ====

    public EventsResponseTO getEventResponse() {
        return (EventsResponseTO)getCurrent();
    }

    /**
     * Timestamp sent with every request. It stays 0 until setLastTimestamp is called, and after
     * that it is at least 1.
     */
    private long lastTimestamp;

    @Override
    public ChangeRequest newChangeRequest() {
        EventsRequestTO ch = (EventsRequestTO)super.newChangeRequest();
        // Reads the dummy from the request the base returns, so "a" becomes "b" and any other
        // value becomes "a".
        ch.setDummy(ch.getDummy().equals("a") ? "b" : "a"); // toggle for each new change request
        ch.setLastTimeStamp(lastTimestamp);
        return ch;
    }

    public void setLastTimestamp(long time) {
        // Zero and negative times are clamped to 1, so requests built after this call never carry
        // 0. For example, -5 is stored as 1.
        if (time <= 0L)
            time = 1L;
        this.lastTimestamp = time;
        // requestChange is called here whether or not a listener is registered.
        requestChange(newChangeRequest());
    }

    // ==== PROTECTED ====

    private EventLO(String objectId) {
        this(objectId, new EventsResponseTO());
    }

    protected EventLO(String objectId, UpdateResponse firstResponse) {
        super(objectId, firstResponse);
    }

}
