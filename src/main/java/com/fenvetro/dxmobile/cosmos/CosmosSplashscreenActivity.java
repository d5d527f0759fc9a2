/*
 * Splash screen that waits for the AppsFlyer initialisation callback before it decides where to go
 * next. onCreate asks for that initialisation. On a first launch with no stored "last_login", it
 * also shows a non-cancellable progress dialog and posts a timeout. When initialisation finishes,
 * onInitFinished cancels the timeout and hides the dialog. It then builds the deep-link model once
 * and subscribes to the handshake, whose listener sends launch analytics. getActivityClass and
 * insertExtras do nothing useful until that model exists. openActivity adds a maintenance-login
 * check for logged-in users before handing navigation to the superclass.
 */
package com.fenvetro.dxmobile.cosmos;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.client.SplashscreenActivity;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmarket.client.ui.generic.AppsFlyerInitListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel;
import com.fenvetro.dxmobile.cosmos.ui.auth.MaintenanceStatusHandler;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog;
import com.fenvetro.mobtr.model.LiveObject;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.resources.BoolResources;
import app.resources.StringResourceIds;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Locale;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosSplashscreenActivity extends SplashscreenActivity {

    private FirebaseAnalytics mFirebaseAnalytics;
    private Handler uiHandler;
    private AlertDialog progressDialog;
    /**
     * Set when the dialog should close while the activity is inactive; onResume reads it to close
     * the dialog then.
     */
    private boolean dismissProgressAfterResume = false;
    private CosmosDeepLinkingModel deepLinkModel;
    /**
     * Filled from the auth state when the deep-link model is built; openActivity reads it to
     * decide whether the maintenance check runs.
     */
    protected boolean loggedIn;

    /**
     * Delay in milliseconds before the timeout runnable calls onInitFinished itself.
     */
    private static final long APPSFLYER_RESPONSE_TIMEOUT = 8000;

    /**
     * Registered on HandshakeLO only after AppsFlyer init, so launch analytics wait for it; it
     * unregisters itself at the end, so it reacts to a single handshake change.
     */
    final SimpleLiveObjectListener listener = new SimpleLiveObjectListener() {

        @Override
        public void dataChanged(LiveObject liveObject) {
            HandshakeResponseTO response = (HandshakeResponseTO) liveObject.getCurrent();
            getApp().initEventsHub(response);
            String currentLocale = Locale.getDefault().getCountry();

            // A non-empty "first_open_email_login" value in secure preferences is reported as true
            // in the first-open-email field.
            final boolean isLoggedBefore = !TextUtils.isEmpty(getApp().getSecureSharedPreferences().getString("first_open_email_login", ""));
            final boolean isNotificationsEnabled = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.openApp_subCategory, StringResourceIds.action_launch,
                    getString(StringResourceIds.open_app_lang, currentLocale),
                    getString(StringResourceIds.open_app_app_ver, "20.46"),
                    getString(StringResourceIds.open_app_notifications_status, isNotificationsEnabled),
                    getString(StringResourceIds.open_app_first_open_email, isLoggedBefore)
            );

            getApp().getVendorFactory().getAnalyticsManager().trackAppLaunch();

            // The force-update display event is sent only when the handshake marks a mandatory
            // update, after the regular launch events.
            if(response.isShouldBeMandatoryUpdated()) {
                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.forceUpdate_subCategory,
                        StringResourceIds.action_display);
            }

            // Removing the listener here keeps later handshake updates from sending the launch
            // events again.
            HandshakeLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(listener);
        }
    };

    private AppsFlyerInitListener appsFlyerInitListener = new AppsFlyerInitListener() {


        // Guards the handshake subscription, because onInitFinished can run twice: once from the
        // SDK callback and once from the timeout.
        public boolean handShaked;

        @Override
        public void onInitFinished() {
            // Cancels the pending timeout so it cannot call this method a second time after a real
            // callback.
            uiHandler.removeCallbacks(appsFlyerInitTimeOutAction);
            dismissProgressDialog();
            initDeepLinkModel();
            if(!handShaked) {
                handShaked = true;
                HandshakeLO.getInstance(getApp().getRegistry()).addLiveObjectListener(listener);
            }
        }
    };

    /**
     * Lets the splash proceed 8000 ms after onCreate even if AppsFlyer never answers; the guards
     * in onInitFinished and initDeepLinkModel make a second run mostly a no-op.
     */
    private Runnable appsFlyerInitTimeOutAction = new Runnable() {
        @Override
        public void run() {
            appsFlyerInitListener.onInitFinished();
        }
    };

    private void dismissProgressDialog() {
        // isActive comes from the superclass; while it is false, closing the dialog is put off to
        // onResume.
        if (!isActive) {
            dismissProgressAfterResume = true;
        } else
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Returns true only on the call that actually builds the model; callers here ignore the
     * result.
     */
    private boolean initDeepLinkModel() {
        // Runs only once, even if onInitFinished() fires again after the timeout
        if (deepLinkModel == null) {
            loggedIn = getApp().getState().getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_IN;
            deepLinkModel = new CosmosDeepLinkingModel(this, getIntent(), loggedIn);
            sendOpenActivityMessage();
            return true;
        }
        return false;
    }

    @Override
    protected Class<? extends AppCompatActivity> getActivityClass() {
        // Returns null until onInitFinished has built the deep-link model.
        return deepLinkModel == null ? null : deepLinkModel.getActivityClass();
    }

    @Override
    protected void insertExtras(Intent intent) {
        if(deepLinkModel != null)
            deepLinkModel.prepareIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getApp().getVendorFactory().getAnalyticsManager().initFirebaseCrashlytics();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        uiHandler = new Handler();

        // Landscape is chosen only for tablets when the new design is off; every other case is
        // portrait.
        if (!DataHolderProvider.factory.getPropertiesDataHolder(getApp()).isNewDesignEnabled() && getResources()
                .getBoolean(BoolResources.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        String lastLoginSecured = getApp().getSecureSharedPreferences().getString("last_login", "");

        // A first launch with no stored login is the only case that blocks on a dialog and has a
        // timeout fallback.
        if(TextUtils.isEmpty(lastLoginSecured) && getApp().isFirstLaunch()) {

            progressDialog = new CosmosProgressDialog(this);
            progressDialog.setMessage(getString(StringResourceIds.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            //add timeout in case AppsFlyer failed to respond
            getApp().getVendorFactory().getAnalyticsManager().sendAppsFlyerInitEvent(appsFlyerInitListener, true);
            uiHandler.postDelayed(appsFlyerInitTimeOutAction, APPSFLYER_RESPONSE_TIMEOUT);

        } else {

            // No dialog and no timeout here, so moving on depends on the AppsFlyer callback alone.
            getApp().getVendorFactory().getAnalyticsManager().sendAppsFlyerInitEvent(appsFlyerInitListener, false);

        }

        Countries.sortCountries(getApplicationContext());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Before the model exists, a new intent is not forwarded; the model is later built from
        // getIntent().
        if (deepLinkModel != null)
            deepLinkModel.updateIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a dialog that was meant to close while the activity was in the background.
        if (progressDialog != null && progressDialog.isShowing() && dismissProgressAfterResume)
            progressDialog.dismiss();
    }

    @Override
    protected void openActivity() {
        MaintenanceStatusHandler handler = new MaintenanceStatusHandler(getApp(), getApplicationContext(), null);
        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Request call, IOException e) {
                CosmosSplashscreenActivity.super.openActivity();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // A trimmed response body of "0" switches the deep-link model to logged-out
                // routing before navigation continues.
                if(response.body().string().trim().equals("0"))
                    deepLinkModel.setLoggedIn(false);
                CosmosSplashscreenActivity.super.openActivity();
            }
        };
        // Not logged in, or handleMaintenanceLogin returning false, navigates at once. Otherwise
        // one of the callback paths calls super.openActivity later, on failure as well as on
        // response.
        if (!loggedIn || !handler.handleMaintenanceLogin(responseCallback))
            super.openActivity();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
