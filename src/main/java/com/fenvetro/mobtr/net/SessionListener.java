package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.util.List;

/**
 * Receives the state changes of a session (through its UI synchronizer).
 */
public interface SessionListener {
    /**
     * Milliseconds to wait for a response before the session is reported as not responding.
     */
    int getDelay();

    void establismentFailed(TransportException e);

    void establismentSucceded();

    void negotiationComplete(List responses);

    void negotiationStarted(List requests);

    void sessionReset(TransportException e);

    void setSessionNotResponding(boolean isNotResponding);

    void unrecoverableError(RuntimeException e);
}
