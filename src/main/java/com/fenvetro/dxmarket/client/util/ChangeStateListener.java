package com.fenvetro.dxmarket.client.util;

/**
 * Told when the screen flow should move on to its next state; the destination names that state,
 * or is null for the default next one.
 */
public interface ChangeStateListener {

    void onStateChanged(String destinationFromState);
}
