/*
 * Forwards application state changes to a listener it references only weakly, so this wrapper's
 * registration does not keep that listener reachable.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;

import java.lang.ref.WeakReference;

public class WeakAppStateListenerWrapper implements ApplicationStateListener {

    private final WeakReference<ApplicationStateListener> weakListener;
    private final DXMarketApplication app;


    public WeakAppStateListenerWrapper(DXMarketApplication app, ApplicationStateListener listener) {
        this.app = app;
        this.weakListener = new WeakReference<ApplicationStateListener>(listener);
    }

    @Override
    public void stateChanged(int oldState, int state) {
        ApplicationStateListener listener = weakListener.get();
        // Once the listener has been collected, the next state change removes this wrapper from
        // the app state instead of forwarding.
        if (listener == null) {
            app.getState().removeStateListener(this);
        } else {
            listener.stateChanged(oldState, state);
        }
    }
}
