package com.fenvetro.dxmarket.client.ui.quote.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to open the instrument search, to add instruments to the list.
 */
public class StartManageInstrumentsEvent extends AbstractUIEvent {

    public StartManageInstrumentsEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
