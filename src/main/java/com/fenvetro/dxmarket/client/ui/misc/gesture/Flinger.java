package com.fenvetro.dxmarket.client.ui.misc.gesture;

import android.content.Context;

/**
 * Runs a horizontal fling and reports its movement to a listener.
 */
public interface Flinger {

    void start(FlingListener listener, Context context, int startX, int maxX, float velocityX);

    void stop();
}
