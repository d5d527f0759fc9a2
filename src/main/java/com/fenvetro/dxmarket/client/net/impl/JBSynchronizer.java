/*
 * Uses the same blocking task pattern as the Handler-based synchronizer, but tasks and failure
 * rethrowers are queued as Choreographer frame callbacks. Each one therefore runs on the
 * choreographer's thread when the next frame comes, not at once.
 */
package com.fenvetro.dxmarket.client.net.impl;

import android.view.Choreographer;

import com.fenvetro.dxmarket.client.net.SynchronizerErrorListener;

public class JBSynchronizer extends BaseSynchronizer<JBWrappedRunner> {
	private final Choreographer choreographer;

	public JBSynchronizer(SynchronizerErrorListener errorListener, Choreographer choreographer) {
		super(errorListener);
		this.choreographer = choreographer;
	}

	@Override
	protected void postError(final Runnable exceptionThrower) {
		// The frame time is ignored; the wrapper exists only because postFrameCallback takes a
		// FrameCallback, not a Runnable.
		choreographer.postFrameCallback(new Choreographer.FrameCallback() {
			@Override
			public void doFrame(long l) {
				exceptionThrower.run();
			}
		});
	}

	@Override
	protected JBWrappedRunner newWrappedRunner(SynchronizerErrorListener errorListener, Runnable runnable) {
		return new JBWrappedRunner(errorListener, runnable);
	}

	@Override
	protected void post(JBWrappedRunner wrappedRunner) {
		choreographer.postFrameCallback(wrappedRunner);
	}
}
