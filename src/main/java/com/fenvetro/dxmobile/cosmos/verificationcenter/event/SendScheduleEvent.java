/*
 * Carries a schedule list from its source to a UI event processor. setScheduleList returns the
 * event itself, so it can be built in one chained expression.
 */
package com.fenvetro.dxmobile.cosmos.verificationcenter.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.mobtr.api.ListTO;

public class SendScheduleEvent extends AbstractUIEvent {

    private ListTO scheduleList;

    public SendScheduleEvent(Object source) {
        super(source);
    }

    public ListTO getScheduleList() {
        return scheduleList;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Only a MarketsUIEventProcessor can handle this event. Any other processor gets false
        // without being called, letting the caller fall back to another handler.
        return (processor instanceof MarketsUIEventProcessor) && ((MarketsUIEventProcessor) processor).process(this);
    }

    public SendScheduleEvent setScheduleList(ListTO scheduleList) {
        this.scheduleList = scheduleList;
        return this;
    }
}
