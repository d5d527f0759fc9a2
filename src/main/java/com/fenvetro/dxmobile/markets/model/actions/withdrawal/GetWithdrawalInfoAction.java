/*
 * Requests withdrawal information: constructLiveObject returns the WithdrawalInfoLO registered
 * under the internal id, and constructActionRequest forwards the request that object makes without
 * setting any field.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.WithdrawalInfoLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the withdrawal information: the accounts, their available amounts and the withdrawal
 * methods of each.
 */
public class GetWithdrawalInfoAction extends AbstractAtomicRequestPerformer {

    /**
     * Holds no state beyond what the base class keeps from the context and listener.
     */
    public GetWithdrawalInfoAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast requires lObject to be the WithdrawalInfoLO from constructLiveObject; another
        // type throws ClassCastException.
        GetWithdrawalInfoRequest request = ((WithdrawalInfoLO) lObject).newWithdrawalInfoRequest();
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return WithdrawalInfoLO.getInstance(registry, internalId);
    }
}
