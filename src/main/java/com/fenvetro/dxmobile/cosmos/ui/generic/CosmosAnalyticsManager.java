/*
 * Collects the app's analytics: screen views go to sendGAScreenEvent, some milestones also go to
 * AppsFlyer, Firebase Analytics and a Facebook logger, and events-hub events are built into an
 * Event and sent through CosmosEventsHub with a matching Crashlytics log line. The int overloads
 * of trackEventsHubEvent resolve resource ids to strings, and only they apply the gate formed by
 * isEventsHubEnabled and the allowed-subcategory map; the String overloads always send. Firebase
 * Performance traces are kept by name in a concurrent map between start and stop calls. Facebook
 * logging is skipped when no Facebook app id is configured.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic;

import android.content.Context;
import android.text.TextUtils;

import com.fenvetro.dxmarket.client.event.Event;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import app.resources.StringResourceIds;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CosmosAnalyticsManager extends AnalyticsManager {

    /**
     * Global switch for events-hub sending; when false, only subcategories marked true in
     * allowedSubCategories still pass the gate in the int overloads.
     */
    private boolean isEventsHubEnabled = true;
    /**
     * Keyed by the subcategory string resource id, not the resolved text; starts empty, so this
     * map allows nothing until it is set.
     */
    private Map<Integer, Boolean> allowedSubCategories = Collections.emptyMap();

    /**
     * Holds traces that were started or given attributes but not yet stopped; a stop removes the
     * entry so the next use of the name creates a fresh trace.
     */
    private Map<String, Trace> traces = new ConcurrentHashMap<>();
    
    private AppEventsLogger facebookLogger;

    public CosmosAnalyticsManager(final Context context) {
        super(context);
        // Leaves facebookLogger null when the app id resource is empty, which turns every
        // logFacebookEvent call into a no-op.
        if (!TextUtils.isEmpty(context.getString(StringResourceIds.facebook_app_id))) {
            facebookLogger = AppEventsLogger.newLogger(getApp());
        }
    }

    private void logFacebookEvent(String event) {
        if (facebookLogger != null) {
            facebookLogger.logEvent(event);
        }
    }

    private void logFacebookEvent(int eventId) {
        // Resolves the string resource id to the event name before logging.
        logFacebookEvent(context.getString(eventId));
    }

    public void addCrashlyticsLog(String category, String subCategory, String action, String... customParameters) {
        StringBuilder params = new StringBuilder();
        // Example: category "A", subcategory "B", action "C" and parameters "x","y" give "Sent
        // event with category A, subcategory B, action C and customParameters x y ", each
        // parameter followed by a space; a null array leaves the suffix off.
        params.append("Sent event with category ").append(category).append(", subcategory ").append(subCategory).append(", action ").append(action);
        if (customParameters != null) {
            params.append(" and customParameters ");
            for (int i = 0; i < customParameters.length; i++) {
                params.append(customParameters[i]).append(' ');
            }
        }
        FirebaseCrashlytics.getInstance().log(params.toString());
    }

    public boolean isAllowedSubCategory(int subCategoryId) {
        Boolean res = allowedSubCategories.get(subCategoryId);
        // A missing key and an explicit false both count as not allowed.
        return res != null && res;
    }

    public void setAllowedSubCategories(Map<Integer, Boolean> allowedSubCategories) {
        // Stores the caller's map reference instead of merging, so later changes the caller makes
        // to that map are seen here.
        this.allowedSubCategories = allowedSubCategories;
    }

    public void setEventsHubEnabled(boolean eventsHubEnabled) {
        isEventsHubEnabled = eventsHubEnabled;
    }

    @Override
    public void stopAllTraces() {
        // Nothing to stop when no trace is pending.
        if (traces.size() == 0) {
            return;
        }

        // ConcurrentHashMap iteration tolerates removal during the loop, so each pending trace is
        // stopped and dropped in one pass.
        for (String traceName : traces.keySet()) {
            traces.get(traceName).stop();
            traces.remove(traceName);
        }
    }

    @Override
    public void tracePerformance(final String traceName, final boolean start, final String... customParameters) {
        // Tracing does nothing unless the app's analytics config enables Firebase Performance; the
        // map is then left untouched.
        boolean isFirebasePerformanceEnabled = ((CosmosApplication) this.getApp()).getAnalyticsConfig().isFirebasePerformanceEnabled();
        if (!isFirebasePerformanceEnabled) {
            return;
        }

        Trace trace;
        // Reuses a pending trace of the same name so the start call, later attribute calls and the
        // stop call all act on one trace.
        if (traces.get(traceName) != null) {
            trace = traces.get(traceName);
        } else {
            trace = FirebasePerformance.getInstance().newTrace(traceName);
            traces.put(traceName, trace);
        }
        if (customParameters != null) {
            for (int i = 0; i < customParameters.length; i++) {
                // Attribute keys follow parameter position and empty entries are skipped, so
                // parameters ("", "b") set only custom_parameters_1 = "b".
                if (!TextUtils.isEmpty(customParameters[i])) {
                    trace.putAttribute("custom_parameters_" + i, customParameters[i]);
                }
            }
        }
        if (start) {
            trace.start();
        } else {
            trace.stop();
            // Removing after stop lets the same name start a new trace later.
            traces.remove(traceName);
        }
    }

    public void trackAccount() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_account));
    }

    public void trackAccountPromptDialog(final int messageId) {
        sendGAScreenEvent(context.getString(messageId));
    }

    public void trackAppLaunch() {
        logFacebookEvent("fb_mobile_activate_app");
    }

    public void trackBonusApprovePopup() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_bonus_approve_popup));
    }

    public void trackCancelOrder() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_cancel_order));
    }

    public void trackCategory(final String category) {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_navigation_base, category));
    }

    public void trackCategoryCurrencies(final String currencies) {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_navigation_currencies_base, currencies));
    }

    public void trackClosePosition() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_confirmation_close_position));
    }

    public void trackClosedPositions() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_account_closed_positions));
    }

    @Override
    public void trackDeposit() {
        super.trackDeposit();
    }

    @Override
    public void trackDepositSuccess(final UserInfoResponse userInfoResponse, final String promoCodeErrorMessage) {
        super.trackDepositSuccess(userInfoResponse, promoCodeErrorMessage);
        logFacebookEvent(StringResourceIds.facebook_event_deposit);
    }

    public void trackDetailsTab(int position) {
        // Position 0 is the graph tab, 1 the details tab, and any other position, negative ones
        // included, is reported as the positions tab.
        switch (position) {
            case 1:
                sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_detail_details));
                break;
            case 0:
                sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_detail_graph));
                break;
            default:
                sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_detail_positions));
                break;
        }
    }

    @Override
    public void trackEventsHubEvent(final int category, final int subCategory, final int action) {
        // The null parameter array selects the String-varargs overload, so custom parameters and
        // the Crashlytics suffix are left out.
        trackEventsHubEvent(category, subCategory, action, null);
    }

    @Override
    public void trackFullRegistrationStep(final int stringResId) {
        sendGAScreenEvent(context.getString(stringResId));
    }

    public void trackFullRegistrationSuccess() {
        sendGAScreenEvent(context.getString(StringResourceIds.markets_screen_successful_registration));
        // The AppsFlyer event is sent with an empty label.
        sendAppsFlyerScreenEvent(context.getString(StringResourceIds.appsflyer_event_full_registration), "");

        getFirebaseAnalyticsBuilder()
                .withName(StringResourceIds.event_registration_completed)
                .logEvent();

        logFacebookEvent(StringResourceIds.facebook_event_full_registration);
    }

    public void trackFullScreenChart() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_trading_graph_full_screen));
    }

    public void trackLoginDemo() {
        sendGAScreenEvent(context.getString(StringResourceIds.login_demo));
    }

    public void trackLoginReal() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_login_real));
    }

    public void trackModifyPosition() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_modify_position));
    }

    public void trackOrders() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_account_orders));
    }

    public void trackPartialRegistrationPopup() {
        sendGAScreenEvent(context.getString(StringResourceIds.markets_screen_partial_registration_popup));
    }

    public void trackPendingBonus() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_pending_bonus));
    }

    public void trackPendingBonusPopup() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_pending_bonus_popup));
    }

    /**
     * Track that sms code is successfully verified.
     */
    public void trackPhoneVerificationCodeApproved() {
        final String label = "";
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_sms_verification_verified));
        sendAppsFlyerScreenEvent(context.getString(StringResourceIds.appsflyer_event_sms_verification), label);
        logFacebookEvent(StringResourceIds.facebook_event_sms_verification);
    }

    /**
     * Track that sms code was sent.
     */
    public void trackPhoneVerificationSmsSent() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_sms_verification_sent));
        getFirebaseAnalyticsBuilder().withName(StringResourceIds.event_sms).logEvent();
    }

    @Override
    public void trackShortRegistrationSuccess(final UserInfoResponse userInfoResponse, final String promoCodeErrorMessage) {
        super.trackShortRegistrationSuccess(userInfoResponse, promoCodeErrorMessage);
        logFacebookEvent(StringResourceIds.facebook_event_short_registration);
    }

    public void trackSmsVerification() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_sms_verification));
    }

    public void trackStartTrade() {
        sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_order_ticket));
    }

    public void trackStateMachineIntermediateDialog(final StateMachineActionTO stateMachineAction) {
        int result = 0;
        // Only the first intermediate action decides the screen; a FULL_REGISTRATION or DEPOSIT
        // later in the list is not considered.
        final StateMachineActionEnum firstIntermediateAction = (StateMachineActionEnum) stateMachineAction.getIntermediateActions().get(0);
        if (StateMachineActionEnum.FULL_REGISTRATION.equals(firstIntermediateAction)) {
            result = StringResourceIds.cosmos_screen_confirmation_registration;
        }
        // Deposit is reported only when the overall action is TRADE; both checks test the same
        // first action, so at most one of them sets a result.
        if (StateMachineActionEnum.DEPOSIT.equals(firstIntermediateAction) &&
                StateMachineActionEnum.TRADE.equals(stateMachineAction.getAction())) {
            result = StringResourceIds.cosmos_screen_confirmation_deposit;
        }

        // A result of 0 means neither case matched, and no screen event is sent.
        if (result != 0) {
            sendGAScreenEvent(context.getString(result));
        }
    }

    public void trackSwitchAccount(boolean isPractice) {
        sendGAScreenEvent(context.getString(isPractice ? StringResourceIds.cosmos_screen_switch_to_practice :
                StringResourceIds.cosmos_screen_switch_to_real));
    }

    public void trackTradingPage(int position) {
        // Position 0 is the popular list, 1 open positions, and any other position falls back to
        // favorites.
        switch (position) {
            case 1:
                sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_trading_open_positions));
                break;
            case 0:
                sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_trading_popular));
                break;
            default:
                sendGAScreenEvent(context.getString(StringResourceIds.cosmos_screen_trading_favorites));
                break;
        }
    }

    @Override
    public void trackEventsHubEvent(final int category, final int subCategory, final int action, final String... customParameters) {
        // Calls that pass custom parameters send with forceSend set to false.
        trackEventsHubEvent(category, subCategory, action, false, customParameters);
    }

    @Override
    public void trackEventsHubEvent(final int category, final int subCategory, final int action, boolean forceSend) {
        trackEventsHubEvent(category, subCategory, action, forceSend, null);
    }

    @Override
    public void trackEventsHubEvent(final int category, final int subCategory, final int action, boolean forceSend, final String... customParameters) {
        // Gate for int-based events: with the hub disabled and allowedSubCategories {5: true},
        // subcategory id 5 is still sent while 6 is dropped; with the hub enabled every
        // subcategory passes.
        if (isEventsHubEnabled || isAllowedSubCategory(subCategory)) {
            trackEventsHubEvent(context.getString(category), context.getString(subCategory),
                    context.getString(action), forceSend, customParameters);
        }
    }

    @Override
    public void trackEventsHubEvent(final String category, final String subCategory, final String action, final String... customParameters) {
        trackEventsHubEvent(category, subCategory, action, false, customParameters);
    }

    @Override
    public void trackEventsHubEvent(final String category, final String subCategory, final String action, boolean forceSend, final String... customParameters) {
        // The String overloads send without consulting isEventsHubEnabled or the
        // allowed-subcategory map.
        final Event.EventBuilder builder = new Event.EventBuilder()
                .addCategory(category)
                .addSubCategory(subCategory)
                .addAction(action);

        if (customParameters != null) {
            builder.addCustomParameters(customParameters);
        }
        builder.setForceSend(forceSend);

        // Every event sent also leaves a Crashlytics log line describing it.
        addCrashlyticsLog(category, subCategory, action, customParameters);

        CosmosEventsHub.getInstance().sendEvent(builder.build());
    }
}
