package com.fenvetro.dxmarket.client.net.impl;

import android.view.Choreographer;

import com.fenvetro.dxmarket.client.net.SynchronizerErrorListener;

/**
 * Wrapped runner posted as a Choreographer frame callback: the task runs on the next frame.
 */
public class JBWrappedRunner extends BaseWrappedRunner implements Choreographer.FrameCallback {
    public JBWrappedRunner(SynchronizerErrorListener errorListener, Runnable runnable) {
        super(errorListener, runnable);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        doWork();
    }
}
