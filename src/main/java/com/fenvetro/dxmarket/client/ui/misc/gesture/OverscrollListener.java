package com.fenvetro.dxmarket.client.ui.misc.gesture;

/**
 * Gets the movement of the scroll back from an overscroll, reported like a fling.
 */
public interface OverscrollListener extends FlingListener {

    void onScrollStop();
}
