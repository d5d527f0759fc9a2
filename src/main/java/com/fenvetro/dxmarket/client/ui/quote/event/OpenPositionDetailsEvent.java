/*
 * An immutable event carrying the account, instrument and position a processor needs; the firer
 * builds it once and the processor reads each value back through its getter.
 */
package com.fenvetro.dxmarket.client.ui.quote.event;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to open the details of the position of the account on the instrument.
 */
public class OpenPositionDetailsEvent extends AbstractUIEvent {

    /**
     * Set only by the constructor and never checked for null, so the processor gets exactly what
     * the firer passed.
     */
    private final AccountTO accountTO;
    private final InstrumentTO instrument;
    private final PositionTO positionTO;

    public OpenPositionDetailsEvent(Object source, AccountTO accountTO, InstrumentTO instrument, PositionTO positionTO) {
        super(source);
        this.accountTO = accountTO;
        this.instrument = instrument;
        this.positionTO = positionTO;
    }

    public AccountTO getAccountTO() {
        return accountTO;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public PositionTO getPositionTO() {
        return positionTO;
    }

    /**
     * Passing this lets Java overload resolution pick the processor's method for this event type;
     * its boolean result is returned unchanged.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
