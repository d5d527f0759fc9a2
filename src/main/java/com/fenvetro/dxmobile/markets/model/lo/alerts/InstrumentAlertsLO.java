/*
 * Live object for an instrument's alerts, holding an InstrumentAlertsResponse as its current
 * value. newAlertsRequest returns a time-stamped InstrumentAlertsRequest, and getInstance keeps
 * one instance per name in the LiveObjectRegistry.
 */
package com.fenvetro.dxmobile.markets.model.lo.alerts;

import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsRequest;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * This Live Object is used for request of alerts of an instrument.
 */
public class InstrumentAlertsLO extends AbstractLO {

    public InstrumentAlertsRequest newAlertsRequest() {
        InstrumentAlertsRequest request = (InstrumentAlertsRequest) newChangeRequest();
        // Stamped with System.currentTimeMillis at creation, so a request built one second after
        // another carries a value 1000 larger.
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }

    /* -------------------- Constructors and their derivatives -------------------- */

    private InstrumentAlertsLO(String name) {
        // Private, so instances come only from getInstance, which registers each new one under its
        // name.
        super(name, new InstrumentAlertsResponse());
    }

    public static InstrumentAlertsLO getInstance(LiveObjectRegistry lor) {
        return getInstance(lor, "instrumentAlertsLO");
    }

    public static InstrumentAlertsLO getInstance(LiveObjectRegistry lor, String name) {
        InstrumentAlertsLO lo = (InstrumentAlertsLO) lor.getLiveObject(name);
        if (lo == null) {
            lo = new InstrumentAlertsLO(name);
            lor.register(lo);
        }
        return lo;
    }
}
