package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.Synchronizer;

/**
 * A session sends the pending requests of its live objects and applies the responses.
 */
public interface Session {
    void setListener(SessionListener listener);

    void setUISynchronizer(Synchronizer synchronizer);

    void start();

    void stop();
}
