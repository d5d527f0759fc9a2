/*
 * Wraps performRequestImpl so that the performer's request is sent by whatever thread or queue
 * runs this Runnable.
 */
package com.fenvetro.mobtr.model.atomic;

/**
 * Sends the performer's prepared request.
 */
class AtomicRequestExecuteRunnable implements Runnable {
    private final AtomicRequestPerformer performer;

    AtomicRequestExecuteRunnable(AtomicRequestPerformer performer) {
        this.performer = performer;
    }

    public void run() {
        performer.performRequestImpl();
    }
}
