package com.fenvetro.dxmarket.client.net.impl;

import android.util.Log;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.net.SynchronizerErrorListener;
import com.fenvetro.dxmarket.client.net.WeightedRunnable;
import com.fenvetro.mobtr.model.Synchronizer;

/**
 * Synchronizer implementation. It preferes to work synchronously executing
 * code on UI thread.
 */
public abstract class BaseSynchronizer<WR extends BaseWrappedRunner> implements Synchronizer {
	private final SynchronizerErrorListener errorListener;

	public BaseSynchronizer(SynchronizerErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	/**
	 * Posts the task for execution and waits until it finishes.
	 * <p>
	 * Heavy runnables (and runnables without WeightedRunnable interface) wait for a UI permit first;
	 * lightweight runnables are posted without waiting for it.
	 * <p>
	 * If the task failed, the failure is rethrown later through {@link #postError(Runnable)}.
	 *
	 * @param task runnable with or without WeightedRunnable interface
	 */
	@Override
	public void invokeAndWait(Runnable task) {
		// A task without the WeightedRunnable interface counts as heavy, so it waits for a UI
		// permit before it is posted.
		boolean isHeavy = true;
		if (task instanceof WeightedRunnable) {
			isHeavy = ((WeightedRunnable) task).isHeavy();
		}
		if (isHeavy) {
			checkUIAvailability();
		}
		// The runner records any throwable from the task, so a failing task does not stop this
		// call from returning.
		final WR wrappedRunner = newWrappedRunner(errorListener, task);
		post(wrappedRunner);
		try {
			wrappedRunner.await();
		} catch (InterruptedException e) {
			// Waiting for UI thread is interupted; the flag is kept for the caller.
			Thread.currentThread().interrupt();
		}
		// The failure is rethrown from a task sent through postError, not on the calling thread,
		// so the caller returns normally.
		final Throwable throwable = wrappedRunner.getThrowable();
		if (throwable != null) {
			postError(new Runnable() {

				@Override
				public void run() {
					Log.e("DXM-MOBTR", "invokeAndWait failed", throwable);
					throw new RuntimeException(throwable);
				}
			});
		}
	}

	protected abstract WR newWrappedRunner(SynchronizerErrorListener errorListener, Runnable runnable);

	protected abstract void post(WR wrappedRunner);

	protected abstract void postError(Runnable exceptionThrower);

    /**
     * Waits for a permit to run UI intensive work.
     */
    private void checkUIAvailability() {
        try {
            DXMarketApplication.acuireUIPermit();
        } catch (InterruptedException e) {
            Log.e("DXM-MOBTR", "UI intensive await interrupted");
            Thread.currentThread().interrupt();
        }
    }

}
