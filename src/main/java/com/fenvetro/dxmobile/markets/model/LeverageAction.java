/*
 * Atomic request performer that stores one leverage ratio, gets the LeverageLO for an internal id
 * from the registry, and builds a leverage request from it carrying that ratio.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.account.settings.LeverageRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.LeverageLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Sets the account leverage to the given ratio; the response carries the leverages offered.
 */
public class LeverageAction extends AbstractAtomicRequestPerformer {

    /**
     * Passed unchanged to setLeverageRatio. It is not range-checked here, so zero or negative
     * ratios reach the request as given.
     */
    private final long leverage;

    public LeverageAction(AtomicRequestContext context, LiveObjectListener listener, long leverage) {
        super(context, listener);
        this.leverage = leverage;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast to LeverageLO expects the object that constructLiveObject returned.
        LeverageRequestTO request = ((LeverageLO) lObject).newLeverageRequestTO();
        request.setLeverageRatio(leverage);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return LeverageLO.getInstance(registry, internalId);
    }
}
