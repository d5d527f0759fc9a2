/*
 * A data-less request, handled only by a CosmosUIEventProcessor, that is the counterpart of
 * ShowProgressEvent.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Asks the screen to hide its progress indication.
 */
public class HideProgressEvent extends AbstractUIEvent {

    public HideProgressEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // Any other processor gets false; the instanceof check comes before the cast.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
