/*
 * A data-less request for deposit bonus offers, handled only by a CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Asks for the deposit bonus offers; the processor requests the deposit bonus url.
 */
public class BonusOffersRequestEvent extends AbstractUIEvent {

    public BonusOffersRequestEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // Any other processor type gets false, and the instanceof check comes first so the cast
        // cannot fail.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
