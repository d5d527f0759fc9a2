/*
 * Turns an incoming deep-link URI into a LinkType and then into intent extras for the activity
 * that should open it. The link type is parsed once, while the object is built. Links in the app's
 * own scheme are matched by host; any other link is matched by a path query parameter, always
 * against localized host strings. createIntentExtras stores the type as a host resource id
 * together with the link's parameter values. getLinkTypeFromExtras reads that id back from a
 * nested deep_link_bundle, and getActivityClass picks the main activity or the login screen from
 * the logged-in flag.
 */
package com.fenvetro.dxmobile.cosmos.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.CosmosLoginActivity;
import com.fenvetro.dxmobile.cosmos.common.link.DeepLinkingModel;

import app.resources.StringResourceIds;

public class CosmosDeepLinkingModel extends DeepLinkingModel {

    /**
     * Extra flag put on intents launched while the user is already logged in.
     */
    public static final String LOGGED_IN_KEY = "logged_in";

    /**
     * Field initializers run after the superclass constructor returns, so parseLink sees deepLink
     * and context as that constructor left them. The result stays fixed for the object's lifetime.
     */
    private LinkType linkType = parseLink();

    public CosmosDeepLinkingModel(Context context, Uri deepLink) {
        super(context, deepLink);
    }

    public CosmosDeepLinkingModel(Context context, Intent intent, boolean isLoggedIn) {
        super(context, intent, isLoggedIn);
    }

    @Override
    public boolean needLogout() {
        return false;
    }

    /**
     * Returns the first LinkType whose host string equals the given host exactly, with case
     * counted. A null or empty host, or one that matches nothing, gives UNRECOGNIZED rather than
     * null.
     */
    private LinkType getLinkType(String host) {
        LinkType linkType = LinkType.UNRECOGNIZED;

        if (!TextUtils.isEmpty(host)) {
            for (LinkType link : LinkType.values()) {
                if (host.equals(context.getString(link.getHost()))) {
                    linkType = link;
                    break;
                }
            }
        }

        return linkType;
    }

    /**
     * Returns null when there is no nested deep_link_bundle. When the bundle exists, Bundle.getInt
     * reads a missing host_id as 0, and an id that matches no type gives UNRECOGNIZED.
     */
    public static LinkType getLinkTypeFromExtras(Bundle extras) {
        boolean isDeepLink = extras != null &&
                extras.getBundle("deep_link_bundle") != null;

        if (isDeepLink) {
            int deepLinkHost = extras.getBundle("deep_link_bundle")
                    .getInt("host_id");
            return LinkType.fromHost(deepLinkHost);
        }

        return null;
    }

    /**
     * A non-null extras must hold a deep_link_bundle, because the nested bundle is used directly.
     * The login-required entry is removed from it in place, so the caller's bundle changes too,
     * and that same bundle object is then attached to the new intent.
     */
    static public Intent prepareAfterLoginIntent(Class activityClass, Context context, Bundle extras) {
        final Intent intent = new Intent(context, activityClass);
        intent.putExtra(LOGGED_IN_KEY, true);
        if (extras != null) {
            //don't need "login required" anymore
            extras.getBundle("deep_link_bundle").remove(context.getString(StringResourceIds.deep_link_login_reqired));
            intent.putExtra("deep_link_bundle", extras.getBundle("deep_link_bundle"));
        }
        return intent;
    }

    private LinkType parseCosmosDeepLink() {
        return getLinkType(deepLink.getHost());
    }

    private LinkType parseHttpDeepLink() {
        return getLinkType(deepLink.getQueryParameter(getContext().getString(StringResourceIds.deep_link_path)));
    }

    /**
     * A null link gives a null type, which makes createIntentExtras return null. The app's own
     * scheme takes the type from the host; every other scheme, such as https, takes it from the
     * deep_link_path query parameter.
     */
    private LinkType parseLink() {
        if (deepLink == null) {
            return null;
        }

        if (context.getString(StringResourceIds.deep_link_scheme).equals(deepLink.getScheme())) {
            return parseCosmosDeepLink();
        } else {
            return parseHttpDeepLink();
        }

    }

    @Override
    public Bundle createIntentExtras() {
        // A non-null type implies a non-null deepLink, because parseLink returns null when the
        // link is missing. The deepLink uses below are therefore always reached with a link
        // present.
        if (linkType == null) {
            return null;
        }

        Bundle extras = new Bundle();

        // The host is stored as its string resource id, not its text, so LinkType.fromHost can map
        // it back by id.
        extras.putInt("host_id", linkType.getHost());
        for (int id : linkType.getParameters()) {
            // Each parameter's localized name serves both as the key looked up in the link and as
            // the key in the extras.
            String parameterName = context.getString(id);

            String value = DeepLinkingModel.getValue(deepLink, parameterName);

            extras.putString(parameterName, value);
        }
        extras.putString("deep_link_data_original_copy", deepLink.toString());
        extras.putInt("shortcut_source", sourceShortcutActionId);

        // Account and funding destinations are pinned to the live platform. CC_VERIFY also marks
        // login as required, and prepareAfterLoginIntent strips that mark later. Types not listed
        // keep only what was read from the link.
        switch (linkType) {
            case DEPOSIT:
            case SMS_VERIFICATION:
            case FULL_REGISTRATION:
            case MARGIN_CALL:
            case MY_ACCOUNT:
            case LEVERAGE_SETTINGS:
                extras.putString(context.getString(StringResourceIds.deep_link_data_platform), "live");
                break;
            case CC_VERIFY:
                extras.putString(context.getString(StringResourceIds.deep_link_data_platform), "live");
                extras.putBoolean(context.getString(StringResourceIds.deep_link_login_reqired), true);
                break;
        }
        return extras;
    }

