/*
 * Applies the auth state from one handshake response to AuthManager and its state holder.
 */
package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.api.authentication.state.AuthStateVisitor;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;

class AuthStateVisitorImpl implements AuthStateVisitor {
    private AuthManager authManager;
    private final HandshakeResponseTO handshakeResponse;

    public AuthStateVisitorImpl(AuthManager authManager, HandshakeResponseTO handshakeResponse) {
        this.authManager = authManager;
        this.handshakeResponse = handshakeResponse;
    }
    @Override
    public void processAuthenticated() {
        int sessionId = handshakeResponse.getSessionId();
        // Stores the server's session id, then handshakes again so the next request carries it.
        authManager.getStateHolder().setLastSessionId(sessionId);
        authManager.requestHandshake();
    }

    @Override
    public void processNotAuthenticated() {
        int currState = authManager.getStateHolder().getCurrentAuthState();
        // Resets only from logged in; after resetStates the state is logged out, so a further
        // not-authenticated reply does nothing.
        if (currState == ApplicationStateHolder.AUTH_LOGGED_IN) {
            authManager.resetStates();
        }
    }
}
