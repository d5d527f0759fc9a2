package com.fenvetro.dxmarket.client.application;

/**
 * Hears every change of the combined application state (net bits and auth bits, see
 * ApplicationStateHolder).
 */
public interface ApplicationStateListener {

    void stateChanged(int oldState, int newState);
}
