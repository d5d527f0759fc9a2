/*
 * Wraps an UpdateResponseListener for storage in a Listeners set, comparing adapters by the
 * wrapped listener.
 */
package com.fenvetro.mobtr.model;

/**
 * Adapter for UpdateResponseListener.
 *
 */
public class UpdateResponseListenerAdapter implements UpdateResponseListener, Listener {
    private UpdateResponseListener listener;

    /**
     * Creates new instance on given {@link UpdateResponseListener}.
     *
     * @param listener listener
     */
    public UpdateResponseListenerAdapter(UpdateResponseListener listener) {
        // A null listener is refused here, so equals and the forwarding calls never dereference
        // null.
        if (listener == null) {
            throw new NullPointerException();
        }
        this.listener = listener;
    }

    public boolean equals(Object obj) {
        return obj != null && obj instanceof UpdateResponseListenerAdapter
                && ((UpdateResponseListenerAdapter) obj).listener.equals(listener);
    }

    public void fireEvent(Object event) {
        // The event must be the LiveObject that received the update; any other object fails the
        // cast with ClassCastException.
        updateReceived((LiveObject) event);
    }

    public void updateReceived(LiveObject object) {
        listener.updateReceived(object);
    }
}
