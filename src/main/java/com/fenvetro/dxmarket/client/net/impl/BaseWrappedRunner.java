package com.fenvetro.dxmarket.client.net.impl;

import com.fenvetro.dxmarket.client.net.SynchronizerErrorListener;

/**
 * Wrapped runner for {@link Runnable}'s to be able to wait for their completion.
 */
public abstract class BaseWrappedRunner {
	private final Runnable runnable;
	private final SynchronizerErrorListener errorListener;
	private Throwable throwable;
	private boolean done = false;

	public BaseWrappedRunner(SynchronizerErrorListener errorListener, Runnable runnable) {
		this.errorListener = errorListener;
		this.runnable = runnable;
	}

	/**
	 * Waits until this runner finishes.
	 *
	 * @throws InterruptedException in case interrupted
	 */
	public synchronized void await() throws InterruptedException {
		// The loop guards against spurious wakeups and returns at once if doWork has already
		// finished.
		while (!done) {
			wait();
		}
	}

	/**
	 * Performs runnable task
	 */
	public void doWork() {
		// done is set in finally, so await returns whether the task succeeded or threw. The
		// throwable is stored before done is set.
		try {
			runnable.run();
		} catch (Throwable e) {
			throwable = e;
			errorListener.onError();
		} finally {
			synchronized (this) {
				done = true;
				notify();
			}
		}
	}

	public Throwable getThrowable() {
		return throwable;
	}

}
