/*
 * Atomic request performer with two hooks. constructLiveObject fetches the AccountClassificationLO
 * for the given internal id from the registry. constructActionRequest asks that live object for a
 * new classification request and adds no parameters.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationRequest;
import com.fenvetro.dxmobile.markets.model.lo.elective.professional.AccountClassificationLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the client classification (retail or professional) and the state of the elective
 * professional questionnaire.
 */
public class AccountClassificationAction extends AbstractAtomicRequestPerformer {

    public AccountClassificationAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast expects the live object that constructLiveObject returned; any other type
        // throws ClassCastException.
        AccountClassificationRequest request = ((AccountClassificationLO) lObject).newAccountClassificationRequest();
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return AccountClassificationLO.getInstance(registry, internalId);
    }
}
