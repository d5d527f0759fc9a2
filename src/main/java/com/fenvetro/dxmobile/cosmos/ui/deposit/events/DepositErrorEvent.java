package com.fenvetro.dxmobile.cosmos.ui.deposit.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Signals that the deposit page reported an error. Only a CosmosUIEventProcessor handles it.
 */
public class DepositErrorEvent extends AbstractUIEvent {

    public DepositErrorEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
