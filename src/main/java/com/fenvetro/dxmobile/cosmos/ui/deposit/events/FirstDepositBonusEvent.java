/*
 * Carries nothing but its source, and hands itself to the matching process overload of a
 * CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Requests the first deposit screen. Only a CosmosUIEventProcessor handles it.
 */
public class FirstDepositBonusEvent extends AbstractUIEvent {

    public FirstDepositBonusEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The instanceof check comes first, so any other processor yields false and the caller can
        // pass the event on.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
