/*
 * Shows the onboarding sign-up showcase full screen with no action bar: its view controller
 * inflates the showcase container layout backed by a single view-pager holder, and each onStart
 * records through ShowcaseUtils that onboarding was displayed.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.showcase.ShowcaseUtils;
import com.fenvetro.dxmobile.cosmos.ui.showcase.signup.ShowcaseSignUpViewPagerHolder;

import app.resources.LayoutIds;

public class ShowcaseSignUpFragment extends ViewControllerFragment{

	/**
	 * Assigned as a side effect of newViewHolders, holding the pager holder that the controller
	 * created.
	 */
	private ShowcaseSignUpViewPagerHolder holder;

	@Override
	protected ViewController newViewController() {
		return new ShowcaseSignUpViewController(getActivity());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so each return to this screen records the display again.
		ShowcaseUtils.markOnBoardingDisplayed(getApp());
	}

	@Override
	protected CosmosApplication getApp() {
		// The cast requires the application to be a CosmosApplication.
		return (CosmosApplication)super.getApp();
	}

	private class ShowcaseSignUpViewController extends DetailsViewController {



		public ShowcaseSignUpViewController(Context context) {
			super(context);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.showcase_container;
		}

		@Override
		protected GenericViewHolder[] newViewHolders(View rootView) {
			return new GenericViewHolder[]{
					holder = new ShowcaseSignUpViewPagerHolder(getContext(), rootView, this)
			};
		}
	}

	@Override
	protected int getActionBarTitleId() {
		// A zero title id, since isHideActionBar hides the action bar.
		return 0;
	}

	@Override
	protected boolean isHideActionBar() {
		return true;
	}
}
