/*
 * A restore-password screen whose content comes from a RestorePasswordViewController. Each UI
 * event is first offered to a RestorePasswordProcessor bound to this fragment, and only events it
 * leaves unhandled go to the base fragment. The screen logs an analytics event when its activity
 * is created and uses a fixed title with the logo shown.
 */
package com.fenvetro.dxmobile.cosmos.common.fragment;

import android.os.Bundle;

import com.cosmos.R;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.EventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UiEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.controller.RestorePasswordViewController;

public class MarketsRestorePasswordFragment extends ViewControllerFragment {

	private EventProcessor processor = new RestorePasswordProcessor(this);

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getApp().getServices().getAnalytics().trackRestorePasswordOpened();
	}

	@Override
	protected int getActionBarTitleId() {
		return R.string.restore_password_title;
	}

	@Override
	protected ViewController newViewController() {
		return new RestorePasswordViewController(getActivity());
	}

	@Override
	public boolean onEvent(final UiEvent event) {
		// Because of short-circuit evaluation, super.onEvent runs only when the processor's accept
		// returns false.
		return event.accept(processor) || super.onEvent(event);
	}

	@Override
	protected boolean isUseLogo() {
		return true;
	}
}
