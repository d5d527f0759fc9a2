/*
 * Overscroller that schedules each step as a Choreographer frame callback: postUpdate queues one
 * call of doWork, and onStop removes a pending call.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture.impl;

import android.view.Choreographer;

/**
 * Runs each step of the movement on the next display frame.
 */
public class JellyBeanOverscroller extends BaseOverscroller {

    private final Choreographer.FrameCallback work = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            doWork();
        }
    };

    @Override
    protected void onStop() {
        // getInstance returns the calling thread's Choreographer, so stopping must happen on the
        // thread that posted the callback.
        Choreographer.getInstance().removeFrameCallback(work);
    }

    @Override
    protected void postUpdate() {
        Choreographer.getInstance().postFrameCallback(work);
    }
}
