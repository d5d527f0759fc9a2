/*
 * Base controller for an authentication view that starts and binds the transport service when
 * constructed. Once the service connects, it registers itself with the service's AuthManager as
 * auth listener and, by default, as auto-login performer, then builds the processor for login and
 * logout requests. AuthManager progress and result callbacks feed the auth action into the view's
 * data and show or hide the default indication. The binder and processor exist only between
 * onServiceConnected and onServiceDisconnected, so UI events before connection fall through to the
 * superclass. onDestroy detaches and unbinds, and onStart/onStop add and remove an application
 * state listener that hides the indication when the network goes down.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.application.auth.AuthListener;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.application.auth.AutoLoginPerformer;
import com.fenvetro.dxmarket.client.model.atomic.LoginAction;
import com.fenvetro.dxmarket.client.net.TransportService;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public abstract class AuthViewController extends DetailsViewController 
				implements AuthListener, ServiceConnection, AutoLoginPerformer, IndicationManager.HideVisibilityProvider, ApplicationStateListener {
	
	/**
	 * Set in onServiceConnected and cleared by freeBinder; the drawer processor reads its
	 * AuthManager, which is why the processor lives only as long as this field is set.
	 */
	private TransportService.TransportServiceBinder binder;
	/**
	 * Null until the service connects and again after disconnect; onEvent skips it while null.
	 */
	private UIEventProcessor processor;
	private IndicationManager indicationManager;
	/**
	 * Computed lazily by getContentViewIds and reused afterwards.
	 */
	private int[] contentViewIds;
	
	public AuthViewController(Context context) {
		super(context);
		indicationManager = new DefaultIndicationManagerImpl(context, this, 
				getApp().getVendorFactory().newIndicationProvider(context, this, this));
		Intent serviceIntent = new Intent(getApp(), TransportService.class);
		// From Android O on, the service is started as a foreground service; older versions use a
		// plain start.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			getApp().startForegroundService(serviceIntent);
		}else{
			getApp().startService(serviceIntent);
		}
		// Flags of 0 mean the binding itself does not create the service, so the start call above
		// must come first.
		getApp().bindService(serviceIntent, this, 0);
	}
	
	/**
	 * Detaches this controller from the AuthManager. Returns true only if a binder was held.
	 */
	private boolean freeBinder() {
		if (binder != null) {
			binder.getAuthManager().removeAuthListener(this);
			// Clears the auto-login role only when this controller claimed it in
			// onServiceConnected.
			if (isAutoLoginPerformer()) {
				binder.getAuthManager().setAutoLoginPerformer(null);
			}
			binder = null;
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Subclasses return false to stay out of the AuthManager's auto-login role; both registration
	 * and release consult this.
	 */
	protected boolean isAutoLoginPerformer() {
		return true;
	}
	
	/**
	 * The vendor factory builds the login action from this controller's performer, the
	 * AuthManager, the credentials and the app's push notification data.
	 */
	private LoginAction newLoginAction(AuthManager authManager, CredentialsTO credentials) {
		return getApp().getVendorFactory().newLoginAction(getContext(), getPerformer(), authManager, 
				credentials, getApp().getPushNotificationData());
	}
	
	protected abstract void onLoginStart(CredentialsTO credentials);
	
	@Override
	protected final View createView() {
		return doCreateView(getContext());
	}
	
	protected View doCreateView(Context context) {
		return createViewImpl(LayoutInflater.from(context));
	}

	@Override
	protected int[] getContentViewIds() {
		// Taken from the view holders on first call and cached.
		if (contentViewIds == null) {
			contentViewIds = getContentIdsFromViewHolders();
		}
		return contentViewIds;
	}
	
	@Override
	protected void dataChangedImpl(Object newData) {
		// Auth callbacks can arrive before the view exists; getView() builds the view holders so
		// the superclass has something to update.
		if (getViewHolders() == null) {
			getView();
		}
		super.dataChangedImpl(newData);
	}

	@Override
	public void onActionPerformed(AuthActionWithResult actionWithResult) {
		dataChangedImpl(actionWithResult);
		showDefaultIndication();
	}

	@Override
	public void hideProgress(AuthActionTO auth) {
		hideDefaultIndication();
	}

	@Override
	public void showProgress(AuthActionTO auth) {
		showDefaultIndication();
		// Wraps the action in an empty result so the view reflects the in-progress action before
		// any server result arrives.
		onActionPerformed(new AuthActionWithEmptyResult(auth));
	}

	@Override
	public void onDestroy() {
		// After onServiceDisconnected the binder is already null, but the binding is still registered.
		freeBinder();
		// Unbinds unconditionally, since the binding stays registered even after a disconnect has
		// cleared the binder.
		getApp().unbindService(this);
	}
	
	@Override
	public boolean onEvent(UIEvent event) {
		// The auth processor gets the event first; the superclass sees it only when there is no
		// processor or processBy returns false.
		return (processor != null && event.processBy(processor)) || super.onEvent(event);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The service is expected to return a TransportServiceBinder here; any other binder type
		// fails the cast.
		binder = (TransportService.TransportServiceBinder) service;
		AuthManager authManager = binder.getAuthManager();
		authManager.addAuthListener(this);
		if (isAutoLoginPerformer()) {
			authManager.setAutoLoginPerformer(this);
		}
		// Created last, after this controller is registered with the AuthManager.
		processor = newProcessor(authManager);
	}
	
	protected UIEventProcessor newProcessor(AuthManager authManager) {
		return getApp().getVendorFactory().getDrawerEventProcessor(
				new DefaultDrawerProcessor(), getPerformer(), authManager);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Cleared before the binder so no event can reach the processor once the binder is null.
		processor = null;
		freeBinder();
	}

	@Override
	protected IndicationManager getIndicationManager() {
		return indicationManager;
	}
	
	@Override
	public IndicationType getDefaultIndicationType() {
		return DefaultIndicationTypes.DEFAULT;
	}
	
	/**
	 * Handles drawer login and logout requests against the bound AuthManager.
	 */
	private class DefaultDrawerProcessor extends DefaultUIEventProcessor {

		@Override
		public boolean process(LoginRequestedEvent event) {
			// The subclass hook runs before the action; execute()'s result becomes the handled
			// flag.
			onLoginStart(event.getCredentials());			
			return newLoginAction(binder.getAuthManager(), event.getCredentials()).execute();
		}

		@Override
		public boolean process(LogoutRequestedEvent event) {
			DXMarketApplication app = getApp();
			UIEventPerformer performer = getPerformer();
			// Closes the fragment before starting logout; returning false still lets the
			// superclass see the event.
			performer.forwardEvent(AuthViewController.this, new CloseFragmentEvent(this, true, false));
			app.getVendorFactory().newLogoutAction(performer, binder.getAuthManager()).execute();
			return false;
		}
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		getApp().getState().addStateListener(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		getApp().getState().removeStateListener(this);
	}
	
	@Override
	public void stateChanged(int oldState, int newState) {
		// Net-state changes are ignored entirely while the login data holder asks for it.
		if (getDataHolder(LoginDataHolder.class).isIgnoreNetStateChange()) {
			return;
		}
		int oldNetState = ApplicationStateHolder.getNetState(oldState);
		int newNetState = ApplicationStateHolder.getNetState(newState);
		// Only a transition into NET_DISCONNECTED hides the indication; for example, old and new
		// both disconnected leaves it alone.
		if (oldNetState != newNetState && (newNetState == ApplicationStateHolder.NET_DISCONNECTED)) {
			hideDefaultIndication();
		}
	}

	@Override
	public boolean performAutoLogin(AuthManager authManager) {
		// A fresh DefaultAutoLoginPerformer is created on every call.
		return new DefaultAutoLoginPerformer(getApp()).performAutoLogin(authManager);
	}

}
