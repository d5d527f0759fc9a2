/*
 * Builds a basket instruments request: constructLiveObject looks up the BasketInstrumentsLO
 * registered under the given name, and constructActionRequest asks that object for a new request
 * without setting any fields on it.
 */
package com.fenvetro.dxmobile.cosmos.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.model.lo.BasketInstrumentsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the basket instruments through the BasketInstrumentsLO live object.
 */
public class BasketInstrumentsAction extends AbstractAtomicRequestPerformer {

    public BasketInstrumentsAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
        super(new AndroidActionData(context, performer), listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast requires the live object to be a BasketInstrumentsLO; any other type throws
        // ClassCastException.
        return ((BasketInstrumentsLO) liveObject).newBasketInstrumentsRequest();
    }

    @Override
    protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
        return BasketInstrumentsLO.getInstance(registry, name);
    }
}
