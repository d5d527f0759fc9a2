/*
 * An event with no data beyond its source, so its type alone tells the processor what to do.
 */
package com.fenvetro.dxmarket.client.ui.quote.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to open the quotes screen.
 */
public class OpenQuotesEvent extends AbstractUIEvent {

    public OpenQuotesEvent(Object source) {
        super(source);
    }

    /**
     * Dispatches to the processor's overload for this event type.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
