package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.HandshakeRequestTO;

/**
 * Puts the client's own data (language, platform, device, vendor, brand) into each handshake
 * request before AuthManager sends it.
 */
public interface HandshakeFiller {

    void fillHandshakeRequest(HandshakeRequestTO request);
}
