/*
 * Sends screen views and events to Google Analytics, AppsFlyer and Firebase Analytics for flows
 * such as deposit, registration, document upload and withdrawal. Most public track methods turn a
 * string resource into a screen or event name and pass it to sendGAScreenEvent,
 * sendAppsFlyerScreenEvent or the shared FirebaseAnalyticsBuilder. The GA and AppsFlyer helpers
 * first ask the application's vendor factory whether that vendor is active and return without
 * sending if it is not. The GA tracker and Firebase builder are created once in the constructor
 * and reused for every call. Many methods have empty bodies so that subclasses can supply
 * behaviour.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("UnusedParameters, RedundantStringFormatCall")
public class AnalyticsManager {

    /**
     * Key name under which initFirebaseCrashlytics attaches a commit identifier to crash reports.
     */
    private static final String FIREBASE_CRASHLYTICS_GIT_COMMIT_SHA = "git_commit_sha";

    /**
     * Keys and value matched case-insensitively against AppsFlyer conversion data to detect a
     * login action and its email.
     */
    private static final String APPS_FLYER_KEY_ACTION = "Action";
    private static final String APPS_FLYER_VALUE_OF_ACTION = "Login";
    private static final String APPS_FLYER_KEY_EMAIL = "mail";

    /**
     * Used both to resolve string resources and to reach DXMarketApplication through
     * getApplicationContext.
     */
    protected final Context context;
    protected final Tracker googleAnalyticsTracker;

    protected final FirebaseAnalyticsBuilder firebaseAnalyticsBuilder;

    public AnalyticsManager(Context context) {
        this.context = context;
        // The tracker is configured from the google_analytics XML resource and is created once per
        // manager, so every GA hit from this instance shares its settings.
        googleAnalyticsTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.google_analytics);

        firebaseAnalyticsBuilder = new FirebaseAnalyticsBuilder(context);
    }

    /**
     * Keeps order and duplicates, with existingFields first. For example, ["a","b"] merged with
     * "c","a" gives ["a","b","c","a"]. existingFields must not be null, because its length is
     * read.
     */
    public static String[] mergeCustomFields(String[] existingFields, String... newFields) {
        List<String> mergedFields = new ArrayList<>(existingFields.length + newFields.length);
        Collections.addAll(mergedFields, existingFields);
        Collections.addAll(mergedFields, newFields);
        return mergedFields.toArray(new String[mergedFields.size()]);
    }

    /**
     * Casts the application context, so the app's Application class has to be DXMarketApplication
     * or this throws ClassCastException.
     */
    protected DXMarketApplication getApp() {
        return ((DXMarketApplication) context.getApplicationContext());
    }
    public FirebaseAnalyticsBuilder getFirebaseAnalyticsBuilder() {
        return firebaseAnalyticsBuilder;
    }

    /**
     * Synchronized on this manager; it always returns the same tracker built in the constructor.
     */
    protected synchronized Tracker getGATracker() {
        return googleAnalyticsTracker;
    }

    public void initFirebaseCrashlytics() {
        // After this call, every later crash report carries the fixed identifier under the
        // git_commit_sha key.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(FIREBASE_CRASHLYTICS_GIT_COMMIT_SHA, "0acbe1182a");
    }

    /**
     * If AppsFlyer is inactive this returns without calling the listener, so onInitFinished never
     * fires. With getConversionData true, the listener fires from either conversion callback;
     * otherwise it fires right after tracking starts.
     */
    public void sendAppsFlyerInitEvent(final AppsFlyerInitListener listener, boolean getConversionData) {
        if (!getApp().getVendorFactory().isAppsFlyerActive()) {
            return;
        }
        // The same app device id serves both as Android ID data and as the AppsFlyer customer user
        // id.
        AppsFlyerLib.getInstance().setAndroidIdData(getApp().getAppDeviceId());
        AppsFlyerLib.getInstance().setCustomerUserId(getApp().getAppDeviceId());
        if (getConversionData) {
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> data) {
                    // Acts only when no last_login is stored yet (missing or empty), so an email
                    // already saved is never overwritten by attribution data.
                    if (TextUtils.isEmpty(getApp().getSecureSharedPreferences().getString("last_login", ""))) {
                        boolean loginAction = false;
                        String email = null;
                        for (String key : data.keySet()) {
                            if (key.equalsIgnoreCase(APPS_FLYER_KEY_ACTION)) {
                                loginAction = APPS_FLYER_VALUE_OF_ACTION.equalsIgnoreCase(String.valueOf(data.get(key)));
                            } else if (key.equalsIgnoreCase(APPS_FLYER_KEY_EMAIL)) {
                                email = String.valueOf(data.get(key));
                            }
                        }
                        // Both a Login action and a non-empty email are needed. The email is saved
                        // under two keys, and apply() writes the preferences asynchronously.
                        if (loginAction && !TextUtils.isEmpty(email)) {
                            SharedPreferences.Editor secureEditor = getApp().getSecureSharedPreferences().edit();
                            secureEditor.putString("last_login", email);
                            secureEditor.putString("first_open_email_login", email);
                            secureEditor.apply();
                        }
                    }
                    // Runs whether or not an email was stored, so initialisation always completes
                    // after conversion data arrives.
                    listener.onInitFinished();
                }

                @Override
                public void onConversionDataFail(String error) {
                    listener.onInitFinished();
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> conversionData) {
                }

                @Override
                public void onAttributionFailure(String error) {
                }
            };
            // The listener must be registered in init before startTracking, because the conversion
            // callbacks come afterwards.
            AppsFlyerLib.getInstance().init(context.getString(R.string.tracking_flyer_key), conversionListener, getApp().getApplicationContext());
            AppsFlyerLib.getInstance().startTracking(getApp());
        } else {
            // No conversion listener is registered here, so the init listener is told right away
            // that setup is done.
            AppsFlyerLib.getInstance().startTracking(getApp(), context.getString(R.string.tracking_flyer_key));
            listener.onInitFinished();
        }
    }

    protected void sendAppsFlyerScreenEvent(String category, String label) {
        if (!getApp().getVendorFactory().isAppsFlyerActive()) {
            return;
        }
        // The category becomes the AppsFlyer event name, and the label is sent as the single
        // "value" parameter.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("value", label);
        AppsFlyerLib.getInstance().trackEvent(context, category, eventValue);
    }

    /**
     * Each resource id is resolved to its string before building the hit. dispatchLocalHits then
     * pushes queued hits at once instead of waiting for the periodic dispatch.
     */
    protected void sendGAEvent(int categoryResId, int actionResId, int labelResId) {
        if (!getApp().getVendorFactory().isGoogleAnalyticsActive()) {
            return;
        }
        Tracker tracker = getGATracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(context.getString(categoryResId));
        builder.setAction(context.getString(actionResId));
        builder.setLabel(context.getString(labelResId));
        tracker.send(builder.build());
        GoogleAnalytics.getInstance(context).dispatchLocalHits();
    }

    protected void sendGAScreenEvent(String screen) {
        if (!getApp().getVendorFactory().isGoogleAnalyticsActive()) {
            return;
        }
        Tracker tracker = getGATracker();
        // The screen name is set on the shared tracker, so it also applies to later hits sent
        // through the same tracker.
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        GoogleAnalytics.getInstance(context).dispatchLocalHits();
    }

    public void trackDeposit() {
        sendGAScreenEvent(context.getString(R.string.markets_screen_deposit));
    }

    public void trackDepositRejected() {
        sendGAScreenEvent(context.getString(R.string.markets_screen_deposit_rejected));
    }

    /**
     * The GA screen is always sent. AppsFlyer and Firebase events are sent only when
     * isFirstDeposit() is false. The amount is read as a URI query parameter: "…?totalAmount=100"
     * gives "100", and a missing parameter gives null.
     */
    public void trackDepositSuccess(UserInfoResponse userInfoResponse, String transactionId) {
        sendGAScreenEvent(context.getString(R.string.markets_screen_deposit_approved));
        if (!userInfoResponse.isFirstDeposit()) {
            Uri response = Uri.parse(transactionId);
            String totalAmount = response.getQueryParameter("totalAmount");
            sendAppsFlyerScreenEvent(context.getString(R.string.appsflyer_event_deposit_name), totalAmount);
            // The Firebase event is not gated by the vendor factory check, unlike the GA and
            // AppsFlyer helpers.
            getFirebaseAnalyticsBuilder().
                    withName(R.string.event_deposit).
                    withParam("value", totalAmount).
                    logEvent();
        }
    }

    public void trackEditOrder() {
        sendGAScreenEvent(context.getString(R.string.cosmos_screen_edit_order));
    }

    public void trackFullRegistrationStep1() {
        // Sends the step event with an empty label as its value.
        sendAppsFlyerScreenEvent(context.getString(R.string.appsflyer_event_registration_step1), "");
    }

    public void trackLoginFailed() {
        sendGAScreenEvent(context.getString(R.string.markets_screen_login_fail));
    }

    public void trackNavigationOpened() {
        sendGAScreenEvent(context.getString(R.string.markets_screen_navigation));
    }

    public void trackRejectOrder() {
        sendGAScreenEvent(context.getString(R.string.cosmos_screen_order_reject));
    }

    public void trackRestorePassword() {
        sendGAScreenEvent(context.getString(R.string.markets_screen_recover_password));
    }

    public void trackRestorePasswordCompleted() {
        sendGAScreenEvent(context.getString(R.string.markets_screen_recover_password_completed));
    }

    public void trackShortRegistration() {
        sendGAScreenEvent(context.getString(R.string.markets_screen_short_registration));
    }

    public void trackShortRegistrationSuccess(UserInfoResponse userInfoResponse, String emailAddress) {
        // The email address becomes the AppsFlyer "value" parameter. The Firebase lead event is
        // logged with a name only.
        sendAppsFlyerScreenEvent(context.getString(R.string.appsflyer_event_registration_name), emailAddress);
        getFirebaseAnalyticsBuilder().
                withName(R.string.event_lead_creation).
                logEvent();
    }

    public void trackSubmitOrder() {
        sendGAScreenEvent(context.getString(R.string.cosmos_screen_order_submit));
    }

    public void trackUploadDocuments() {
        sendGAScreenEvent(context.getString(R.string.markets_screen_upload_documents));
    }

    /**
     * type must not be null, because equals is called on it. Any type not listed, including later
     * enum constants, is reported under the "other" screen.
     */
    @SuppressWarnings("ConstantConditions")
    public void trackUploadDocumentsType(DocumentTypeEnum type) {
        int screenResId;
        if (type.equals(DocumentTypeEnum.PROOF_OF_ID)) {
            screenResId = R.string.markets_screen_upload_documents_id;
        } else if (type.equals(DocumentTypeEnum.PROOF_OF_ID_FRONT)) {
            screenResId = R.string.markets_screen_upload_documents_id_front;
        } else if (type.equals(DocumentTypeEnum.PROOF_OF_ID_BACK)) {
            screenResId = R.string.markets_screen_upload_documents_id_back;
        } else if (type.equals(DocumentTypeEnum.PROOF_OF_RESIDENCE)) {
            screenResId = R.string.markets_screen_upload_documents_residence;
        } else {
            screenResId = R.string.markets_screen_upload_documents_other;
        }
        sendGAScreenEvent(context.getString(screenResId));
    }

    public void trackWithdrawal() {
        sendGAScreenEvent(context.getString(R.string.markets_screen_withdrawal));
    }

    public void trackWithdrawalInfo() {
        sendGAScreenEvent(context.getString(R.string.cosmos_screen_withdrawal_info));
    }

    public void trackWithdrawalMethod() {
        sendGAScreenEvent(context.getString(R.string.cosmos_screen_withdrawal_method));
    }

    /**
     * Picks one of two screen names from the success flag.
     */
    public void trackWithdrawalResult(boolean success) {
        sendGAScreenEvent(context.getString(
            success ? R.string.cosmos_screen_withdrawal_success : R.string.cosmos_screen_withdrawal_failed));
    }

    /**
     * Has an empty body here, so subclasses decide how traces are recorded.
     */
    public void tracePerformance(String traceName, boolean success, String... values) {}

