package com.fenvetro.dxmarket.client.application;

/**
 * The event fired by ApplicationStateHolder when its state changes.
 */
class ApplicationStateTransition {
    private final int oldState;
    private final int newState;

    ApplicationStateTransition(int oldState, int newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    public int getNewState() {
        return newState;
    }

    public int getOldState() {
        return oldState;
    }
}
