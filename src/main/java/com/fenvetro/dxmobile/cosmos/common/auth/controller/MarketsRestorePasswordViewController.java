/*
 * Controls the password-recovery screen. It inflates the recovery layout, gives it one
 * MarketsRestorePasswordViewHolder, and handles SendRecoveryEmailToClientEvent by running
 * SendEmailToClientAction with the event's email. The action's listener keeps isShowingProgress in
 * step with the request: true once the request goes not-up-to-date, false once it becomes
 * inactive. onStart reads that flag to bring the progress indication back when the screen starts
 * again mid-request. Events the processor does not claim fall through to DetailsViewController.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.controller;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.action.SendEmailToClientAction;
import com.fenvetro.dxmobile.cosmos.common.auth.event.SendRecoveryEmailToClientEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.ui.MarketsRestorePasswordViewHolder;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class MarketsRestorePasswordViewController extends DetailsViewController
	implements IndicationManager.HideVisibilityProvider {

	private boolean isShowingProgress;
	private final IndicationManager mIndicationManager;

	private final MarketsUIEventProcessor processor = new DefaultMarketsUIEventProcessor() {
		@Override
		public boolean process(SendRecoveryEmailToClientEvent e) {
			new SendEmailToClientAction(getContext(), getPerformer(),
				new IndicationViewController.SimpleIndicationActionListener() {
					@Override
					public void becomeInactive(LiveObject obj) {
						super.becomeInactive(obj);
						// Set after the superclass hook runs; onStart relies on this flag being
						// false once the request is over.
						isShowingProgress = false;
					}

					@Override
					public void becomeNotUpToDate(LiveObject obj) {
						super.becomeNotUpToDate(obj);
						isShowingProgress = true;
					}

					@Override
					public void dataChanged(LiveObject obj) {
						// super.dataChanged is not called here; the action's current value goes
						// straight to dataChangedImpl.
						dataChangedImpl(obj.getCurrent());
					}
				}, e.getEmail()).execute();
			// The keyboard is hidden as soon as the request is started, not when it finishes.
			getApp().hideKeyboard(getView());
			// Returning true consumes the event, so onEvent does not pass it on to the superclass.
			return true;
		}
	};

	private int[] contentIds = new int[] {ViewIds.content_container};

	public MarketsRestorePasswordViewController(Context context) {
		super(context);
		// The controller itself is passed as the HideVisibilityProvider, so the indication manager
		// uses getHideVisibility below.
		mIndicationManager = new DefaultIndicationManagerImpl(context, this);
	}

	@Override
	protected int[] getContentViewIds() {
		return contentIds;
	}

	@Override
	protected IndicationManager getIndicationManager() {
		return mIndicationManager;
	}

	@Override
	public int getHideVisibility() {
		// INVISIBLE, unlike GONE, keeps hidden content in its layout space while the indication
		// shows.
		return View.INVISIBLE;
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.password_recovery_layout;
	}

	public boolean isShowingProgress() {
		return isShowingProgress;
	}

	@Override
	protected GenericViewHolder[] newViewHolders(View view) {
		return new GenericViewHolder[] { new MarketsRestorePasswordViewHolder(getContext(), view, this) };
	}

	@Override
	public boolean onEvent(UIEvent e) {
		// Short-circuit: super.onEvent runs only when the processor returns false for this event.
		return e.processBy(processor) || super.onEvent(e);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (isShowingProgress()) {
			// Re-shows the indication for a request that started earlier and has not yet become
			// inactive.
			showDefaultIndication();
		}
	}
}
