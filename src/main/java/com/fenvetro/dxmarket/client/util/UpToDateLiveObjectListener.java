/*
 * Merges the two up-to-date callbacks into one boolean callback, so subclasses implement only
 * onUpToDateStateChanged. The inactivity callback is final and ignored, while dataChanged is an
 * empty default that may be overridden.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * LiveObjectListener that reports changes of the up-to-date state
 * of a live object.
 */
public abstract class UpToDateLiveObjectListener implements LiveObjectListener {

	/**
	 * Receives false from becomeNotUpToDate and true from becomeUpToDate; the LiveObject itself is
	 * not passed on.
	 */
	public abstract void onUpToDateStateChanged(boolean upToDate);
	
	@Override
	public final void becomeNotUpToDate(LiveObject lo) {
		onUpToDateStateChanged(false);
	}

	@Override
	public final void becomeUpToDate(LiveObject lo) {
		onUpToDateStateChanged(true);
	}

	@Override
	public final void becomeInactive(LiveObject lo) {}
	
	@Override
	public void dataChanged(LiveObject lo) {}
	
}
