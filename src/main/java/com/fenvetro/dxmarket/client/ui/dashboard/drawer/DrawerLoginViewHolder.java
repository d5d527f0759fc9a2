/*
 * Drives the login form in the navigation drawer and shows or hides it according to the app's
 * login state. Tapping the button, or pressing Done on the password keyboard, builds credentials
 * from the typed text and forwards a LoginRequestedEvent to the performer. The form's visibility
 * is set from the app login info when the holder is created, from app state changes delivered
 * through stateChanged, and from login results passed to setDataFromObject. loggedIn and loggedOut
 * are the only methods that change the content views' visibility and their need_to_be_visible tag,
 * so those two stay in step.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.ui.auth.LoginDataHolder;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.WeakAppStateListenerWrapper;
import com.fenvetro.dxmarket.library.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View holder for login view in navigation drawer layout
 */
public class DrawerLoginViewHolder extends GenericViewHolder<AuthActionWithResult> implements ApplicationStateListener {

    protected final static String DEBUG = "debug";

    private final View[] contentViews;
    protected final View logInButton;
    protected TextInputLayout loginTextInputLayout;
    protected TextInputLayout passwordTextInputLayout;

    public DrawerLoginViewHolder(Context context, View contentView, UIEventListener actionListener) {
        super(context, contentView, actionListener);

        this.contentViews = new View[] {
            contentView.findViewById(R.id.login_layout)
        };

        logInButton = contentView.findViewById(R.id.login_authbutton);
        loginTextInputLayout = (TextInputLayout) contentView.findViewById(R.id.login_login_name);
        passwordTextInputLayout = (TextInputLayout) contentView.findViewById(R.id.login_password);

        // Because of short-circuiting, performClick runs only for IME_ACTION_DONE. The handler
        // returns true, consuming the key, only when the click reached a listener; any other
        // action returns false so the default editor handling continues.
        passwordTextInputLayout.getEditText().setOnEditorActionListener((textView, i, keyEvent) ->
            i == EditorInfo.IME_ACTION_DONE && logInButton.performClick());

        logInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleMaintenanceLogin(view);
            }
        });

        // Prefills the login field from secure preferences only when it is still empty; when
        // nothing is stored, the default "" leaves it empty. The error state is switched off
        // before the text is set.
        if (TextUtils.isEmpty(loginTextInputLayout.getEditText().getText())) {
            loginTextInputLayout.setErrorEnabled(false);
            loginTextInputLayout.getEditText().setText(getApp().getSecureSharedPreferences().getString(
                "last_login", ""));
        }

        // Syncs the initial visibility before the listener is registered, so the form is correct
        // even if no state change ever arrives.
        onNetStateChanged(getApp().getState().getCurrentNetState());

        // Registers through WeakAppStateListenerWrapper rather than adding this holder directly;
        // stateChanged is then called on app state changes.
        getApp().getState().addStateListener(new WeakAppStateListenerWrapper(getApp(), this));
        updatePassword(passwordTextInputLayout);
    }

    /**
     * The state argument is not read: the branch depends only on whether the app login info is
     * filled, so this can also be used for the initial sync.
     */
    private void onNetStateChanged(int state) {
        if (getApp().getLoginInfo().isFilled()) {
            loggedIn();
        } else {
            loggedOut();
        }
    }

    @Override
    public int[] getContentIds() {
        return UIUtils.toIdArray(getContentViews());
    }

    protected View[] getContentViews() {
        return contentViews;
    }

    protected void handleMaintenanceLogin(View view) {
        requestLogin();
    }

    /**
     * Disables the button and fills the login from the current credentials only if the field is
     * empty, so typed text is kept. The password is then cleared before the form is hidden. The
     * tag records the intended visibility next to the actual one.
     */
    protected void loggedIn() {
        logInButton.setEnabled(false);
        if (TextUtils.isEmpty(loginTextInputLayout.getEditText().getText())) {
            loginTextInputLayout.setErrorEnabled(false);
            loginTextInputLayout.getEditText().setText(getApp().getState().getLoginInfo().getCurrentCredentials().getLogin());
        }
        updatePassword(passwordTextInputLayout);

        View[] contentViews = getContentViews();

        for (View contentView : contentViews) {
            contentView.setVisibility(View.GONE);
            contentView.setTag(R.id.need_to_be_visible, false);
        }
    }

    protected void loggedOut() {
        logInButton.setEnabled(true);

        for (View contentView : getContentViews()) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setTag(R.id.need_to_be_visible, true);
        }
    }

    /**
     * Subclasses may override this to add fields to the credentials before they are forwarded.
     */
    protected CredentialsTO prepareCredentials(String login, String password) {
        CredentialsTO credentials = getApp().getVendorFactory().newCredentialsTO(false);
        credentials.setLogin(login);
        credentials.setPassword(password);
        return credentials;
    }

    /**
     * The fields are read as-is, without trimming or an emptiness check, so blank input is
     * forwarded as empty strings. The keyboard is hidden only after the event has been forwarded.
     */
    protected void requestLogin() {
        getApp().getVendorFactory().getAnalyticsManager().trackLoginScreenLoginBtn(); // Tracking login btn tap

        String login = loginTextInputLayout.getEditText().getText().toString();
        String password = passwordTextInputLayout.getEditText().getText().toString();

        CredentialsTO credentials = prepareCredentials(login, password);

        getPerformer().forwardEvent(this, new LoginRequestedEvent(this, credentials));
        getApp().hideKeyboard(logInButton);
    }

    @Deprecated
    protected void showError(int resId) {
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(resId);
    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // Ignores all state changes when there is no LoginDataHolder or when it asks for them to
        // be ignored.
        LoginDataHolder loginDataHolder = getDataHolder(LoginDataHolder.class);
        if (loginDataHolder == null || loginDataHolder.isIgnoreNetStateChange()) {
            return;
        }

        int oldNetState = ApplicationStateHolder.getNetState(oldState);
        int newNetState = ApplicationStateHolder.getNetState(newState);
        int oldAuthState = ApplicationStateHolder.getAuthState(oldState);
        int newAuthState = ApplicationStateHolder.getAuthState(newState);

        // A net state change takes precedence: if both net and auth state changed, only
        // onNetStateChanged runs, and it re-reads the login info. A change into the logged-in auth
        // state alone does nothing here, because that view comes from login results in
        // setDataFromObject.
        if (oldNetState != newNetState) {
            onNetStateChanged(newNetState);
        } else if (oldAuthState != newAuthState && newAuthState == ApplicationStateHolder.AUTH_LOGGED_OUT) {
            loggedOut();
        }
    }

    /**
     * Clears the password text; subclasses can override this to handle the password differently
     * after login or at creation.
     */
    protected void updatePassword(TextInputLayout layout) {
        layout.getEditText().setText("");
    }

    @Override
    protected AuthActionWithResult getObjectFromUpdate(Object update) {
        // Any update that is not an AuthActionWithResult fails here with a ClassCastException.
        return (AuthActionWithResult) update;
    }

    @Override
    public void setDataFromObject(AuthActionWithResult object) {
        object.visit(new AuthActionVisitorAdapter() {
            @Override
            public void processLoginWithResult(CredentialsTO credentials, AuthResultTO result) {
                // When the hook returns true, it has handled the result and the default visibility
                // switch is skipped.
                if (customProcessLoginResult(credentials, result)) {
                    return;
                }
                if (result.isSuccessful()) {
                    loggedIn();
                } else {
                    loggedOut();
                }
            }

            // Logout results are ignored here; the form reappears through stateChanged when the
            // auth state becomes logged out.
            @Override
            public void processLogoutWithResult(AuthResultTO result) {
            }
        });
    }

    /**
     * Default hook: returns false, so login results always fall through to loggedIn or loggedOut.
     */
    protected boolean customProcessLoginResult(CredentialsTO credentials, AuthResultTO result) {
        return false;
    }

}
