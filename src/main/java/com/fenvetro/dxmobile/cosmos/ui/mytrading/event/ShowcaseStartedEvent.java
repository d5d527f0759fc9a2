/*
 * An event with no payload, signalling the start of the showcase to the processor's matching
 * overload.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Signals that the showcase was shown. Only a CosmosUIEventProcessor handles it.
 */
public class ShowcaseStartedEvent extends AbstractUIEvent {

    public ShowcaseStartedEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The type test runs before the cast. Other processors get false, and a matching one
        // supplies the result.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
