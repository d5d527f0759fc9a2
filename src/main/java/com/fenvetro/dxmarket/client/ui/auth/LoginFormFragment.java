/*
 * Login form fragment, kept off the back stack, whose controller extends AuthViewController
 * without taking the auto-login role. It inflates the login layout with the vendor's drawer view
 * holders, closes itself when a login succeeds, and routes every other auth result to the base
 * handling. View holders that listen for back presses are registered when the controller starts
 * and unregistered when it stops.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import android.view.View;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.library.R;

public class LoginFormFragment extends ViewControllerFragment {
	
	@Override
	public boolean addToBackstack() {
		return false;
	}

	@Override
	protected int getActionBarTitleId() {
		return R.string.login_title;
	}

	@Override
	protected IndicationViewController newViewController() {
		return new AuthViewControllerImpl();
	}
	
	
	private class AuthViewControllerImpl extends AuthViewController {

		public AuthViewControllerImpl() {
			// Uses the host activity as the context for the base constructor.
			super(LoginFormFragment.this.getActivity());
		}
		
		@Override
		protected boolean isAutoLoginPerformer() {
			// Keeps this form out of the AuthManager's auto-login role at both registration and
			// release.
			return false;
		}

		@Override
		protected int getLayoutId() {
			return R.layout.login_form_layout;
		}

		@Override
		protected GenericViewHolder[] newViewHolders(View parent) {
			return getApp().getVendorFactory().newDrawerViewHolders(LoginFormFragment.this.getActivity(),
					 parent, this);
		}

		@Override
		protected void onLoginStart(CredentialsTO credentials) {
			
		}
		
		@Override
		public void onActionPerformed(final AuthActionWithResult actionWithResult) {
			// Dispatches on the action type: successful logins are intercepted, everything else
			// takes the default path.
			actionWithResult.visit(new AuthActionVisitorAdapter() {
				
				@Override
				public AuthResultTO processDefault() {
					// Qualified super reaches AuthViewController's handling, which updates the
					// view data and shows the indication; a plain call would recurse into this
					// override.
					AuthViewControllerImpl.super.onActionPerformed(actionWithResult);
					return null;
				}

				@Override
				public void processLoginWithResult(CredentialsTO credentials, AuthResultTO result) {
					// A failed login goes through the default path so the form can show the failed
					// result.
					if (result.isSuccessful()) {
						getPerformer().fireEvent(new CloseFragmentEvent(this, false, false));
					} else {
						processDefault();
					}
				}
			});
		}

		@Override
		protected void onStart() {
			// Assumes the view holders already exist; registration happens before the superclass
			// starts.
			for (GenericViewHolder viewHolder : getViewHolders()) {
				if (viewHolder instanceof OnBackPressedListener) {
					getPerformer().fireEvent(new RegisterBackPressListenerEvent((OnBackPressedListener) viewHolder));
				}
			}
			super.onStart();
		}
		
		@Override
		protected void onStop() {
			for (GenericViewHolder viewHolder : getViewHolders()) {
				if (viewHolder instanceof OnBackPressedListener) {
					getPerformer().fireEvent(new UnregisterBackPressListenerEvent((OnBackPressedListener) viewHolder));
				}
			}
			super.onStop();
		}
		
		@Override
		public int getHideVisibility() {
			// GONE rather than INVISIBLE, so a hidden indication takes no layout space.
			return View.GONE;
		}
		
	}

}
