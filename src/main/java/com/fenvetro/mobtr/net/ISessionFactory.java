package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Creates the sessions of a MultiplexedSession.
 */
public interface ISessionFactory {
    Session createSession(LiveObjectRegistry registry, SessionParamProvider provider);
}
