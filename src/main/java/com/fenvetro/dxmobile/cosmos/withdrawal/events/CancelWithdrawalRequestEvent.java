/*
 * A UI event carrying the id of a withdrawal request to cancel; only a CosmosUIEventProcessor
 * handles it.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class CancelWithdrawalRequestEvent extends AbstractUIEvent {

    private String id;

    public CancelWithdrawalRequestEvent(Object source, String id) {
        super(source);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * For any other processor type this returns false without handling the event; otherwise it
     * returns the processor's own result.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }

}
