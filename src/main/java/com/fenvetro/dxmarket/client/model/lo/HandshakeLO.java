/*
 * Live object for the handshake, fetched from or registered in a LiveObjectRegistry under
 * "Handshake" by default. It offers the current value cast to HandshakeResponseTO and new requests
 * cast to HandshakeRequestTO. It does not send a request when a listener is added.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class HandshakeLO extends AbstractLO {

    public static HandshakeLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance(liveObjectRegistry, "Handshake");
    }

    /**
     * Registers a new HandshakeLO only when the id is free. An object of another type stored under
     * that id makes the cast throw.
     */
    public static HandshakeLO getInstance(LiveObjectRegistry liveObjectRegistry, String objectId) {
        HandshakeLO handshakeLO = (HandshakeLO)liveObjectRegistry.getLiveObject(objectId);
        if (handshakeLO == null)
            liveObjectRegistry.register(handshakeLO = new HandshakeLO(objectId));
        return handshakeLO;
    }

    // ==== PUBLIC CONVENIENCE METHODS ====

    public HandshakeResponseTO getHandshakeResponse() {
        return (HandshakeResponseTO)getCurrent();
    }

    public HandshakeRequestTO newHandshakeRequest() {
        return (HandshakeRequestTO)newChangeRequest();
    }

    // ==== PROTECTED ====

    private HandshakeLO(String objectId) {
        this(objectId, new HandshakeResponseTO());
    }

    protected HandshakeLO(String objectId, UpdateResponse firstResponse) {
        super(objectId, firstResponse);
    }

}
