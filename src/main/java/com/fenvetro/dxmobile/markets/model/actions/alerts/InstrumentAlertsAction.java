/*
 * Requests the user's price alerts by instrument: constructLiveObject returns the
 * InstrumentAlertsLO registered under the internal id, and constructActionRequest sends the
 * request it makes without setting any field.
 */
package com.fenvetro.dxmobile.markets.model.actions.alerts;

import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.alerts.InstrumentAlertsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the price alerts of the user, by instrument.
 */
public class InstrumentAlertsAction extends AbstractAtomicRequestPerformer {

    /**
     * Takes no parameters beyond the context and listener that it passes to the base class.
     */
    public InstrumentAlertsAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast requires lObject to be the InstrumentAlertsLO from constructLiveObject; any
        // other type throws ClassCastException.
        InstrumentAlertsRequest request = ((InstrumentAlertsLO) lObject).newAlertsRequest();
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return InstrumentAlertsLO.getInstance(registry, internalId);
    }
}
