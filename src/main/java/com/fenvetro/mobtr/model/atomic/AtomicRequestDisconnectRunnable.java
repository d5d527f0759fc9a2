package com.fenvetro.mobtr.model.atomic;

/**
 * Ends the performer's action after its session was reset and reports the disconnect.
 */
class AtomicRequestDisconnectRunnable implements Runnable {
    private final AtomicRequestPerformer performer;

    AtomicRequestDisconnectRunnable(AtomicRequestPerformer performer) {
        this.performer = performer;
    }

    public void run() {
        // The performer may have finished before the synchronizer ran this.
        if (performer.isExecuting()) {
            performer.stopAction();
            performer.onDisconnectDetection(true);
        }
    }
}
