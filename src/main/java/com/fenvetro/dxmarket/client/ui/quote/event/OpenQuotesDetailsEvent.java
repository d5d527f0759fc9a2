/*
 * An immutable event holding one instrument, fixed at construction and read by the processor
 * through its getter.
 */
package com.fenvetro.dxmarket.client.ui.quote.event;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to open the details of the instrument.
 */
public class OpenQuotesDetailsEvent extends AbstractUIEvent {

    private final InstrumentTO instrument;

    public OpenQuotesDetailsEvent(Object source, InstrumentTO instrument) {
        super(source);
        this.instrument = instrument;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    /**
     * Passing this selects the processor's overload for this event type; the boolean it gives is
     * returned as is.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
