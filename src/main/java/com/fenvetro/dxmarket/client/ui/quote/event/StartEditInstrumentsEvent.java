/*
 * Carries no data but its source, so its type alone selects what the processor does.
 */
package com.fenvetro.dxmarket.client.ui.quote.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to open the editor of the instrument list.
 */
public class StartEditInstrumentsEvent extends AbstractUIEvent {

    public StartEditInstrumentsEvent(Object source) {
        super(source);
    }

    /**
     * Hands itself to the processor's overload for this type and returns its answer.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
