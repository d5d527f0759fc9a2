/*
 * Keeps one status TextView in step with login and network state, setting both its text and its
 * online or offline color. As an auth visitor, the "process" calls show an in-progress label and
 * the "WithResult" calls show the final logged-in or logged-out label. As a state listener, it
 * reacts only when the network part of the application state changes. On such a change it rebuilds
 * the label from the application's stored login info, then overrides it with a disconnected or
 * reconnecting label while the connection is lost.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer;

import android.content.Context;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.application.LoginInfo;
import com.fenvetro.dxmarket.library.R;

public class AuthStatusHelper implements AuthActionVisitor, ApplicationStateListener {
    private final Context context;
    /**
     * Chooses the "reconnecting" label instead of the "disconnected" one when the connection
     * drops.
     */
    private final boolean extended;

    private final TextView statusView;

    public AuthStatusHelper(Context context, TextView statusView, boolean extended) {
        this.context = context;
        this.statusView = statusView;
        this.extended = extended;
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    protected Context getContext() {
        return context;
    }

    protected void onLogin(CredentialsTO credentials) {
        statusView.setText(R.string.drawer_logged_in_text);
        statusView.setTextColor(context.getResources().getColor(R.color.drawer_status_online));
    }

    protected void onLogout() {
        statusView.setText(R.string.drawer_logged_out_text);
        statusView.setTextColor(context.getResources().getColor(R.color.drawer_status_offline));
    }

    /**
     * The order matters: the login or logout label is applied first, so the disconnected label
     * below replaces it only when the network is down.
     */
    public void onNetStateChanged(int netState) {
        LoginInfo loginInfo = getApp().getLoginInfo();
        if (loginInfo.isFilled()) {
            onLogin(loginInfo.getCurrentCredentials());
        } else {
            onLogout();
        }
        // net state 1: connection lost
        if (netState == ApplicationStateHolder.NET_DISCONNECTED) {
            statusView.setText(extended ? R.string.drawer_reconnecting_text : R.string.drawer_disconnected_text);
            statusView.setTextColor(context.getResources().getColor(R.color.drawer_status_offline));
        }
    }

    @Override
    public AuthResultTO processLogin(CredentialsTO authData) {
        // If the application already counts as logged in, a new login is shown as "connecting"
        // rather than "logging in". The color stays offline until the result arrives.
        final boolean connecting = getApp().getState().getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_IN;
        statusView.setText(connecting ? R.string.drawer_connecting_text : R.string.drawer_logging_in_text);
        statusView.setTextColor(context.getResources().getColor(R.color.drawer_status_offline));
        // This visitor only updates the view, so it hands back the shared empty result.
        return AuthResultTO.EMPTY;
    }

    @Override
    public void processLoginWithResult(CredentialsTO authData, AuthResultTO result) {
        if (result.isSuccessful()) {
            onLogin(authData);
        } else {
            onLogout();
        }
    }

    @Override
    public AuthResultTO processLogout() {
        statusView.setText(R.string.drawer_logging_out_text);
        statusView.setTextColor(context.getResources().getColor(R.color.drawer_status_offline));
        return AuthResultTO.EMPTY;
    }

    @Override
    public void processLogoutWithResult(AuthResultTO logoutResult) {
        onLogout();
    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // An old and new state that differ only in auth state give the same net state, so they
        // trigger no redraw here; auth changes arrive through the visitor calls instead.
        final int newNet = ApplicationStateHolder.getNetState(newState);
        if (ApplicationStateHolder.getNetState(oldState) != newNet) {
            onNetStateChanged(newNet);
        }
    }
}
