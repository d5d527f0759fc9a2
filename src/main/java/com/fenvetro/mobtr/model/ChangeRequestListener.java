package com.fenvetro.mobtr.model;

/**
 * Notified when a live object has a pending diff to send (the session wakes its dispatcher).
 */
public interface ChangeRequestListener {
    void changeRequested(LiveObject lo);
}
