/*
 * Live object holding the instruments response, registered under "Instruments" by default. Each
 * request it builds flips its dummy value. Callers create typed requests through
 * newInstrumentsRequest, and nothing is sent automatically when a listener is added.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.InstrumentsRequestTO;
import com.fenvetro.dxmarket.api.InstrumentsResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class InstrumentsLO extends AbstractLO {

    public static InstrumentsLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance(liveObjectRegistry, "Instruments");
    }

    /**
     * Reuses the registry entry for objectId, and creates and registers a new InstrumentsLO only
     * if none exists. An entry of another type makes the cast throw.
     */
    public static InstrumentsLO getInstance(LiveObjectRegistry liveObjectRegistry, String objectId) {
        InstrumentsLO instrumentsLO = (InstrumentsLO)liveObjectRegistry.getLiveObject(objectId);
        if (instrumentsLO == null)
            liveObjectRegistry.register(instrumentsLO = new InstrumentsLO(objectId));
        return instrumentsLO;
    }

    // ==== PUBLIC CONVENIENCE METHODS ====

    public InstrumentsResponseTO getInstruments() {
        return (InstrumentsResponseTO)getCurrent();
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        InstrumentsRequestTO ch = (InstrumentsRequestTO)super.newChangeRequest();
        // Any dummy value other than "a" becomes "a".
        ch.setDummy(ch.getDummy().equals("a") ? "b" : "a"); // toggle for each new change request
        return ch;
    }

    public InstrumentsRequestTO newInstrumentsRequest() {
        return (InstrumentsRequestTO)newChangeRequest();
    }

    /**
     * Both constructors are public, so instances can be built outside getInstance; such instances
     * are not registered by this class.
     */
    public InstrumentsLO(String objectId) {
        super(objectId, new InstrumentsResponseTO());
    }

    public InstrumentsLO(String objectId, UpdateResponse firstResponse) {
            super(objectId, firstResponse);
    }

}
