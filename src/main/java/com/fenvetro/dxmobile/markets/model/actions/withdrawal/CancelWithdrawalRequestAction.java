/*
 * Cancels one withdrawal request: the id is fixed at construction, constructLiveObject returns the
 * CancelWithdrawalRequestLO registered under the internal id, and constructActionRequest sets the
 * id on a fresh request from that object.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.CancelWithdrawalRequestLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Cancels the pending withdrawal request with the given id.
 */
public class CancelWithdrawalRequestAction extends AbstractAtomicRequestPerformer {

    /**
     * The field is final, so each instance cancels only this one request, and cancelling another
     * needs a new action.
     */
    private final String requestId;

    public CancelWithdrawalRequestAction(AtomicRequestContext context, LiveObjectListener listener, String requestId) {
        super(context, listener);
        this.requestId = requestId;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast requires lObject to be the CancelWithdrawalRequestLO from constructLiveObject;
        // another type throws ClassCastException.
        CancelWithdrawalRequest request = ((CancelWithdrawalRequestLO) lObject).newRequest();
        request.setRequestId(requestId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return CancelWithdrawalRequestLO.getInstance(registry, internalId);
    }
}
