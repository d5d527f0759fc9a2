/*
 * An immutable UI event that asks for a trade to be started on an instrument, carrying direction,
 * order type, an optional quantity and stop-loss or take-profit flags. The shorter constructors
 * chain into the full one and fill in defaults: buy, a type chosen from the instrument's trading
 * hours, a null quantity, and both stop-loss and take-profit off.
 */
package com.fenvetro.dxmarket.client.ui.order;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class StartTradeEvent extends AbstractUIEvent {

    private final InstrumentTO instrument;
    private final boolean isBuy;
    private final int type;
    /**
     * Kept as text; it is null whenever one of the two shortest constructors is used.
     */
    private final String quantity;
    private final boolean isSLEnabled;
    private final boolean isTPEnabled;

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getType() {
        return type;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isSLEnabled() {
        return isSLEnabled;
    }

    public boolean isTPEnabled() {
        return isTPEnabled;
    }

    /**
     * Defaults the direction to buy.
     */
    public StartTradeEvent(Object source, InstrumentTO instrument) {
        this(source, instrument, true);
    }

    public StartTradeEvent(Object source, InstrumentTO instrument, boolean isBuy) {
        // type 1 when out of trading hours, otherwise 0
        this(source, instrument, InstrumentUtils.isOutOfTradingHours(instrument)
                ? 1
                : 0,
                null,
                isBuy);
    }

    public StartTradeEvent(Object source, InstrumentTO instrument, int type, String quantity, boolean isBuy) {
        // Stop-loss and take-profit both start disabled.
        this(source, instrument, type, quantity, isBuy, false, false);
    }

    public StartTradeEvent(Object source, InstrumentTO instrument,
                           int type, String quantity,
                           boolean isBuy, boolean isSLEnabled, boolean isTPEnabled) {
        super(source);
        this.instrument = instrument;
        this.isBuy = isBuy;
        this.type = type;
        this.quantity = quantity;
        this.isSLEnabled = isSLEnabled;
        this.isTPEnabled = isTPEnabled;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Double dispatch to the processor's overload for StartTradeEvent.
        return processor.process(this);
    }
}
