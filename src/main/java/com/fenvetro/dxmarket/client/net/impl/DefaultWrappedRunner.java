package com.fenvetro.dxmarket.client.net.impl;

import com.fenvetro.dxmarket.client.net.SynchronizerErrorListener;

/**
 * Wrapped runner for {@link Runnable}'s to be able to wait for their completion.
 */
public class DefaultWrappedRunner extends BaseWrappedRunner implements Runnable {
    public DefaultWrappedRunner(SynchronizerErrorListener errorListener, Runnable runnable) {
        super(errorListener, runnable);
    }

    @Override
    public void run() {
        // Adapts the runner to Handler posting. doWork also wakes the waiting caller.
        doWork();
    }
}
