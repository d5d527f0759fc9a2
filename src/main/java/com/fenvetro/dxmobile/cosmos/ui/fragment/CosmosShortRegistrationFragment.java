/*
 * Runs the short sign-up screen and connects it to social sign-in. Creating the screen logs
 * analytics. Google, Facebook and Apple sign-in events are each handed to the SocialAuthController
 * taken from the hosting CosmosLoginActivity, and activity results are passed back to that
 * controller. Access goes through getSocialAuthController, which re-reads the controller from the
 * activity and, when social sign-in is enabled, points it at this fragment's view controller in
 * sign-up mode. onStart also fires a single smart-lock credentials request when a stored
 * preference flag asks for one.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosLoginActivity;
import com.fenvetro.dxmobile.cosmos.common.auth.controller.SocialAuthController;
import com.fenvetro.dxmobile.cosmos.common.auth.event.AppleSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.FacebookSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.GoogleSigninEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.ShortSignUpViewController;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;

import app.resources.StringResourceIds;

public class CosmosShortRegistrationFragment extends ViewControllerFragment {
    /**
     * Key in the user shared preferences; onStart reads it and clears it before requesting
     * credentials.
     */
    public static final String REQUEST_SMART_LOCK_CREDENTIALS_AFTER_ONBOARDING =
            "request_smart_lock_credentials_after_onboarding";

    SocialAuthController socialAuthController;

    /**
     * Returns null while the fragment has no activity; otherwise the activity must be a
     * CosmosLoginActivity, or the cast throws ClassCastException.
     */
    private SocialAuthController getSocialAuthController() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        // The field is overwritten on every call that reaches here, so it tracks the activity
        // currently attached.
        socialAuthController = ((CosmosLoginActivity) activity).getSocialAuthController();
        if (SocialAuthController.isSocialSignInEnabled(activity)) {
            socialAuthController.setViewController(getViewController());
            //false, is not sign in mode
            socialAuthController.setSignInMode(false);
        }
        return socialAuthController;
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.short_sign_up_title;
    }

    @Override
    protected ViewController newViewController() {
        return new ShortSignUpViewController(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsManager manager = getApp().getVendorFactory().getAnalyticsManager();
        manager.trackShortRegistration();
        manager.trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category,
                StringResourceIds.leadForm_subCategory,
                StringResourceIds.action_display, null);

        manager.getFirebaseAnalyticsBuilder()
                .withName(StringResourceIds.screen_lead_creation)
                .setCurrentScreen();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SocialAuthController.isSocialSignInEnabled(getActivity())) {
            getSocialAuthController().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        SocialAuthController authController = getSocialAuthController();
        if (authController == null) {
            // With no activity, every event is reported as handled and dropped, including ones
            // super.onEvent would otherwise handle.
            return true;
        }
        if (event instanceof GoogleSigninEvent) {
            // Each social branch turns the smart-lock request off before starting its own sign-in
            // flow.
            authController.setSmartLockRequestEnabled(false);
            // Signing out of the Google client first means the sign-in intent starts from a
            // cleared session; the result comes back through onActivityResult under RC_SIGN_IN.
            Auth.GoogleSignInApi.signOut(authController.getGoogleApiClient());
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(authController.getGoogleApiClient());
            // Google sign-in request code
            startActivityForResult(signInIntent, SocialAuthController.RC_SIGN_IN);
            return true;
        }
        if (event instanceof FacebookSigninEvent) {
            authController.setSmartLockRequestEnabled(false);
            authController.socialFacebookSignOut();
            LoginManager.getInstance().logInWithReadPermissions(this, SocialAuthController.FACEBOOK_LOGIN_PERMISSIONS);
            return true;
        }
        if (event instanceof AppleSigninEvent) {
            authController.setSmartLockRequestEnabled(false);
            authController.getFirebaseAuthController().signOut();
            // The provider id string is passed along with the APPLE network type to the Firebase
            // sign-in flow.
            authController.doFirebaseSignIn(SocialNetworkTypeEnum.APPLE, "apple.com");
            return true;
        }
        return super.onEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (SocialAuthController.isSocialSignInEnabled(getActivity())) {
            // Called for its side effect of binding the controller to this fragment's view
            // controller and to sign-up mode.
            getSocialAuthController();
            if (getApp().getUserSharedPreferences().getBoolean(REQUEST_SMART_LOCK_CREDENTIALS_AFTER_ONBOARDING, false)) {
                // The flag is reset before the request, so a later onStart does not repeat it;
                // apply() writes the change asynchronously.
                getApp().getUserSharedPreferences()
                        .edit()
                        .putBoolean(REQUEST_SMART_LOCK_CREDENTIALS_AFTER_ONBOARDING, false)
                        .apply();
                getSocialAuthController().doSmartLockCredentialsRequest();
            }
        }
    }

    @Override
    protected boolean isHideActionBar() {
        return true;
    }
}
