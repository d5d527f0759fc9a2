/*
 * Event requesting the rate-us dialog, tagged with the situation that triggered it. It holds a
 * handle listener that the processor can call back. processBy dispatches only to a
 * CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.EventHandleListener;
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class RateUsEvent extends AbstractUIEvent {

    /**
     * A no-op default, so getListener never returns null even if setHandleListener is never
     * called.
     */
    private EventHandleListener<RateUsEvent> listener = (source, event) -> {
        // nothing to do by default
    };

    /**
     * Stays null when the one-argument constructor is used and setRateUsDialogType is never
     * called.
     */
    private RateUsDialogType rateUsDialogType;

    public RateUsEvent(Object source) {
        super(source);
    }

    public EventHandleListener<RateUsEvent> getListener() {
        return listener;
    }

    public RateUsDialogType getRateUsDialogType() {
        return rateUsDialogType;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        return uiEventProcessor instanceof CosmosUIEventProcessor &&
            ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }

    public void setHandleListener(EventHandleListener<RateUsEvent> listener) {
        // Passing null keeps the current listener, whether that is the default or one set earlier.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public RateUsEvent setRateUsDialogType(RateUsDialogType dialogType) {
        // Returns this so it can be chained after the constructor.
        this.rateUsDialogType = dialogType;

        return this;
    }

    public RateUsEvent(Object source, RateUsDialogType rateUsDialogType) {
        super(source);
        this.rateUsDialogType = rateUsDialogType;
    }
}
