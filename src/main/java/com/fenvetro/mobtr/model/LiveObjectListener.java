package com.fenvetro.mobtr.model;

/**
 * Receives the state changes of a live object (see {@link LiveObjectEvent}).
 */
public interface LiveObjectListener {
    void becomeInactive(LiveObject lo);

    void becomeNotUpToDate(LiveObject lo);

    void becomeUpToDate(LiveObject lo);

    void dataChanged(LiveObject lo);
}
