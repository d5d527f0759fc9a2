/*
 * A data-less request, handled only by a CosmosUIEventProcessor, to fetch the instrument price
 * alerts again.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Asks for the price alerts of the instruments to be requested again.
 */
public class RequestInstrumentAlertsEvent extends AbstractUIEvent {

    public RequestInstrumentAlertsEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // Returns false for any processor that is not a CosmosUIEventProcessor, so the cast never
        // fails.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
