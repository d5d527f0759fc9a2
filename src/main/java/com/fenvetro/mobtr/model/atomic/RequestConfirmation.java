package com.fenvetro.mobtr.model.atomic;

/**
 * Answer to a prepared action request: confirm sends it, reject drops it. Only the first answer
 * counts.
 */
public class RequestConfirmation {
    private final Runnable confirmTask;
    private final Runnable rejectTask;
    private boolean answered;

    public RequestConfirmation(Runnable confirmTask, Runnable rejectTask) {
        this.confirmTask = confirmTask;
        this.rejectTask = rejectTask;
    }

    public void confirm() {
        if (answer())
            confirmTask.run();
    }

    public void reject() {
        if (answer())
            rejectTask.run();
    }

    private synchronized boolean answer() {
        if (answered)
            return false;
        answered = true;
        return true;
    }
}
