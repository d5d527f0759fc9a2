/*
 * Runs synchronizer tasks through an Android Handler. The base class's invokeAndWait wraps each
 * task in a DefaultWrappedRunner, posts it here and blocks until the handler's thread has run it.
 * A failure is rethrown by a second runnable posted to the same handler.
 */
package com.fenvetro.dxmarket.client.net.impl;

import android.os.Handler;

import com.fenvetro.dxmarket.client.net.SynchronizerErrorListener;

/**
 * Synchronizer implementation. It preferes to work synchronously executing
 * code on UI thread.
 */
public class DefaultSynchronizer extends BaseSynchronizer<DefaultWrappedRunner> {
	private final Handler handler;

    public DefaultSynchronizer(SynchronizerErrorListener errorListener, Handler handler) {
		super(errorListener);
		this.handler = handler;
    }

	@Override
	protected void postError(Runnable exceptionThrower) {
		handler.post(exceptionThrower);
	}

	@Override
	protected DefaultWrappedRunner newWrappedRunner(SynchronizerErrorListener errorListener, Runnable runnable) {
		return new DefaultWrappedRunner(errorListener, runnable);
	}

	@Override
	protected void post(DefaultWrappedRunner wrappedRunner) {
		handler.post(wrappedRunner);
	}

}
