/*
 * Turns the spread rebate subscription on or off: constructLiveObject supplies the
 * SpreadRebateStatusLO registered under the internal id, and constructActionRequest has it make a
 * request that carries the flag given at construction.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.SpreadRebateStatusLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Joins (enabled) or leaves the spread rebate programme.
 */
public class SpreadRebateStatusAction extends AbstractAtomicRequestPerformer {

    /**
     * True asks to subscribe and false to unsubscribe; the value is fixed for the life of this
     * instance.
     */
    private final boolean enabled;

    public SpreadRebateStatusAction(AtomicRequestContext context, LiveObjectListener listener, boolean enabled) {
        super(context, listener);
        this.enabled = enabled;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        SpreadRebateStatusRequestTO request = ((SpreadRebateStatusLO) lObject).newSpreadRebateStatusRequest();
        // For example, an action built with enabled = false yields a request with subscribed set
        // to false.
        request.setSubscribed(enabled);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return SpreadRebateStatusLO.getInstance(registry, internalId);
    }
}
