/*
 * Fetches withdrawal history: chained setters store the time window and status filter, and
 * constructActionRequest copies them into a fresh WithdrawalHistoryRequest made by the
 * WithdrawalHistoryLO that constructLiveObject takes from the registry.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.WithdrawalHistoryLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the withdrawal requests made between two times (epoch milliseconds), optionally only
 * those in one status.
 */
public class GetWithdrawalHistoryAction extends AbstractAtomicRequestPerformer {

    /**
     * Both bounds default to 0 when unset. For example, setTimeFrom(1000).setTimeTo(5000) sends
     * from 1000 to 5000, and nothing here checks that from is not after to.
     */
    private long timeTo;

    private long timeFrom;

    /**
     * If setFilter is not called, the field stays null and null is sent as the filter status.
     */
    private WithdrawalStatus filter;

    public GetWithdrawalHistoryAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    public GetWithdrawalHistoryAction setTimeTo(long timeTo) {
        this.timeTo = timeTo;
        return this;
    }

    public GetWithdrawalHistoryAction setTimeFrom(long timeFrom) {
        this.timeFrom = timeFrom;
        return this;
    }

    public GetWithdrawalHistoryAction setFilter(WithdrawalStatus filter) {
        this.filter = filter;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        WithdrawalHistoryRequest request = ((WithdrawalHistoryLO) lObject).newRequest();
        // Values are read only here, so later setter calls do not change a request that is already
        // built.
        request.setTimeTo(timeTo);
        request.setTimeFrom(timeFrom);
        request.setFilterStatus(filter);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return WithdrawalHistoryLO.getInstance(registry, internalId);
    }
}
