/*
 * Manages the transport service: starting and binding it, giving its auth manager the listeners
 * and auto-login performer once a binder arrives, and connecting with the current server
 * descriptor and address. Listeners set before binding are stored and applied in
 * onServiceConnected. While bound, a new auth listener takes effect at once, but the error
 * listener and performer only on the next updateListeners. changeServer either reconnects over the
 * existing binder or starts binding, then saves the chosen server.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.auth.AuthListener;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.application.auth.AutoLoginPerformer;
import com.fenvetro.dxmarket.client.application.auth.HandshakeErrorListener;
import com.fenvetro.dxmarket.client.net.TransportService;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;

/**
 * Allows to start and stop TransportService and bind it to application context 
 */
public class TransportServiceManager implements ServiceConnection{
	
	private final DXMarketApplication app;
	//current connections data
	private String currentServerName;
	private String currentAddress;
	private ServerDescriptor currentDescriptor;
	private AuthListener authListener;
    private HandshakeErrorListener handshakeErrorListener;
    private AutoLoginPerformer autoLoginPerformer;
    /**
     * Null before onServiceConnected and after freeBinder; each use checks it first.
     */
    private TransportService.TransportServiceBinder binder;
    /**
     * Lets unbindService call app.unbindService only once per bindService.
     */
    private boolean bound;
    
	public TransportServiceManager(DXMarketApplication app){
		this.app = app;
		// Starts from the last server saved in the server data holder.
		updateServerData(app.getServerDataHolder().getLastServerKey(), app.getServerDataHolder().getLastServerAddress());
	}
	
	
	/**
	 * Unbinds and stops the service
	 */
	public void stopService(){
		unbindService();
		app.stopService(new Intent(app, TransportService.class));
	}
	
	/**
	 * sets a binder, and allows listeners
	 */
	public void onServiceConnected(final ComponentName componentName, final IBinder iBinder){
		binder = (TransportService.TransportServiceBinder) iBinder;
		// Listeners are applied before connect, so handshake errors and auto-login during the
		// first connection reach them.
		updateListeners();
		if (authListener != null){
			binder.getAuthManager().addAuthListener(authListener);
		}
		connect();
	}

	/**
	 * Frees binder on service disconnected callback
	 */
	public void onServiceDisconnected(final ComponentName componentName){
		freeBinder();
	}
	
	public AuthManager getAuthManager(){
		return binder != null ? binder.getAuthManager() : null;
	}
	
	public void setAuthListener(final AuthListener authListener) {
		// The old auth listener is removed before the new one is added, so at most one is
		// registered on the auth manager.
		if (binder != null && this.authListener != null){
			binder.getAuthManager().removeAuthListener(this.authListener);
		}
    	this.authListener = authListener;
		if (binder != null && authListener != null){
			binder.getAuthManager().addAuthListener(authListener);
		}
    }
	
	public void setAutoLoginPerformer(final AutoLoginPerformer autoLoginPerformer) {
		this.autoLoginPerformer = autoLoginPerformer;
	}
	
	public void setHandshakeErrorListener(final HandshakeErrorListener handshakeErrorListener) {
		this.handshakeErrorListener = handshakeErrorListener;
	}
	
	/**
	 * Starts the service and binds it to application context
	 */
	public void bindService(){
		Intent intent = new Intent(app, TransportService.class);
		// From Android O, starting a background service is restricted, so a foreground service
		// start is used.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			app.startForegroundService(intent);
		} else {
			app.startService(intent);
		}
		bound = true;
		// Flag 0 means binding does not create the service itself; it was started just above.
		app.bindService(intent, this, 0);
	}
	
	/**
	 * Unbinds service from application context.
	 */
	public void unbindService(){
		// The error listener is detached before freeBinder drops the binder reference.
		if (binder != null && binder.getAuthManager() != null){
			binder.getAuthManager().setErrorListener(null);
		}
		freeBinder();
		if (bound){
			bound = false;
			app.unbindService(this);
		}
	}
	
	/**
	 * Frees binder and removes applied listeners
	 * @return true if binder was set before call
	 */
	protected boolean freeBinder(){
		boolean flag = binder != null;
		if (flag){
			if (authListener != null){
				binder.getAuthManager().removeAuthListener(authListener);
			}
			binder = null;
		}
		return flag;
	}
	
	
	//---------------------------------
	//  connection management
	//---------------------------------
	
	
	public void connect(boolean checkTransportProperties){
        if (binder != null){
            binder.connect(currentDescriptor, currentAddress, checkTransportProperties);
        }
	}
	
	public void connect(){
        if (binder != null){
            // Same as connect(false).
            binder.connect(currentDescriptor, currentAddress,false);
        }
	}
	
	public void disconnect(){
        if (binder != null){
            binder.disconnect();
        }
	}
	
	public boolean changeServer(String serverKey, String serverAddress, boolean isShowWelcomeScreen){
		// A null address becomes "demo". Name, address and descriptor are stored first, so both
		// the direct connect and the connect in onServiceConnected use the new server.
		updateServerData(serverKey, serverAddress == null ? "demo" : serverAddress);
		if (binder != null) {
			connect(isShowWelcomeScreen);
		} else {
			bindService();
		}
    	// The choice is saved even when the service is only being bound and no connection exists
    	// yet.
    	app.getServerDataHolder().setLastServerAddress(currentServerName, currentAddress);
    	return true;
	}
	
	/**
	 * Stores servername and address and requests server desciptor from data holder
	 */
	private void updateServerData(String serverName, String serverAddress){
		currentServerName = serverName;
		currentAddress = serverAddress;
		// The descriptor is looked up by server name, not by address.
		currentDescriptor = app.getServerDataHolder().getDescriptor(currentServerName);
	}
	
	/**
	 * Sets listeners to the binder
	 */
	public void updateListeners(){
		if (binder!=null) {
			// The error listener is set even when null, which clears an earlier one; the
			// auto-login performer is only set when non-null.
			binder.getAuthManager().setErrorListener(handshakeErrorListener);
			if (autoLoginPerformer!=null) {
				binder.getAuthManager().setAutoLoginPerformer(autoLoginPerformer);
			}
		}
	}
	
	/**
	 * Updates current server data from data holder
	 */
	public void updateServerDataWithDefault(){
		updateServerData(app.getServerDataHolder().getLastServerKey(), app.getServerDataHolder().getLastServerAddress());
	}
	
}
