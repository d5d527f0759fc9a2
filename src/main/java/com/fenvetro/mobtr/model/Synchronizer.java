package com.fenvetro.mobtr.model;

/**
 * A synchronization interface.
 */
public interface Synchronizer {
    /**
     * Invokes task synchronously.
     *
     * @param task a task runnable
     */
    void invokeAndWait(Runnable task);
}
