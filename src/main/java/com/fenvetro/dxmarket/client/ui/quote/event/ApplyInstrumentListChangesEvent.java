package com.fenvetro.dxmarket.client.ui.quote.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to apply the changes made to the instrument list.
 */
public class ApplyInstrumentListChangesEvent extends AbstractUIEvent {

    public ApplyInstrumentListChangesEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
