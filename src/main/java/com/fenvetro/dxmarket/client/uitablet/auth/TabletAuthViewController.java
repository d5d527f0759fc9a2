/*
 * Tablet form of the auth screen controller: it keeps the login flow of AuthViewController and
 * supplies the tablet layout, view holders built by the vendor factory, and a hide visibility
 * chosen from the current auth state.
 */
package com.fenvetro.dxmarket.client.uitablet.auth;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.ui.auth.AuthViewController;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.library.R;

public class TabletAuthViewController extends AuthViewController {
    public TabletAuthViewController(Context context) {
        super(context);
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        // Passes this controller as the event listener, so UI events from the holders come back to
        // it.
        return getApp().getVendorFactory().newTabletAuthViewHolders(getContext(), view, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tablet_auth_layout;
    }

    @Override
    protected void onLoginStart(CredentialsTO currentCredentials) {

    }

    @Override
    public int getHideVisibility() {
        // auth state 32: hide completely, otherwise keep the layout space
        return getApp().getState().getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_IN ? View.GONE : View.INVISIBLE;
    }
}
