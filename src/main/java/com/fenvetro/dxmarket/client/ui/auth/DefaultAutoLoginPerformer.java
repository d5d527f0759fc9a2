/*
 * Performs auto-login from the stored current credentials. It first records the auth method and
 * start time in the default shared preferences, then, when credentials are not EMPTY, executes the
 * vendor's auto-login action. The result is whatever that action's execute() returns, or false
 * when no credentials are stored.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import android.content.SharedPreferences;

import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.application.auth.AutoLoginPerformer;
import com.fenvetro.dxmarket.client.customization.VendorFactory;
import com.fenvetro.dxmarket.library.R;

/**
 * Default implementation {@link AutoLoginPerformer}. Tries to make login with information from Login storage.
 */
public class DefaultAutoLoginPerformer implements AutoLoginPerformer {

    private final DXMarketApplication app;

    public DefaultAutoLoginPerformer(DXMarketApplication app) {
        this.app = app;
    }

    @Override
    public boolean performAutoLogin(AuthManager authManager) {
        // Runs before the credential check, so the marker is written on every attempt, even one
        // that returns false.
        onAutoLoginStart();

        CredentialsTO credentials = app.getLoginInfo().getCurrentCredentials();
        if (!credentials.equals(CredentialsTO.EMPTY)) {
            VendorFactory vendorFactory = app.getVendorFactory();
            // Passes null where AuthViewController passes its UI event performer.
            return vendorFactory.newAutoLoginAction(app, null, authManager,
                    credentials, app.getPushNotificationData()).execute();
        }
        return false;
    }

    private void onAutoLoginStart() {
        SharedPreferences.Editor editor = app.getDefaultSharedPreferences().edit();
        String type = app.getString(R.string.auth_type_autologin);
        editor.putString(".authMethod", type);
        editor.putLong(".authStartTime", System.currentTimeMillis());
        // apply() commits in the background without blocking the caller.
        editor.apply();
    }
}
