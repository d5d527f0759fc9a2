/*
 * Requests sign-up info: constructLiveObject looks up the SignUpInfoLO registered under the
 * internal id, and constructActionRequest takes a new request from it.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoRequest;
import com.fenvetro.dxmobile.markets.model.SignUpInfoLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the registration data the server holds for the user and the countries allowed for
 * registration.
 */
public class MarketsSignUpInfoAction extends AbstractAtomicRequestPerformer {

    public MarketsSignUpInfoAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
        super(new AndroidActionData(context, performer), listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The request is returned as created, with no fields set on it here; the cast requires a
        // SignUpInfoLO, and any other type throws ClassCastException.
        SignUpInfoRequest request = ((SignUpInfoLO) lObject).newSignUpInfoRequest();
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return SignUpInfoLO.getInstance(registry, internalId);
    }
}
