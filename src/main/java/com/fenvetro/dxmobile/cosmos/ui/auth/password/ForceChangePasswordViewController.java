/*
 * Shows a change-password screen that the user cannot leave with the back key: a back press while
 * the screen is started asks for logout instead of navigating back. It reuses the change-password
 * controller, swapping in its own layout and a single view holder that adds a forgot-password
 * link. It registers as the back-press listener in onStart and unregisters in onStop.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.password;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.ChangePasswordViewController;

import app.resources.LayoutIds;

public class ForceChangePasswordViewController extends ChangePasswordViewController implements OnBackPressedListener {

	public ForceChangePasswordViewController(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.force_change_password_fragment;
	}

	@Override
	protected GenericViewHolder<?>[] newViewHolders(View root) {
		// Only one holder is built, and this controller is passed as its event listener, so the
		// holder's events come back through onEvent here.
		return new GenericViewHolder<?>[] {
				new ForceChangePasswordViewHolder(getContext(), root, this)
		};
	}

	@Override
	public boolean onBackPressed() {
		// Returning true marks the back press as handled, so the default back navigation does not
		// run.
		onEvent(new LogoutRequestedEvent(this));
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registering after super.onStart and unregistering in onStop limits the interception to
		// the started period; without the unregister, a stopped screen would keep catching back
		// presses.
		getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
		getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
	}
}
