/*
 * Runs a multi-step flow driven by the application's state machine action performer. onCreate
 * installs a stack manager whose default screen is a blank fragment, registers this activity as a
 * listener on the performer and asks it for the first step. tryNextStepOrFinish advances the flow,
 * and once doNextStep reports no further step it unregisters and finishes with
 * RESULT_PERFORM_SM_ACTION. The finishing methods and onDestroy all remove the listener, so the
 * shared performer does not keep calling into a closed activity.
 */
package com.fenvetro.dxmobile.cosmos;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer;
import com.fenvetro.dxmobile.cosmos.util.CosmosActions;

import app.resources.BoolResources;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import ua.gartevan.cosmos.old.features.connectors.helpers.MyTradingStackManager;
import ua.gartevan.cosmos.utils.DataHolderProvider;

public class StateMachineIntermediateActivity extends AbstractActionBarActivity<StateMachineActivityHelper> {
	private StackManager stackManager;

	@Override
	public void closeSingleScreen() {
		// A web fragment on top is popped, so the user returns to the previous screen of the flow.
		// Any other fragment closes the whole activity.
		if (getStackManager().currentFragment() instanceof DefaultWebFragment) {
			popFragment();
		} else {
			finish();
		}
	}

	protected void finishWithResult(int resultCode) {
		StateMachineActionPerformer performer = getApp().getStateMachineActionPerformer();
		if (performer != null) {
			// The listener is detached before finishing, so the performer stops calling back into
			// this activity.
			performer.getPerformer().removeListener(this);
		}
		setResult(resultCode);
		finish();
	}

	@Override
	protected int getActivityLayoutId() {
		return LayoutIds.intermediate_main;
	}

	@Override
	protected StackManager getStackManager() {
		return stackManager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The stack manager is assigned before super.onCreate, so getStackManager already returns
		// this instance for anything the base setup calls.
		stackManager = new MyTradingStackManager(this) {
			@Override
			protected GenericFragment newDefaultFragment() {
				return new EmptyFragment();
			}

			@Override
			public boolean isRemoveFromBackstack(GenericFragment fragment) {
				// Returning false for every fragment keeps every screen of the flow on the back
				// stack.
				return false;
			}
		};
		super.onCreate(savedInstanceState);
		getApp().getVendorFactory().getAnalyticsManager().getFirebaseAnalyticsBuilder().setActivity(this);
		setSupportActionBar(findViewById(ViewIds.my_toolbar));
		getActionBarHelper().setDisplayHomeAsUpEnabled(true);
		boolean isIrev = DataHolderProvider.factory.getPropertiesDataHolder(getApp()).isNewDesignEnabled();
		// A tablet is locked to landscape only when the new design flag is off. Phones, and
		// tablets with the new design, are locked to portrait.
		if (getResources().getBoolean(BoolResources.isTablet) && !isIrev) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		StateMachineActionPerformer performer = getApp().getStateMachineActionPerformer();
		// Without a performer there is no flow to run, so the activity closes at once and never
		// registers as a listener.
		if (performer == null) {
			finish();
			return;
		}
		performer.getPerformer().addListener(this);
		performer.doNextStep();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The helper gets the first chance at the item, together with the current fragment. If it
		// does not handle it, the Up button closes the whole activity rather than popping one
		// fragment.
		if (getActivityHelper().onOptionsItemSelected(getStackManager().currentFragment(), item)) {
			return true;
		}
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		getApp().hideKeyboard(getWindow().getDecorView());
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		StateMachineActionPerformer performer = getApp().getStateMachineActionPerformer();
		if (performer != null) {
			performer.getPerformer().removeListener(this);
		}
		super.onDestroy();
	}

	@Override
	protected void open(GenericFragment fragment) {
		super.open(fragment);
	}

	protected void tryNextStepOrFinish() {
		StateMachineActionPerformer performer = getApp().getStateMachineActionPerformer();
		// A false result from doNextStep marks the end of the flow, and the caller then receives
		// RESULT_PERFORM_SM_ACTION.
		if (!performer.doNextStep()) {
			performer.getPerformer().removeListener(this);
			setResult(CosmosActions.RESULT_PERFORM_SM_ACTION);
			finish();
		}
	}

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) getApplicationContext();
	}

	@Override
	protected StateMachineActivityHelper newActivityHelper() {
		return new StateMachineActivityHelper(this);
	}

	/**
	 * Does the same teardown as the single-argument overload, and also returns an Intent of result
	 * data to the caller.
	 */
	protected void finishWithResult(int resultCode, Intent data) {
		StateMachineActionPerformer performer = getApp().getStateMachineActionPerformer();
		if (performer != null) {
			performer.getPerformer().removeListener(this);
		}
		setResult(resultCode, data);
		finish();
	}

	/**
	 * A blank placeholder that the stack manager shows as its default content until the performer
	 * supplies real screens.
	 */
	public static class EmptyFragment extends GenericFragment {
		@Override
		protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return new View(inflater.getContext());
		}

		@Override
		protected int getActionBarTitleId() {
			return 0;
		}
	}
}
