/*
 * Extends the change-password view holder for the forced flow with two changes. It adds an
 * underlined forgot-password link that records an analytics click, opens the restore-password
 * fragment and clears the data holder. After a successful change, it stores the new password in
 * the login info and closes the fragment.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.password;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosRestorePasswordFragment;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.ChangePasswordViewHolder;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class ForceChangePasswordViewHolder extends ChangePasswordViewHolder {

	public ForceChangePasswordViewHolder(Context context, View root, UIEventListener listener) {
		super(context, root, listener);
		initFogotPasswordItem(root);
	}

	private void initFogotPasswordItem(View root) {
		TextView button = (TextView) root.findViewById(ViewIds.forgot_password_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The analytics event carries no payload, unlike the bonus banner click, which
				// sends a five-entry array.
				getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
					StringResourceIds.onBoardFlow_category,
					StringResourceIds.login_subCategory,
					StringResourceIds.action_clk_forget_password,
					null);

				OpenFragmentEvent open = new OpenFragmentEvent(this);
				open.setFragment(new CosmosRestorePasswordFragment());
				getPerformer().fireEvent(open);
				// The data holder is cleared only after the open event has been fired.
				getDataHolder().clear();
			}
		});
		// The underline flag is ORed into the existing paint flags, so flags already set on the
		// text view are kept.
		button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

	@Override
	protected void notifyPasswordChanged() {
		// The stored password is the trimmed field text, so "abc " is saved as "abc"; this must
		// match what the base class sent to the server.
		getApp().getLoginInfo().changePassword(newPasswordView.getText().toString().trim());
		// The close event is raised through this holder's own onEvent, which the base class
		// handles or forwards to its listener.
		onEvent(new CloseFragmentEvent(this, true));
	}
}
