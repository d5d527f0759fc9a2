/*
 * Wraps a LiveObjectListener so it can be held in a Listeners set, forwarding each callback
 * unchanged.
 */
package com.fenvetro.mobtr.model;

/**
 * Live object listener adapter.
 *
 */
public class LiveObjectListenerAdapter implements LiveObjectListener, Listener {
    private LiveObjectListener listener;

    /**
     * Constructs live object listener adapter.
     *
     * @param l the listener
     */
    public LiveObjectListenerAdapter(LiveObjectListener l) {
        if (l == null) {
            throw new NullPointerException();
        }
        this.listener = l;
    }

    public void becomeInactive(LiveObject obj) {
        listener.becomeInactive(obj);
    }

    public void becomeNotUpToDate(LiveObject obj) {
        listener.becomeNotUpToDate(obj);
    }

    public void becomeUpToDate(LiveObject obj) {
        listener.becomeUpToDate(obj);
    }

    public void dataChanged(LiveObject obj) {
        listener.dataChanged(obj);
    }

    /**
     * Equality follows the wrapped listener, so a fresh adapter built for removal matches the one
     * added earlier.
     */
    public boolean equals(Object obj) {
        return obj != null && obj instanceof LiveObjectListenerAdapter
                && ((LiveObjectListenerAdapter) obj).listener.equals(listener);
    }

    public void fireEvent(Object event) {
        // The event picks which callback runs from its type; any object that is not a
        // LiveObjectEvent is rejected.
        if (event instanceof LiveObjectEvent) {
            ((LiveObjectEvent) event).fire(listener);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
