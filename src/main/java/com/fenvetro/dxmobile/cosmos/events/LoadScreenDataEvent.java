/*
 * A data-less request, handled only by a MarketsUIEventProcessor, to load the current screen's
 * data.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks for the data of the current screen to be loaded.
 */
public class LoadScreenDataEvent extends AbstractUIEvent {

    public LoadScreenDataEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false for any other processor, and the cast runs only after instanceof succeeds.
        return (processor instanceof MarketsUIEventProcessor) && ((MarketsUIEventProcessor) processor).process(this);
    }
}
