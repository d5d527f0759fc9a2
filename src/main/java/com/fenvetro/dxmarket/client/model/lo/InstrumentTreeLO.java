/*
 * Live object for the instrument tree, looked up or registered under "InstrumentTree" by default.
 * It exposes the current value as InstrumentTreeResponseTO and builds InstrumentTreeRequestTO
 * requests with a fixed dummy value. As a plain AbstractLO, it does not send a request when a
 * listener is added.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.InstrumentTreeRequestTO;
import com.fenvetro.dxmarket.api.InstrumentTreeResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class InstrumentTreeLO extends AbstractLO {

    public static InstrumentTreeLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance(liveObjectRegistry, "InstrumentTree");
    }

    /**
     * The only constructor is private, so the registry is the way to get an instance. An existing
     * entry is reused, and a new one is registered when absent.
     */
    public static InstrumentTreeLO getInstance(LiveObjectRegistry liveObjectRegistry, String objectId) {
        InstrumentTreeLO instrumentTreeLO = (InstrumentTreeLO)liveObjectRegistry.getLiveObject(objectId);
        if (instrumentTreeLO == null)
            liveObjectRegistry.register(instrumentTreeLO = new InstrumentTreeLO(objectId));
        return instrumentTreeLO;
    }

    // ==== PUBLIC CONVENIENCE METHODS ====

    public InstrumentTreeResponseTO getInstrumentTree() {
        return (InstrumentTreeResponseTO)getCurrent();
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        InstrumentTreeRequestTO ch = (InstrumentTreeRequestTO)super.newChangeRequest();
        ch.setDummy("a");
        return ch;
    }

    public InstrumentTreeRequestTO newInstrumentTreeRequest() {
        // Goes through the synchronized override, so the dummy is already set on the returned
        // request.
        return (InstrumentTreeRequestTO)newChangeRequest();
    }

    // ==== PROTECTED ====

    private InstrumentTreeLO(String objectId) {
        // Passes the first response straight to the base class rather than through a second
        // constructor.
        super(objectId, new InstrumentTreeResponseTO());
    }
}
