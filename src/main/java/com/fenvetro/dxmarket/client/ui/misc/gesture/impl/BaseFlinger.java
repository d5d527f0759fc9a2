/*
 * Drives a horizontal fling on a Scroller and reports each step to a FlingListener as a pixel
 * delta. start sets up the Scroller and asks the subclass to schedule an update. Each scheduled
 * update calls doWork, which reports the change since the last step and either schedules another
 * update or ends the fling. The Scroller being non-null marks a running fling, and the heavy-UI
 * mark for chart scrolling is held from start until stop.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture.impl;

import android.content.Context;
import android.widget.Scroller;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.gesture.FlingListener;
import com.fenvetro.dxmarket.client.ui.misc.gesture.Flinger;

public abstract class BaseFlinger implements Flinger {

    private Scroller scroller;
    private int lastX = 0;

    private FlingListener listener;

    public final void doWork() {
        if (!isFlinging()) {
            return;
        }

        final boolean more = scroller.computeScrollOffset();
        final int x = scroller.getCurrX();
        // Delta is previous minus current x, so a fling toward larger x reports negative values;
        // zero steps are not reported.
        final int dx = lastX - x;
        if (dx != 0) {
            listener.onFling(dx);
            lastX = x;
        }
        if (more) {
            postUpdate();
        } else {
            stop();
        }
    }

    public final boolean isFlinging() {
        return scroller != null;
    }

    public void start(FlingListener listener, Context context, int startX, int maxX, float velocityX) {
        DXMarketApplication.startHeavyUI(DXMarketApplication.CHART_SCROLL);
        scroller = new Scroller(context);
        // Velocity is halved, and x is clamped to the range 0 to maxX.
        scroller.fling(startX, 0, (int) velocityX / 2, 0, 0, maxX, 0, 0);
        lastX = startX;
        postUpdate();
        this.listener = listener;
    }

    /**
     * The scroller is cleared before the listener is told, so isFlinging already reads false
     * inside onStopFling and onStop.
     */
    public final void stop() {
        if (isFlinging()) {
            scroller.forceFinished(true);
            scroller = null;

            onStop();

            listener.onStopFling();
            listener = null;

            DXMarketApplication.stopHeavyUI(DXMarketApplication.CHART_SCROLL);
        }
    }

    protected void onStop() {
    }

    protected abstract void postUpdate();

}
