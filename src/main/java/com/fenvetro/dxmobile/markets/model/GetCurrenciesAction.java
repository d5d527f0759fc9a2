/*
 * Atomic request performer that looks up the CurrenciesLO for an internal id and asks it to create
 * a sign-up currency request, adding no parameters of its own.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.CurrenciesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the account currencies offered at sign-up.
 */
public class GetCurrenciesAction extends AbstractAtomicRequestPerformer {

    public GetCurrenciesAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The request comes from createCurrenciesRequest on the live object. The cast fails with
        // ClassCastException if lObject is not a CurrenciesLO.
        SignUpCurrencyRequestTO request = ((CurrenciesLO) lObject).createCurrenciesRequest();
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return CurrenciesLO.getInstance(registry, internalId);
    }
}
