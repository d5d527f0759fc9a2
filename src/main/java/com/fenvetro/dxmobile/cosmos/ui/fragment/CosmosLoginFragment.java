/*
 * Hosts the login screen and wraps the base auth controller so that a login whose account type
 * (demo or not) disagrees with the last server address first switches server and only later
 * replays the login. The deferred login lives in mPendingCallback: stateChanged posts it through
 * mHandler once the network state is connected, and dismissing the optional please-wait dialog
 * drops it. After a login result the controller records analytics and then either saves the
 * credentials to SmartLock through the activity's SocialAuthController or fires
 * CosmosSuccessfulLoginEvent. It also turns completed short sign-ups into login requests and
 * starts Google, Facebook or Apple sign-in. The fragment registers for application state and
 * sign-up data changes in onCreate and unregisters in onDestroy.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.ui.auth.AuthViewController;
import com.fenvetro.dxmarket.client.ui.auth.LoginDataHolder;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosLoginActivity;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.cosmos.common.auth.controller.SocialAuthController;
import com.fenvetro.dxmobile.cosmos.common.auth.event.AppleSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.FacebookSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.GoogleSigninEvent;
import com.fenvetro.dxmobile.cosmos.ui.auth.ChangeServerEvent;
import com.fenvetro.dxmobile.cosmos.ui.auth.CosmosSuccessfulLoginEvent;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog;
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.ShortSignUpDataHolder;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class CosmosLoginFragment extends ViewControllerFragment implements ApplicationStateListener {

    /**
     * Error code for which a failed login leaves the progress indication on screen; see
     * processLoginWithResult.
     */
    public static final String MT4_LOGIN_ERROR_CODE = "error_mt4_demo_login";
    /**
     * Package-private and reassigned from the hosting activity on every getSocialAuthController
     * call, so it holds whatever that call last returned.
     */
    SocialAuthController socialAuthController;
    /**
     * Login deferred until a server switch has reconnected. It is set by the login processor,
     * posted and cleared by stateChanged, and also cleared by the dialog's dismiss listener and by
     * onDestroy.
     */
    private Runnable mPendingCallback;
    /**
     * Posts the deferred login; onDestroy removes every callback and message queued on it.
     */
    private Handler mHandler = new Handler();
    /**
     * Kept only so onDestroy can dismiss a dialog that is still showing.
     */
    private CosmosProgressDialog mProgressDialog;

    @Override
    protected ViewController newViewController() {
        return new CosmosAuthViewController(getActivity());
    }

    @Override
    protected int getActionBarTitleId() {
        // The action bar is hidden anyway, because isHideActionBar returns true.
        return StringResourceIds.empty_string;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records the login screen's display event once the activity exists.
        getApp().getVendorFactory().getAnalyticsManager()
                .trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                        StringResourceIds.login_subCategory,
                        StringResourceIds.action_display, null);
    }

    /**
     * Login form controller that adds server switching by account type, sign-up auto-login, social
     * sign-in launching, SmartLock saving and auth-method analytics to AuthViewController.
     */
    private class CosmosAuthViewController extends AuthViewController {
        public CosmosAuthViewController(Context context) {
            super(context);
        }

        /**
         * Maps a social network type to the localized label that onLoginStart stores; the
         * constant-first equals means null, like any unlisted type, yields the undefined label.
         */
        private String resolveAuthMethod(SocialNetworkTypeEnum socialNetworkTypeEnum) {
            if (SocialNetworkTypeEnum.FACEBOOK.equals(socialNetworkTypeEnum))
                return getApp().getString(StringResourceIds.auth_type_facebook);
            if (SocialNetworkTypeEnum.GOOGLE.equals(socialNetworkTypeEnum))
                return getApp().getString(StringResourceIds.auth_type_google);
            if (SocialNetworkTypeEnum.APPLE.equals(socialNetworkTypeEnum))
                return getApp().getString(StringResourceIds.auth_type_apple);
            return getApp().getString(StringResourceIds.auth_type_undefined);
        }

        @Override
        protected int getLayoutId() {
            return LayoutIds.login_form_layout;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View v) {
            return getApp().getVendorFactory().newDrawerViewHolders(this.getContext(), v, this);
        }

        @Override
        protected UIEventProcessor newProcessor(AuthManager manager) {
            // Base processor kept so that matching logins and every other event type get the
            // default handling unchanged.
            final UIEventProcessor superProcessor = super.newProcessor(manager);

            return new DefaultUIEventProcessor() {
                @Override
                public boolean process(LoginRequestedEvent event) {
                    CredentialsTO creds = event.getCredentials();
                    // This cast requires the credentials of every LoginRequestedEvent handled here
                    // to be CosmosCredentialsTO.
                    CosmosCredentialsTO cemCred = (CosmosCredentialsTO) creds;
                    String lastServerAddress = CosmosAuthViewController.this.getApp().getServerDataHolder().getLastServerAddress();
                    boolean isDemoAccount = cemCred.getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT);
                    // The server counts as demo only when the last address is exactly "demo"; null
                    // or any other value counts as non-demo.
                    boolean isDemoServer = "demo".equals(lastServerAddress);

                    // Both demo or both non-demo means no switch is needed and the base processor
                    // logs in now. For example, DEMO_ACCOUNT with "demo" passes straight through,
                    // while DEMO_ACCOUNT with any other address falls through to the switch.
                    if ((isDemoServer && isDemoAccount) || (!isDemoServer && !isDemoAccount)) {
                        return superProcessor.process(event);
                    }

                    // While the server changes, the login data holder is told to ignore net-state
                    // changes; processLoginWithResult turns this back off.
                    LoginDataHolder loginDataHolder = getDataHolder(LoginDataHolder.class);
                    if (loginDataHolder != null)
                        loginDataHolder.setIgnoreNetStateChange(true);

                    // Requests the switch toward the demo or non-demo server matching the account;
                    // the login itself waits for the reconnection.
                    getPerformer().fireEvent(new ChangeServerEvent(CosmosLoginFragment.this, isDemoAccount));

                    // With a closable indication, a please-wait dialog is shown; dismissing it
                    // before reconnection removes and forgets the deferred login, so the login
                    // never runs.
                    if (event.isIndicationClosable()) {
                        final CosmosProgressDialog progressDialog = new CosmosProgressDialog(getContext());
                        progressDialog.setMessage(CosmosLoginFragment.this.getString(StringResourceIds.please_wait));
                        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (mPendingCallback != null) {
                                    mHandler.removeCallbacks(mPendingCallback);
                                    mPendingCallback = null;
                                }
                            }
                        });
                        progressDialog.show();
                        mProgressDialog = progressDialog;

                        // The deferred login closes the dialog if it is still open and then hands
                        // the original event to the base processor.
                        mPendingCallback = new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                superProcessor.process(event);
                            }
                        };
                    } else {
                        // Without a dialog, the deferred login just replays the original event.
                        mPendingCallback = new Runnable() {
                            @Override
                            public void run() {
                                superProcessor.process(event);
                            }
                        };
                    }

                    // Reported as handled although the login only runs after stateChanged sees the
                    // network connected.
                    return true;
                }

                @Override
                protected boolean processDefault(UIEvent event) {
                    // Any event type without its own process overload goes to the base processor.
                    return event.processBy(superProcessor);
                }
            };
        }

        @Override
        public void onActionPerformed(final AuthActionWithResult authActionWithResult) {
            // Only login results get the extra handling below; logout results are ignored, and
            // other actions fall to processDefault.
            authActionWithResult.visit(new AuthActionVisitorAdapter() {
                @Override
                public void processLoginWithResult(CredentialsTO credentials, AuthResultTO result) {
                    // Undoes the net-state suppression set before a server switch, whether the
                    // login succeeded or failed.
                    LoginDataHolder loginDataHolder = getDataHolder(LoginDataHolder.class);
                    if (loginDataHolder != null)
                        loginDataHolder.setIgnoreNetStateChange(false);
                    // Base handling runs first, before analytics and SmartLock.
                    CosmosAuthViewController.super.onActionPerformed(authActionWithResult);
                    boolean doHide = true;
                    if (result.isSuccessful()) {

                        // sending authentication completed event
                        getApp().getVendorFactory().getAnalyticsManager().trackLoginScreenCompleted();

                        // save the credentials for SmartLock if they are allowed there
                        if (SocialAuthController.isSocialSignInEnabled(getActivity())) {
                            // Credentials allowed for SmartLock are converted and saved, and no
                            // CosmosSuccessfulLoginEvent is fired here; otherwise that event is
                            // fired directly.
                            if (getSocialAuthController().isCredentialsAllowedForSmartLock(credentials)) {
                                getSocialAuthController()
                                        .saveCredential(
                                                getSocialAuthController().convertCosmosCreds2SmartLockCreds(credentials));
                            } else {
                                getPerformer().fireEvent(new CosmosSuccessfulLoginEvent(CosmosLoginFragment.this));
                            }
                            // Re-enables SmartLock requests, which each social sign-in in onEvent
                            // turns off.
                            getSocialAuthController().setSmartLockRequestEnabled(true);
                        } else {
                            getPerformer().fireEvent(new CosmosSuccessfulLoginEvent(CosmosLoginFragment.this));
                        }
                    } else {
                        // A failed result is expected to carry data with an error; only the MT4
                        // demo code keeps the indication visible.
                        String errorCode = result.getData().getError().getErrorCode();
                        if (MT4_LOGIN_ERROR_CODE.equals(errorCode)) {
                            doHide = false;
                        }
                    }

                    // This is the only place the indication is hidden, because hideProgress is
                    // overridden to do nothing.
                    if (doHide) {
                        hideDefaultIndication();
                    }
                }

                @Override
                public void processLogoutWithResult(AuthResultTO result) {

                }

                @Override
                public AuthResultTO processDefault() {
                    // Any other action gets the base handling, then the adapter's default result.
                    CosmosAuthViewController.super.onActionPerformed(authActionWithResult);
                    return super.processDefault();
                }

            });
        }

        @Override
        public boolean onEvent(UIEvent event) {
            boolean isDataHolderChanged = event instanceof DataHolderChangedEvent;

            // After a short sign-up succeeds, plain credentials are built from the sign-up email
            // and password and fed back into onEvent as a login request.
            if (isDataHolderChanged && (".success_sign_up").equals(((DataHolderChangedEvent) event).getDataName())) {
                MarketsSignUpTO signUpData = getDataHolder(ShortSignUpDataHolder.class).getSignUpTO();
                CredentialsTO credentialsTO = getApp().getVendorFactory().newCredentialsTO(false);
                credentialsTO.setLogin(signUpData.getEmail());
                credentialsTO.setPassword(signUpData.getPassword());
                onEvent(new LoginRequestedEvent(this, credentialsTO));
                return true;
            }
            // After a social sign-up, the stored social credentials are logged in the same way.
            if (isDataHolderChanged && (".success_social_sign_up").equals(((DataHolderChangedEvent) event).getDataName())) {
                SocialCredentialsTO socialCredentialsTO = getDataHolder(ShortSignUpDataHolder.class).getSocialCredentials();
                onEvent(new LoginRequestedEvent(this, socialCredentialsTO));
                return true;
            }

            if (event instanceof GoogleSigninEvent) {
                // Each social branch first turns SmartLock requests off; a later successful login
                // turns them back on.
                getSocialAuthController().setSmartLockRequestEnabled(false);
                // Signs out of the Google client, then launches the sign-in intent from the
                // fragment, so the result arrives in onActivityResult under RC_SIGN_IN and is
                // forwarded to SocialAuthController.
                Auth.GoogleSignInApi.signOut(getSocialAuthController().getGoogleApiClient());
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(getSocialAuthController().getGoogleApiClient());
                CosmosLoginFragment.this.startActivityForResult(signInIntent, SocialAuthController.RC_SIGN_IN);
                return true;
            } else if (event instanceof FacebookSigninEvent) {
                getSocialAuthController().setSmartLockRequestEnabled(false);
                // Signs out of Facebook first, then starts a Facebook login from this fragment
                // with the controller's permission list.
                getSocialAuthController().socialFacebookSignOut();

                LoginManager.getInstance().logInWithReadPermissions(CosmosLoginFragment.this, SocialAuthController.FACEBOOK_LOGIN_PERMISSIONS);
                return true;
            } else if (event instanceof AppleSigninEvent) {
                getSocialAuthController().setSmartLockRequestEnabled(false);
                // Apple sign-in goes through Firebase with the "apple.com" provider id. Unlike the
                // other branches, this one does not return and continues to super.onEvent.
                getSocialAuthController().doFirebaseSignIn(SocialNetworkTypeEnum.APPLE,
                                                           "apple.com");
            }

            return super.onEvent(event);
        }

        @Override
        public void hideProgress(AuthActionTO action) {
            // the indication is hidden in processLoginWithResult
        }

        @Override
        protected void onLoginStart(CredentialsTO creds) {
            // Starts a login performance trace and stores the auth method label and start time in
            // the default shared preferences.
            SharedPreferences.Editor prefs = getApp().getDefaultSharedPreferences().edit();
            getApp().getVendorFactory().getAnalyticsManager().tracePerformance(getContext().getString(StringResourceIds.login_subCategory),
                                                                       true, null);

            if (creds instanceof SocialCredentialsTO) {
                prefs.putString(".authMethod",
                                resolveAuthMethod(((SocialCredentialsTO) creds).getSocialNetworkType()));
            } else {
                prefs.putString(".authMethod",
                                getApp().getString(StringResourceIds.auth_type_regular));
            }
            // Start time is wall-clock milliseconds; apply writes to disk asynchronously.
            prefs.putLong(".authStartTime", System.currentTimeMillis());
            prefs.apply();
        }

        @Override
        protected boolean isAutoLoginPerformer() {
            return false;
        }

        @Override
        public int getHideVisibility() {
            // Hidden views stay invisible but keep their layout space.
            return View.INVISIBLE;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called only for its side effect of binding the activity's controller to this view
        // controller in sign-in mode when social sign-in is enabled.
        getSocialAuthController();
    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // Any state change whose new net state is connected posts the deferred login once and
        // clears it, so a later reconnection does not replay it.
        if (ApplicationStateHolder.getNetState(newState) == ApplicationStateHolder.NET_CONNECTED) {
            if (mPendingCallback != null) {
                mHandler.post(mPendingCallback);
                mPendingCallback = null;
            }
        }
    }

    private SocialAuthController getSocialAuthController() {
        // Requires the host activity to be CosmosLoginActivity; the controller is fetched again
        // and rebound on every call.
        socialAuthController = ((CosmosLoginActivity) getActivity()).getSocialAuthController();
        if (SocialAuthController.isSocialSignInEnabled(getActivity())) {
            socialAuthController.setViewController(getViewController());
            socialAuthController.setSignInMode(true);
        }
        return socialAuthController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations are undone in onDestroy.
        getApp().getState().addStateListener(this);
        getDataHolder(ShortSignUpDataHolder.class).addListener(getViewController());
    }

    @Override
    public void onDestroy() {
        // Before super: ViewControllerFragment.onDestroy clears the view controller.
        getDataHolder(ShortSignUpDataHolder.class).removeListener(getViewController());
        super.onDestroy();
        getApp().getState().removeStateListener(this);
        // After super, an open dialog is closed and the deferred login and any queued callbacks
        // are dropped, so no login runs after destruction.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        mPendingCallback = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results, including the Google sign-in result, reach SocialAuthController only
        // when social sign-in is enabled.
        if (SocialAuthController.isSocialSignInEnabled(getActivity()))
            getSocialAuthController().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isHideActionBar() {
        return true;
    }
}
