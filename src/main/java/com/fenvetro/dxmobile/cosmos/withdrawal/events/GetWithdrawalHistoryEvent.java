/*
 * An immutable UI event that carries a time window and a status filter, and hands itself only to a
 * CosmosUIEventProcessor, which reads them back through the getters.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Asks for the withdrawal requests made between the two times, with the given status filter.
 */
public class GetWithdrawalHistoryEvent extends AbstractUIEvent {

    /**
     * The start of the window, kept exactly as given: nothing here checks that it is not after
     * timeTo.
     */
    private final long timeFrom;
    private final long timeTo;
    private final WithdrawalStatus filterStatus;

    public GetWithdrawalHistoryEvent(Object source, long timeFrom, long timeTo, WithdrawalStatus filterStatus) {
        super(source);
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.filterStatus = filterStatus;
    }

    public WithdrawalStatus getFilterStatus() {
        return filterStatus;
    }

    public long getTimeFrom() {
        return timeFrom;
    }

    public long getTimeTo() {
        return timeTo;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Any other processor gets false and the event stays unhandled. For a Cosmos processor,
        // the cast selects the process overload for this event type, and that overload's result is
        // returned.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
