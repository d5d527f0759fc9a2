package com.fenvetro.dxmarket.client.ui.generic.event;

/**
 * Event passed between UI components. The event dispatches itself to the processor overload of its
 * own type through {@link #processBy(UIEventProcessor)}.
 */
public interface UIEvent {

    Object getSource();

    /**
     * @return true if the processor handled the event
     */
    boolean processBy(UIEventProcessor processor);
}
