/*
 * Shows the logged-in user's name with a logout button in the drawer, and hides that panel when
 * nobody is logged in. The initial visibility comes from the app login info, and a successful
 * login result shows the panel with the login from its credentials. Any auth state change into
 * logged out hides it again. A click on the button forwards a LogoutRequestedEvent to the
 * performer; the button itself is optional in the layout, while the name view and panel are used
 * without null checks.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.application.LoginInfo;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.WeakAppStateListenerWrapper;
import com.fenvetro.dxmarket.library.R;

public class DrawerLogoutViewHolder extends GenericViewHolder<AuthActionWithResult> implements ApplicationStateListener {

    private final View logoutView;
    private final Button logOutButton;
    private final TextView loginName;

    public DrawerLogoutViewHolder(Context context, View contentView, UIEventListener actionListener) {
        super(context, contentView, actionListener);

        this.logoutView = contentView.findViewById(R.id.logout_layout);
        this.loginName = (TextView) contentView.findViewById(R.id.logout_login_name);
        this.logOutButton = (Button) contentView.findViewById(R.id.logout_button);

        // The layout may lack the button, so every access to it is null-checked.
        if (logOutButton != null) {
            logOutButton.setOnClickListener(clickListener);
        }

        LoginInfo loginInfo = getApp().getLoginInfo();

        // When login info is filled, the current credentials supply the name shown before any
        // login result arrives.
        if (loginInfo.isFilled()) {
            loggedIn(loginInfo.getCurrentCredentials().getLogin());
        } else {
            loggedOut();
        }

        getApp().getState().addStateListener(new WeakAppStateListenerWrapper(getApp(), this));
    }

    @Override
    public int[] getContentIds() {
        // Returns the same id that logoutView is looked up by, so the reported content matches the
        // view this holder toggles.
        return new int[] {R.id.logout_layout};
    }

    protected void loggedIn(String login) {
        if (logOutButton != null) {
            logOutButton.setEnabled(true);
        }
        loginName.setText(login);
        logoutView.setVisibility(View.VISIBLE);
        // The tag records the intended visibility alongside the actual one, and it is set in step
        // with it in both loggedIn and loggedOut.
        logoutView.setTag(R.id.need_to_be_visible, true);
    }

    protected void loggedOut() {
        if (logOutButton != null) {
            logOutButton.setEnabled(false);
        }
        logoutView.setVisibility(View.GONE);
        logoutView.setTag(R.id.need_to_be_visible, false);
    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // Only the auth part of the packed state is compared; net state changes are ignored, and
        // no data-holder check is made before acting.
        int oldAuthState = ApplicationStateHolder.getAuthState(oldState);
        int newAuthState = ApplicationStateHolder.getAuthState(newState);

        if (oldAuthState != newAuthState && newAuthState == ApplicationStateHolder.AUTH_LOGGED_OUT) {
            loggedOut();
        }
    }

    @Override
    protected AuthActionWithResult getObjectFromUpdate(Object update) {
        return (AuthActionWithResult) update;
    }

    @Override
    public void setDataFromObject(AuthActionWithResult object) {
        object.visit(new AuthActionVisitorAdapter() {
            @Override
            public void processLoginWithResult(CredentialsTO credentials, AuthResultTO result) {
                if (result.isSuccessful()) {
                    // The name comes from the credentials of this login result, not from the app
                    // login info.
                    loggedIn(credentials.getLogin());
                } else {
                    loggedOut();
                }
            }

            @Override
            public void processLogoutWithResult(AuthResultTO result) {
            }
        });
    }

    /**
     * Instance field initializers run right after super(...) returns, so this listener is already
     * set when the constructor attaches it to the button.
     */
    protected final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getPerformer().forwardEvent(DrawerLogoutViewHolder.this, new LogoutRequestedEvent(DrawerLogoutViewHolder.this));
        }
    };

}
