/*
 * Requests the account's spread rebate figures through the SpreadRebateLO kept in the registry
 * under the internal id: constructLiveObject looks that object up, and constructActionRequest has
 * it make a fresh request with no fields of its own set.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.account.settings.SpreadRebateRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.SpreadRebateLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the spread rebate figures of the account.
 */
public class SpreadRebateAction extends AbstractAtomicRequestPerformer {

    public SpreadRebateAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The request is sent as the object makes it, with nothing added; the cast needs lObject
        // to be the SpreadRebateLO from constructLiveObject, or it throws ClassCastException.
        SpreadRebateRequestTO request = ((SpreadRebateLO) lObject).newLeverageRequestTO();
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return SpreadRebateLO.getInstance(registry, internalId);
    }
}
