/*
 * Drives Google, Facebook, Firebase and Smart Lock sign-in for one activity. Each flow ends by
 * building credentials and sending them to the view controller as a login request, a sign-up
 * finish or a successful-login event. Results from the system UI come back through
 * onActivityResult, which dispatches on the request codes. setViewController,
 * initSocialSignInProviders and initSmartLockPasswords must run before their flows do, because the
 * callbacks use the controller, the callback manager and the credentials client without null
 * checks. The Google display name and photo from sign-in are kept in fields until the next Smart
 * Lock save, which clears them.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.cosmos.ui.auth.CosmosSuccessfulLoginEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import app.resources.StringResourceIds;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SocialAuthController implements DXMarketApplication.ActivityStateListener {

    /**
     * onActivityResult dispatches on these three codes, so they must stay distinct. RC_READ and
     * RC_SAVE are passed to resolveResult here; RC_SIGN_IN is only read in onActivityResult.
     */
    public static final int RC_SIGN_IN     = 9001;
    public static final int RC_SAVE        = 9002;
    public static final int RC_READ        = 9003;
    public static final List<String> FACEBOOK_LOGIN_PERMISSIONS = Arrays.asList("public_profile", "email");

    /**
     * Receives every event this class sends, including login, sign-up, indication and successful
     * login.
     */
    private ViewController viewController;
    private final CosmosApplication cosmosApplication;
    private final AppCompatActivity activity;

    private GoogleSignInOptions gso;
    private GoogleApiClient googleApiClient;

    private GoogleApiClient credentialsGoogleApiClient;
    private GoogleApiClient credentialsSignOutGoogleApiClient;
    private CallbackManager callbackManager;

    /**
     * Read in doSocialSignIn: when true, social credentials become a login request; when false,
     * they become a sign-up finish.
     */
    private boolean signInMode = true;
    /**
     * Set by a successful Google sign-in and used by convertCosmosCreds2SmartLockCreds as the
     * saved credential's name and picture; clearData resets both.
     */
    private String accountName = "";
    private Uri accountPhotoUrl = null;
    private boolean smartLockRequestEnabled = true;
    private FirebaseAuthController firebaseAuthController;
    /**
     * The last credential built by convertCosmosCreds2SmartLockCreds; resolveResult signs in with
     * it when a read status has no resolution.
     */
    private Credential smartLockCredentials;
    /**
     * Shared by all three API clients; a connection failure is only traced to analytics and does
     * not end any flow.
     */
    private final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener = result ->
            traceRegistrationError(result.getErrorMessage());

    public SocialAuthController(AppCompatActivity activity, CosmosApplication cosmosApplication) {
        this.cosmosApplication = cosmosApplication;
        this.activity = activity;
    }

    /**
     * Called on every branch of saveCredential, so a later non-Google save does not reuse the
     * previous Google name and photo.
     */
    private void clearData() {
        accountName = "";
        accountPhotoUrl = null;
    }

    private void doPasswordSignIn(Credential credential) {
        viewController.onEvent(new LoginRequestedEvent(this, getCosmosCredentials(credential)));
    }

    private void doSocialSignIn(SocialNetworkTypeEnum socialNetworkType , String accessToken, String email) {
        SocialCredentialsTO socialCredentials = getSocialLoginCredentials(socialNetworkType, accessToken, email);
        if (isSignInMode()) {
            viewController.onEvent(new LoginRequestedEvent(this, socialCredentials));
        } else {
            viewController.onEvent(new SocialSignUpFinishEvent(this, socialCredentials));
        }
    }

    private CosmosCredentialsTO getCosmosCredentials(Credential credential) {
        CosmosCredentialsTO credentials = new CosmosCredentialsTO();
        // The demo or real account type follows the last login's type; getSocialLoginCredentials
        // applies the same rule.
        credentials.setAccountType(cosmosApplication.getLoginInfo().isLastLoginDemo() ? AccountTypeEnum.DEMO_ACCOUNT : AccountTypeEnum.REAL_ACCOUNT);
        credentials.setLogin(credential.getId());
        credentials.setPassword(credential.getPassword());
        return credentials;
    }

    private SocialCredentialsTO getSocialLoginCredentials(SocialNetworkTypeEnum socialNetworkType, String accessToken, String email) {
        SocialCredentialsTO socialCredentials = (SocialCredentialsTO) cosmosApplication.getVendorFactory().newCredentialsTO(true);
        socialCredentials.setAccountType(cosmosApplication.getLoginInfo().isLastLoginDemo() ? AccountTypeEnum.DEMO_ACCOUNT : AccountTypeEnum.REAL_ACCOUNT);
        socialCredentials.setSocialNetworkType(socialNetworkType);
        socialCredentials.setSocialAccessToken(accessToken);
        // For social logins, the login field holds the email rather than a user name.
        socialCredentials.setLogin(email);
        return socialCredentials;
    }

    private void goToContent() {
        viewController.onEvent(new CosmosSuccessfulLoginEvent(this));
    }

    /**
     * A failed Google result does nothing here: no message and no analytics trace.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acc = result.getSignInAccount();
            accountName = acc.getDisplayName();
            accountPhotoUrl = acc.getPhotoUrl();
            doSocialSignIn(SocialNetworkTypeEnum.GOOGLE, acc.getIdToken(), acc.getEmail());
        }
    }

    /**
     * True only when the stored preference is false (false when it is absent) and the in-memory
     * switch is on. For example, if the preference is true, no request is made even when the
     * switch is on.
     */
    private boolean isSmartLockCredentialsRequestEnabled() {
        boolean requestAfterOnboarding = cosmosApplication
                .getUserSharedPreferences()
                .getBoolean("request_smart_lock_credentials_after_onboarding", false);
        return !requestAfterOnboarding && isSmartLockRequestEnabled();
    }

    /**
     * Social sign-in needs a non-empty server client id string, and it is turned off when running
     * under Firebase Test Lab.
     */
    public static boolean isSocialSignInEnabled(Context context) {
        return !TextUtils.isEmpty(context.getString(StringResourceIds.server_client_id)) &&
                !Utils.isFirebaseTestLabEnvironment(context);
    }

    /**
     * When the account type is non-empty and the ID tokens have entries, this signs in socially with
     * the first token; the account type picks the network. When the account type is non-empty but
     * there are no ID tokens, it only shows a message. Otherwise it tries password sign-in if the id
     * and the password are both non-empty. Any other credential is ignored.
     */
    private void processRetrievedCredential(Credential retrievedCredential) {
        if (!retrievedCredential.getIdTokens().isEmpty() && !TextUtils.isEmpty(retrievedCredential.getAccountType())) {
            String accessToken = retrievedCredential.getIdTokens().get(0).getIdToken();
            String email = retrievedCredential.getId();
            // The account-type string is mapped back by SocialAuthTypes; any value other than the
            // Facebook or Apple identifier is treated as Google.
            doSocialSignIn(SocialAuthTypes.getSocialAccountType(retrievedCredential.getAccountType()), accessToken, email);
        } else if (retrievedCredential.getIdTokens().isEmpty() &&  !TextUtils.isEmpty(retrievedCredential.getAccountType())) {
            cosmosApplication.getVendorFactory().newDefaultMessageDisplayer(activity)
                    .showMessage(activity.getString(StringResourceIds.unable_to_sign_in_using));
        } else if (!TextUtils.isEmpty(retrievedCredential.getId()) && !TextUtils.isEmpty(retrievedCredential.getPassword())) {
            doPasswordSignIn(retrievedCredential);
        }
    }

    /**
     * Asks Smart Lock for a saved password credential or ID-token credential of the three known
     * account types. The result arrives asynchronously, and a success goes to
     * processRetrievedCredential.
     */
    private void requestCredentials() {
        CredentialRequest.Builder builder = new CredentialRequest.Builder();
        builder.setPasswordLoginSupported(true);
        builder.setAccountTypes(SocialAuthTypes.getAccountTypes());
        builder.setIdTokenRequested(true);
        CredentialRequest credentialRequest = builder.build();
        Auth.CredentialsApi.request(credentialsGoogleApiClient, credentialRequest).setResultCallback(credentialRequestResult -> {
            Status status = credentialRequestResult.getStatus();
            if (credentialRequestResult.getStatus().isSuccess()) {
                Credential credential = credentialRequestResult.getCredential();
                processRetrievedCredential(credential);
            } else {
                // Any failure code other than the one below ends here, with no sign-in and no
                // message.
                int statusCode = status.getStatusCode();
                // 6: the request needs a resolution by the user
                if (statusCode == 6) {
                    resolveResult(status, RC_READ);
                }
            }
        });
    }

    /**
     * With a resolution, it opens the system UI, and the outcome returns to onActivityResult under
     * requestCode; a failure to send the intent is swallowed. Without a resolution, a save goes
     * straight to content as if it had succeeded, and any other request signs in with the cached
     * smartLockCredentials.
     */
    private void resolveResult(Status status, int requestCode) {
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, requestCode);
            } catch (IntentSender.SendIntentException e) {
                //nops
            }
        } else {
            if (requestCode != RC_SAVE) {
                doPasswordSignIn(smartLockCredentials);
            } else {
                goToContent();
            }
        }
    }

    /**
     * Reports a failed performance trace under the leadForm_subCategory string, passing the given
     * descriptions along.
     */
    private void traceRegistrationError(String... description) {
        cosmosApplication.getVendorFactory().getAnalyticsManager()
            .tracePerformance(cosmosApplication.getApplicationContext()
                    .getString(StringResourceIds.leadForm_subCategory),
                false,
                description);
    }

    /**
     * Social credentials get the provider's account-type identifier, a display name and the Google
     * photo, and no password. Other credentials keep their login and password. For example,
     * Facebook credentials with login x and an empty accountName become a credential named
     * "Facebook x" with the Facebook account type. The result is also cached for resolveResult.
     */
    public Credential convertCosmosCreds2SmartLockCreds(CredentialsTO cosmosCredentials) {
        if (cosmosCredentials instanceof SocialCredentialsTO) {
            Credential.Builder builder = new Credential.Builder(cosmosCredentials.getLogin());
            SocialCredentialsTO socialCredentialsTO = (SocialCredentialsTO)cosmosCredentials;

            builder.setAccountType(SocialAuthTypes.getAccountType(socialCredentialsTO));
            builder.setName(SocialAuthTypes.getAccountName(accountName, socialCredentialsTO));
            builder.setProfilePictureUri(accountPhotoUrl);
            smartLockCredentials = builder.build();
        } else {
            Credential.Builder builder = new Credential.Builder(cosmosCredentials.getLogin());
            builder.setPassword(cosmosCredentials.getPassword());
            smartLockCredentials = builder.build();
        }
        return smartLockCredentials;
    }

    /**
     * Needs initSmartLockSignOutApiClient to have run first; it does nothing while that client is
     * not connected.
     */
    public void disableAutoSignIn() {
        if (credentialsSignOutGoogleApiClient.isConnected()) {
            Auth.CredentialsApi.disableAutoSignIn(credentialsSignOutGoogleApiClient);
        }
    }

    /**
     * Exchanges the provider token through FirebaseAuthController. On success, it reads the
     * Firebase user's current ID token without forcing a refresh and signs in with that token and
     * the user's email.
     */
    public void doFirebaseSignIn(SocialNetworkTypeEnum socialNetworkTypeEnum, String idToken) {
        getFirebaseAuthController().doFirebaseSignIn(
            idToken,
            result -> {
                FirebaseUser firebaseUser = result.getUser();
                assert firebaseUser != null;
                GetTokenResult tokenResult = firebaseUser
                    .getIdToken(false)
                    .getResult();
                assert tokenResult != null;
                doSocialSignIn(socialNetworkTypeEnum, tokenResult.getToken(), firebaseUser.getEmail());
            }
        );
    }

    /**
     * Runs only when the credentials client is connected and both Smart Lock switches allow it;
     * onActivityStop calls this on every activity stop.
     */
    public void doSmartLockCredentialsRequest() {
        if (credentialsGoogleApiClient.isConnected() && isSmartLockCredentialsRequestEnabled()) {
            requestCredentials();
        }
    }

    /**
     * Created lazily on first use and then reused for the lifetime of this controller.
     */
    public FirebaseAuthController getFirebaseAuthController() {
        if (firebaseAuthController == null) {
            firebaseAuthController = new FirebaseAuthController(activity);
        }
        return firebaseAuthController;
    }

    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    /**
     * Registers this object as an activity-stop listener, so every stop triggers a credentials
     * request. The options force the Smart Lock save dialog to be enabled.
     */
    public void initSmartLockPasswords() {
        cosmosApplication.addActivityOnStopListener(this);
        CredentialsOptions.Builder builder = new CredentialsOptions.Builder();
        builder.forceEnableSaveDialog();
        CredentialsOptions credentialsApiOptions = builder.build();
        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(activity);
        clientBuilder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
                //nops
            }

            @Override
            public void onConnectionSuspended(int i) {
                //nops
            }
        });
        // The client is auto-managed, so it connects and disconnects with the activity. It uses
        // client id 1, and the sign-out client uses 2, so the two do not clash.
        clientBuilder.enableAutoManage(activity, 1, onConnectionFailedListener);
        clientBuilder.addApi(Auth.CREDENTIALS_API, credentialsApiOptions);
        credentialsGoogleApiClient = clientBuilder.build();
    }

    public void initSmartLockSignOutApiClient() {
        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(activity);
        clientBuilder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
                //nops
            }

            @Override
            public void onConnectionSuspended(int i) {
                //nops
            }
        });
        clientBuilder.enableAutoManage(activity, 2, onConnectionFailedListener);
        clientBuilder.addApi(Auth.CREDENTIALS_API);
        credentialsSignOutGoogleApiClient = clientBuilder.build();
    }

    /**
     * Configures Google sign-in to return an ID token for the server client id plus the email, and
     * registers the Facebook callbacks. This must run before onActivityResult, which forwards
     * every result to callbackManager.
     */
    public void initSocialSignInProviders() {
        GoogleSignInOptions.Builder googleSignInOptionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        googleSignInOptionsBuilder.requestIdToken(activity.getString(StringResourceIds.server_client_id));
        googleSignInOptionsBuilder.requestEmail();
        gso = googleSignInOptionsBuilder.build();
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(activity);
        apiClientBuilder.enableAutoManage(activity, onConnectionFailedListener);
        apiClientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = apiClientBuilder.build();

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance()
            .registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onCancel() {
                    // Both a cancel and an error are only traced; neither shows anything to the
                    // user.
                    traceRegistrationError(cosmosApplication.getApplicationContext()
                        .getString(StringResourceIds.action_clk_cancel)
                    );
                }

                @Override
                public void onError(FacebookException error) {
                    traceRegistrationError(Log.getStackTraceString(error));
                }

                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Shows the default indication while the Graph request for the profile is
                    // running.
                    viewController.onEvent(
                        new ShowIndicationEvent(this, DefaultIndicationTypes.DEFAULT));

                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    // optString returns an empty string when the profile has no
                                    // email, so the sign-in can go ahead with an empty login.
                                    String email = object.optString("email");
                                    doSocialSignIn(SocialNetworkTypeEnum.FACEBOOK, loginResult.getAccessToken().getToken(), email);
                                }
                            }
                    );
                    Bundle parameters = new Bundle();
                    // Several profile fields are requested, but only email is read in the
                    // callback.
                    parameters.putString("fields", "id,name,email,gender,birthday");
                    request.setParameters(parameters);
                    request.executeAsync();
                }
            });
    }

    /**
     * Social credentials are allowed unless they are Facebook or Apple. Password credentials need
     * both a non-empty login and a non-empty password.
     */
    public boolean isCredentialsAllowedForSmartLock(CredentialsTO credentialsTO) {
        if (credentialsTO instanceof SocialCredentialsTO) {
            return SocialAuthTypes.isSocialAllowedSmartLock((SocialCredentialsTO)credentialsTO);
        } else {
            return !TextUtils.isEmpty(credentialsTO.getLogin()) && !TextUtils.isEmpty(credentialsTO.getPassword());
        }
    }

    public boolean isSignInMode() {
        return signInMode;
    }

    public boolean isSmartLockRequestEnabled() {
        return smartLockRequestEnabled;
    }

    @Override
    public void onActivityPause(Activity activity) {
        //nops
    }

    /**
     * RC_READ is handled only on RESULT_OK. RC_SIGN_IN is handled whatever the result code is,
     * because handleSignInResult checks success itself. RC_SAVE goes to content whatever the user
     * chose. Every result, including these, is then also passed to the Facebook callback manager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_READ) {
            if (resultCode == Activity.RESULT_OK) {
                // The Smart Lock picker returns the chosen credential under this extra key.
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                processRetrievedCredential(credential);
            }
        } else if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result =
                    Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else if (requestCode == RC_SAVE) {
            goToContent();
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityStart(Activity activity) {
        //nops
    }

    @Override
    public void onActivityStop(Activity activity) {
        // Every activity stop, once initSmartLockPasswords has registered this listener, may start
        // a Smart Lock credentials request.
        doSmartLockCredentialsRequest();
    }

    /**
     * If the save succeeds, or the client is not connected, it goes straight to content. If the
     * save fails, it tries a resolution under RC_SAVE, whose result is handled in
     * onActivityResult. Every branch clears the Google name and photo first.
     */
    public void saveCredential(Credential credential) {
        if (credentialsGoogleApiClient.isConnected()) {
            Auth.CredentialsApi.save(credentialsGoogleApiClient, credential).setResultCallback(status -> {
                if (status.isSuccess()) {
                    clearData();
                    goToContent();
                } else {
                    clearData();
                    resolveResult(status, RC_SAVE);
                }
            });
        } else {
            clearData();
            goToContent();
        }
    }

    public void setSignInMode(boolean signInMode) {
        this.signInMode = signInMode;
    }

    public void setSmartLockRequestEnabled(boolean smartLockRequestEnabled) {
        this.smartLockRequestEnabled = smartLockRequestEnabled;
    }

    public void setViewController(ViewController viewController) {
        this.viewController = viewController;
    }

    /**
     * Logs out of Facebook only; the Google and Smart Lock state are left unchanged.
     */
    public void socialFacebookSignOut() {
        LoginManager.getInstance().logOut();
    }
}
