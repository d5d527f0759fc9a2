/*
 * An immutable event naming one instrument, set at construction; the processor reads it through
 * the getter to know which one to remove.
 */
package com.fenvetro.dxmarket.client.ui.quote.event;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to remove the instrument from the list of quotes.
 */
public class RemoveInstrumentEvent extends AbstractUIEvent {

    private final InstrumentTO instrument;

    public RemoveInstrumentEvent(Object source, InstrumentTO instrument) {
        super(source);
        this.instrument = instrument;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    /**
     * Overload resolution on this picks the processor's method for this event type, whose result
     * is passed straight back.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
