/*
 * Wraps stopAction as a Runnable; it neither checks isExecuting nor reports a disconnect.
 */
package com.fenvetro.mobtr.model.atomic;

/**
 * Ends the performer's action.
 */
class AtomicRequestStopRunnable implements Runnable {
    private final AtomicRequestPerformer performer;

    AtomicRequestStopRunnable(AtomicRequestPerformer performer) {
        this.performer = performer;
    }

    public void run() {
        performer.stopAction();
    }
}
