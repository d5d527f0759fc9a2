package com.fenvetro.dxmarket.api.authentication.state;

/**
 * Receives the authentication state of a handshake response (see AuthStateTO.visitBy).
 */
public interface AuthStateVisitor {
    void processAuthenticated();

    void processNotAuthenticated();
}
