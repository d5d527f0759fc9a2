package com.fenvetro.dxmarket.client.ui.misc.gesture.impl;

import android.os.Handler;

/**
 * Runs each step of the movement as a message of the handler.
 */
public class DefaultFlinger extends BaseFlinger {

    private final Handler handler;

    private final Runnable work = new Runnable() {
        @Override
        public void run() {
            doWork();
        }
    };

    public DefaultFlinger(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(work);
    }

    @Override
    protected void postUpdate() {
        handler.post(work);
    }
}
