package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.ErrorTO;

/**
 * Told by AuthManager when a handshake response carries an error.
 */
public interface HandshakeErrorListener {

    void onError(ErrorTO error);
}
