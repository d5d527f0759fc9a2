package com.fenvetro.dxmarket.client.ui.misc.gesture;

/**
 * Gets the movement of a fling.
 */
public interface FlingListener {

    /**
     * @param shift distance moved since the last call, previous minus current position
     */
    void onFling(int shift);

    void onStopFling();
}
