/*
 * Asks for deposit amounts: constructLiveObject looks up the DepositAmountsLO registered under the
 * given name, and constructActionRequest asks it for a new request without setting any fields on
 * it.
 */
package com.fenvetro.dxmobile.cosmos.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.model.lo.DepositAmountsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the suggested deposit amounts through the DepositAmountsLO live object.
 */
public class DepositAmountsAction extends AbstractAtomicRequestPerformer {

    public DepositAmountsAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
        super(new AndroidActionData(context, performer), listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast requires a DepositAmountsLO; any other live object throws ClassCastException.
        return ((DepositAmountsLO) liveObject).newDepositAmountsRequest();
    }

    @Override
    protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
        return DepositAmountsLO.getInstance(registry, name);
    }
}
