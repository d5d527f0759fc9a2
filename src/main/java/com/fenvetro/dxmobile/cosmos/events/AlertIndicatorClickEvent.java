package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Fired when the alert indicator of an instrument is tapped; the processor opens the instrument's
 * alerts or a new alert editor.
 */
public class AlertIndicatorClickEvent extends AbstractUIEvent {

    private InstrumentTO instrument;

    public AlertIndicatorClickEvent(Object source) {
        super(source);
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    /**
     * Returns this so the instrument can be chained after the constructor.
     */
    public AlertIndicatorClickEvent setInstrument(InstrumentTO instrument) {
        this.instrument = instrument;
        return this;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
