/*
 * Event holding one IndicationType value, named action, that hands itself to the processor's
 * overload for its own type; it has the same shape as ShowIndicationEvent.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks the indication manager to hide the indication of the given type.
 */
public class HideIndicationEvent extends AbstractUIEvent {

    private final IndicationType action;

    public HideIndicationEvent(Object source, IndicationType action) {
        super(source);
        this.action = action;
    }

    public IndicationType getAction() {
        return action;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The processor's result is returned as is; true means some processor handled the hide.
        return processor.process(this);
    }

}
