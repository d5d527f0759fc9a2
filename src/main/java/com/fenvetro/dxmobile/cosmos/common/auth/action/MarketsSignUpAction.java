/*
 * Submits one sign-up step: the constructor keeps the step data, constructLiveObject looks up the
 * MarketsSignUpLO by internal id, and constructActionRequest puts the data into a new request from
 * that object.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionRequestTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.model.lo.MarketsSignUpLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Sends the registration data of the current sign-up step; the response carries the errors, the
 * score level and the next step.
 */
public class MarketsSignUpAction extends AbstractAtomicRequestPerformer {

    /**
     * Set once at construction and put into every request this action builds.
     */
    private final MarketsSignUpTO signUpTO;

    public MarketsSignUpAction(Context context, UIEventPerformer performer, LiveObjectListener listener, MarketsSignUpTO signUpTO) {
        super(new AndroidActionData(context, performer), listener);
        this.signUpTO = signUpTO;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast requires a MarketsSignUpLO; any other live object throws ClassCastException.
        MarketsSignUpActionRequestTO request = ((MarketsSignUpLO) lObject).newSignUpRequest();
        request.setSignUpTO(signUpTO);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return MarketsSignUpLO.getInstance(registry, internalId);
    }
}
