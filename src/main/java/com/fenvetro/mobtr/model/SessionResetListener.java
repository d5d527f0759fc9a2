package com.fenvetro.mobtr.model;

/**
 * Notified when the session of a live object is reset.
 */
public interface SessionResetListener {
    void onSessionReset(LiveObject lo);
}