/**
*  Dummy empty methods for further override if necessary.
**/

    public void trackDepositScreenBackBtn() {
    }

    /**
     * Each events-hub overload takes either resource ids or plain names, with an optional success
     * flag and extra values, and does nothing in this class.
     */
    public void trackEventsHubEvent(int categoryResId, int actionResId, int labelResId) {
    }

    public void trackEventsHubEvent(int categoryResId, int actionResId, int labelResId, boolean success,
        String... values) {
    }

    public void trackEventsHubEvent(int categoryResId, int actionResId, int labelResId, String... values) {
    }

    public void trackEventsHubEvent(int categoryResId, int actionResId, int labelResId, boolean success) {
    }

    public void trackEventsHubEvent(String screenName, String categoryName, String actionLabel, boolean success,
        String... values) {
    }

    public void trackEventsHubEvent(String screenName, String categoryName, String actionLabel, String... values) {
    }

    public void trackFullRegistrationStep(int step) {
    }

    public void trackLoginScreenCompleted() {
    }

    public void trackLoginScreenLoginBtn() {
    }

    public void trackMyAccountScreenUploadDocumentsBtn() {
    }

    public void trackMyAccountScreenWithdrawalBtn() {
    }

    public void trackPartialRegistration(int step) {
    }

    public void trackUploadDocumentsScreenOtherDocumentsBtn() {
    }

    public void trackUploadDocumentsScreenProofOfAddressBtn() {
    }

    public void trackUploadDocumentsScreenProofOfAddressUploadedEvent() {
    }

    public void trackUploadDocumentsScreenProofOfIdBtn() {
    }

    public void trackUploadDocumentsScreenProofOfIdUploadedEvent() {
    }

    public void trackFullRegStep1ScreenCompletedEvent() {
    }

    public void trackDeltaRegStep1ScreenCompletedEvent() {
    }

    public void trackDeltaRegStep2ScreenCompletedEvent() {
    }

    public void trackFullRegStep2ScreenCompletedEvent() {
    }

    /**
     * Has an empty body here, matching tracePerformance.
     */
    public void stopAllTraces() {
    }

}
