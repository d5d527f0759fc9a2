package com.fenvetro.dxmarket.client.net;

/**
 * Told by TransportService when the trading session becomes active, goes inactive or is reset.
 */
public interface ConnectionStateListener {

    void onSessionActive();

    void onSessionInactive();

    void onSessionReset();
}
