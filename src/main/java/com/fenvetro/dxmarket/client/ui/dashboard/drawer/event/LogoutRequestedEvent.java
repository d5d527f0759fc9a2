/*
 * UI event asking for a logout, dispatched to the processor's overload for this event type.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to log the current user out.
 */
public class LogoutRequestedEvent extends AbstractUIEvent {

    public LogoutRequestedEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The result says whether the processor handled the event.
        return processor.process(this);
    }
}