    @Override
    public Class<? extends AppCompatActivity> getActivityClass() {
        // The performance trace is recorded on every call made while logged in, not just the
        // first.
        if (loggedIn) {
            getApp().getVendorFactory().getAnalyticsManager().tracePerformance(getContext().getString(StringResourceIds.login_subCategory), true, null);
        }
        return loggedIn ?
                getApp().getBrandResourceProvider().getMainActivity() : CosmosLoginActivity.class;
    }

    public CosmosApplication getApp() {
        // The application context must be a CosmosApplication, or the cast throws
        // ClassCastException.
        return (CosmosApplication) context.getApplicationContext();
    }

    @Override
    protected boolean isValidScheme(String scheme) {
        // Only the app's own custom scheme counts as valid here.
        String[] schemes = new String[]{
                context.getString(app.resources.StringResourceIds.deep_link_scheme)
        };

        for (String sch : schemes) {
            if (sch.equals(scheme)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void prepareIntent(Intent intent) {
        super.prepareIntent(intent);
        if (loggedIn) {
            intent.putExtra(LOGGED_IN_KEY, true);
        }
    }

    /**
     * Each constant pairs the string resource id of its host name with the resource ids of the
     * query parameter names to copy into extras.
     */
    public enum LinkType {
        POSITION_HISTORY(StringResourceIds.deep_link_position_history, StringResourceIds.deep_link_data_platform),
        ORDERS(StringResourceIds.deep_link_orders, StringResourceIds.deep_link_data_platform),
        WITHDRAWAL(StringResourceIds.deep_link_withdrawal),
        DEPOSIT(StringResourceIds.deep_link_deposit),
        UPLOAD_DOCUMENTS(StringResourceIds.deep_link_upload_documents),
        INSTRUMENT_DETAILS(StringResourceIds.deep_link_instrument_details,
                StringResourceIds.deep_link_data_symbol, StringResourceIds.deep_link_data_chart, StringResourceIds.deep_link_data_platform),
        TRADE(StringResourceIds.deep_link_order_entry,
                StringResourceIds.deep_link_data_platform, StringResourceIds.deep_link_data_symbol,
                StringResourceIds.deep_link_data_side, StringResourceIds.deep_link_data_quantity,
                StringResourceIds.deep_link_data_type, StringResourceIds.deep_link_data_sl,
                StringResourceIds.deep_link_data_tp),
        INSTRUMENT_CATEGORY(StringResourceIds.deep_link_instrument_category, StringResourceIds.deep_link_data_category, StringResourceIds.deep_link_data_platform),
        FULL_REGISTRATION(StringResourceIds.deep_link_full_registration),
        SMS_VERIFICATION(StringResourceIds.deep_link_sms_verification),
        POPULAR(StringResourceIds.deep_link_popular, StringResourceIds.deep_link_data_platform),
        FAVORITES(StringResourceIds.deep_link_favorites, StringResourceIds.deep_link_data_platform),
        OPEN_POSITIONS(StringResourceIds.deep_link_open_positions, StringResourceIds.deep_link_data_platform),
        PENDING_BONUS(StringResourceIds.deep_link_pending_bonus),
        FAQ(StringResourceIds.deep_link_faq),
        MARGIN_CALL(StringResourceIds.deep_link_margin_call_start),
        CC_VERIFY(StringResourceIds.deep_link_ccverify),
        LEVERAGE_SETTINGS(StringResourceIds.deep_link_leverage_settings),
        SPREAD_REBATE(StringResourceIds.deep_link_spread_rebate),
        MY_ACCOUNT(StringResourceIds.deep_link_my_account),
        ACCOUNT_CLASSIFICATION(StringResourceIds.deep_link_account_classification),
        PRO_APP_FORM(StringResourceIds.deep_link_pro_app_form),
        ACCOUNT_LEVEL_SETTINGS(StringResourceIds.deep_link_account_level_settings),
        MULTIPLE_QUIZZES(StringResourceIds.deep_link_multiple_quizzes),
        NEWS(StringResourceIds.deep_link_news),
        SWITCH_TO_DEMO_LOW_SCORED(StringResourceIds.deep_link_switch_to_demo_low_scored),
        UNRECOGNIZED(StringResourceIds.empty_string);

        private final int host;
        private final int[] parameters;

        LinkType(int host, int... parameters) {
            this.host = host;
            this.parameters = parameters;
        }

        /**
         * Linear search by resource id. An id that belongs to no constant gives UNRECOGNIZED
         * instead of null.
         */
        public static LinkType fromHost(int id) {
            for (LinkType linkType : LinkType.values()) {
                if (id == linkType.host) {
                    return linkType;
                }
            }
            return LinkType.UNRECOGNIZED;
        }

        public int getHost() {
            return host;
        }

        public int[] getParameters() {
            return parameters;
        }
    }
}
