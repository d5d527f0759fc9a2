package com.fenvetro.mobtr.model;

/**
 * Notified each time a live object applies an update that changes its current state.
 */
public interface UpdateResponseListener {
    void updateReceived(LiveObject lo);
}
