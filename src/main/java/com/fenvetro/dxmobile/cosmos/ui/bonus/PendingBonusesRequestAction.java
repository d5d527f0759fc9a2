/*
 * Builds the pending bonuses request for the base atomic performer, which gets the live object
 * first and then the request made from it.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.model.lo.PendingBonusesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the progress of the user's pending bonuses. The listener gets a
 * BonusesProgressResponse.
 */
public class PendingBonusesRequestAction extends AbstractAtomicRequestPerformer {

    public PendingBonusesRequestAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // No parameters are set, so each call asks for the same data; the cast relies on
        // constructLiveObject having returned a PendingBonusesLO.
        return ((PendingBonusesLO) lObject).newChangeRequest();
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        // The internal id is the registry key, so actions with the same id share one live object.
        return PendingBonusesLO.getInstance(registry, internalId);
    }
}
