package com.fenvetro.dxmarket.client.ui.misc.gesture;

import android.content.Context;

/**
 * Runs the short scroll back from an overscroll and reports its movement to a listener.
 */
public interface Overscroller {

    void start(OverscrollListener listener, Context context, int startX, int dX);

    void stop();
}
