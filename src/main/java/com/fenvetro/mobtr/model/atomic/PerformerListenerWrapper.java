package com.fenvetro.mobtr.model.atomic;

import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Passes the action's live object events to the caller's listener (which may be null) and ends
 * the action once the object is up to date with the sent request.
 */
class PerformerListenerWrapper implements LiveObjectListener {
    private final Runnable stopRunnable;
    private final LiveObjectListener listener;

    PerformerListenerWrapper(Runnable stopRunnable, LiveObjectListener listener) {
        this.stopRunnable = stopRunnable;
        this.listener = listener;
    }

    public void becomeInactive(LiveObject lo) {
        if (listener != null)
            listener.becomeInactive(lo);
    }

    public void becomeNotUpToDate(LiveObject lo) {
        if (listener != null)
            listener.becomeNotUpToDate(lo);
    }

    public void becomeUpToDate(LiveObject lo) {
        if (listener != null)
            listener.becomeUpToDate(lo);
        // The response to the action has been applied.
        stopRunnable.run();
    }

    public void dataChanged(LiveObject lo) {
        if (listener != null)
            listener.dataChanged(lo);
    }
}
