package com.fenvetro.mobtr.model;

/**
 * Element of a {@link Listeners} list: receives every event fired on the list.
 */
public interface Listener {
    void fireEvent(Object event);
}
