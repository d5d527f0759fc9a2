/*
 * A data-less request, handled only by a CosmosUIEventProcessor, that takes the user back to the
 * home screen.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Returns to the home (default) screen of the stack.
 */
public class OpenHomeScreenEvent extends AbstractUIEvent {

    public OpenHomeScreenEvent(Object source) {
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
