/*
 * Requests the offered alert types and notification methods: constructLiveObject returns the
 * AlertTypesLO registered under the internal id, and constructActionRequest forwards the request
 * that object makes, adding nothing.
 */
package com.fenvetro.dxmobile.markets.model.actions.alerts;

import com.fenvetro.dxmarket.api.pricealerts.AlertTypesRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.alerts.AlertTypesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the alert types and notification methods the server offers.
 */
public class RequestAlertTypesAction extends AbstractAtomicRequestPerformer {

    /**
     * The class has no fields of its own, so the request carries only what AlertTypesLO puts in
     * it.
     */
    public RequestAlertTypesAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast relies on lObject being the AlertTypesLO from constructLiveObject; another type
        // throws ClassCastException.
        AlertTypesRequest request = ((AlertTypesLO) lObject).newRequest();
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return AlertTypesLO.getInstance(registry, internalId);
    }
}
