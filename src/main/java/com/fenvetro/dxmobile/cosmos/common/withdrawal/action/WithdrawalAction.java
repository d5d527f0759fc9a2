/*
 * Builds a withdrawal request from a WithdrawalLO and hands it to the atomic request performer
 * base class. constructLiveObject supplies the live object for an internal id and registry.
 * constructActionRequest turns that object into the change request.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.action;

import android.content.Context;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.model.lo.WithdrawalLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Sends a withdrawal request with the chosen method and its details; the live object passed to
 * the listener is the WithdrawalLO.
 */
public class WithdrawalAction extends AbstractAtomicRequestPerformer {

    /**
     * Fixed at construction and attached unchanged to every request this action builds.
     */
    private final AbstractWithdrawalMethodTO methodTO;

    public WithdrawalAction(Context context, UIEventPerformer performer, LiveObjectListener listener, AbstractWithdrawalMethodTO methodTO) {
        super(new AndroidActionData(context, performer), listener);
        this.methodTO = methodTO;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast relies on the live object being the WithdrawalLO that constructLiveObject
        // returns; any other type throws ClassCastException.
        WithdrawalRequestTO request = ((WithdrawalLO) lObject).newWithDrawalRequest();
        // The request comes from the live object first, so the method details are set only after
        // it exists.
        request.setMethodTO(methodTO);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return WithdrawalLO.getInstance(registry, internalId);
    }
}
