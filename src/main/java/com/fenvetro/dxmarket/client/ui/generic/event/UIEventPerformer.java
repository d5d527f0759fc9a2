package com.fenvetro.dxmarket.client.ui.generic.event;

/**
 * Delivers UI events to the listeners added to it.
 */
public interface UIEventPerformer {

    void addListener(UIEventListener listener);

    /**
     * Passes the event to the listeners until one of them processes it.
     */
    void fireEvent(UIEvent event);

    /**
     * Passes the event to every listener but the destination (the listener the event comes from).
     *
     * @return true if a listener processed the event
     */
    boolean forwardEvent(UIEventListener destination, UIEvent event);

    void removeAllListeners();

    void removeListener(UIEventListener listener);
}
