package com.fenvetro.dxmarket.client.ui.generic.event;

/**
 * Receives UI events.
 */
public interface UIEventListener {

    /**
     * @return true if the event was processed, so that it is not passed to further listeners
     */
    boolean onEvent(UIEvent event);
}
