/*
 * Animates a short overscroll of dX pixels over 150 ms with a decelerating curve and reports each
 * step to an OverscrollListener as a pixel delta. start sets up the Scroller and asks the subclass
 * to schedule an update, and each update runs doWork until the scroll ends and stop is called. The
 * heavy-UI mark for chart scrolling is taken in start and released in stop.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture.impl;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.gesture.OverscrollListener;
import com.fenvetro.dxmarket.client.ui.misc.gesture.Overscroller;

public abstract class BaseOverscroller implements Overscroller {

    private Scroller scroller;
    private int lastX = 0;

    private OverscrollListener listener;

    protected final void doWork() {
        if (scroller == null) {
            return;
        }

        final boolean more = scroller.computeScrollOffset();
        final int x = scroller.getCurrX();
        // Previous minus current x, so moving toward larger x yields negative deltas; unchanged
        // steps are not reported.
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

    public void start(OverscrollListener listener, Context context, int startX, int dX) {
        DXMarketApplication.startHeavyUI(DXMarketApplication.CHART_SCROLL);
        scroller = new Scroller(context, new DecelerateInterpolator());
        scroller.startScroll(startX, 0, dX, 0, 150);
        lastX = startX;
        postUpdate();
        this.listener = listener;
    }

    /**
     * The listener is told before onStop runs, unlike in the fling base class, and the heavy-UI
     * release happens on every call whether or not a scroll was running.
     */
    public void stop() {

        if (scroller != null) {
            scroller.forceFinished(true);
            scroller = null;

            listener.onScrollStop();
            listener = null;

            onStop();
        }

        DXMarketApplication.stopHeavyUI(DXMarketApplication.CHART_SCROLL);
    }

    protected abstract void postUpdate();

    protected abstract void onStop();

}
