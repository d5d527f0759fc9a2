/*
 * Static helpers shared by Cosmos screens. They cover LongDecimal cash and percent formatting,
 * instrument naming and classification, compliance checks on user info, theme attribute lookups,
 * network state, a one-time first-login flag in user preferences, and deep-link gating. Most
 * helpers stand alone; getDisplayLanguage goes through the private toLocale, and
 * isDeepLinkApplicable reads both the saved deep-link bundle and the user's state-machine banner.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.CosmosSideNavigationActivity;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.cosmos.common.link.DeepLinkingModel;
import com.fenvetro.dxmobile.cosmos.common.util.Languages;
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO;
import com.fenvetro.dxmobile.markets.api.compliance.PendingComplianceGroundEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.StringResourceIds;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CosmosUtils {

    /**
     * Key for the first-login flag in the user preferences; only getFirstLoginAndReset reads and
     * clears it.
     */
    private static final String FIRST_LAUNCH = ".first-launch-flag-key";

    /**
     * Converts through the LongDecimal text form; text that Double cannot parse yields 0.0 instead
     * of an exception.
     */
    public static double cashConverter(long cash) {
        try {
            return Double.parseDouble(LongDecimal.toString(cash));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public static MarketsLanguageEnum getDisplayLanguage(Context context){
        // An empty language resource falls back to English through toLocale.
        return Languages.LANGUAGES_LIST.get(Languages.getPosition(toLocale(context.getString(StringResourceIds.language))));
    }

    /**
     * Returns true only on the first call for these preferences, because the stored flag is then
     * set to false. apply updates the in-memory value at once and writes to disk later.
     */
    public static boolean getFirstLoginAndReset(DXMarketApplication app) {
        SharedPreferences prefs = app.getUserSharedPreferences();

        boolean firstLogin = prefs.getBoolean(FIRST_LAUNCH, true);

        if (firstLogin) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(FIRST_LAUNCH, false);
            editor.apply();
        }

        return firstLogin;
    }

    /**
     * Replaces single-digit placeholders {0} to {9} in order of appearance, not by their digit:
     * "{1} of {0}" with args A, B gives "A of B". Placeholders beyond the last arg stay as written
     * and log a warning, extra args are ignored, and "{10}" is never matched.
     */
    public static String getFormattedSBProperty(String property, String... args) {
        Matcher m = Pattern.compile("\\{\\d\\}").matcher(property);
        int i = 0;
        StringBuffer sb = new StringBuffer(property.length());
        while (m.find()) {
            try {
                // quoteReplacement keeps any $ or backslash in an argument literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(args[i]));
                i++;
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.w("DXM-DATA", "Property couldn't be formatted", e);
            }
        }
        m.appendTail(sb);

        return sb.toString();
    }

    public static String getInstrumentDisplayName(InstrumentTO instrument) {
        return !TextUtils.isEmpty(instrument.getDisplayName()) ? instrument.getDisplayName() : instrument.getSymbol();
    }

    public static String getPipSize(InstrumentTO instrument) {
        // Example: pip count 4 gives "0.0001". The pattern shows up to 20 fraction digits without
        // trailing zeros, using the default locale's decimal separator.
        double pipSize = 1.0 / Math.pow(10.0, instrument.getPipCount());
        return new DecimalFormat("#.####################").format(pipSize);
    }

    public static String getRoundedPercentValue(long percent) {
        if (LongDecimal.isInfinite(percent) || LongDecimal.isNaN(percent)) {
            // Infinite or NaN values show as a single em dash.
            return new String(new char[]{ '\u2014' });
        }
        // Math.round rounds half up: 12.5 becomes 13 and -12.5 becomes -12.
        return String.valueOf(Math.round(LongDecimal.toDouble(percent)));
    }

    public static boolean isAmountFormat(InstrumentTO instrument) {
        String category = instrument.getCategory();

        // The crypto test runs first, so a category containing both "crypto" and "currency" is not
        // amount format.
        if (category.contains("crypto")) {
            return false;
        }

        return category.contains("currency");
    }

    /**
     * Before Android 7.1, with no saved state, or with no deep-link params, the link always
     * applies. Otherwise it is blocked only when a shortcut source is set, that source's text
     * equals the my-account shortcut text, and the user has an upload-documents banner, no first
     * deposit, or unfinished full registration; && binds tighter than ||.
     */
    public static boolean isDeepLinkApplicable(Bundle instanceState, UserInfoResponse userInfo, CosmosApplication app) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && instanceState != null) {
            if (DeepLinkingModel.getDeepLinkParams(instanceState) != null) {
                // -1 marks that no shortcut source was stored.
                int shortcutSource = DeepLinkingModel.getDeepLinkParams(instanceState).getInt("shortcut_source", -1);
                return shortcutSource == -1 || !app.getString(StringResourceIds.action_clk_shortcut_my_account).equals(app.getString(shortcutSource)) ||
                        userInfo.getStateMachine().getBannerAction().getAction() != StateMachineActionEnum.UPLOAD_DOCUMENTS && userInfo.isFirstDeposit() && userInfo.isFullRegistrationCompleted();
            }
        }

        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        // No active network returns false; a connection still being set up counts as available.
        return ni != null && ni.isConnectedOrConnecting();
    }

    public static boolean isNotCompliantAndNotEEACountry(UserInfoResponse userInfoResponse) {
        // Compliance stage 1 and the suspended status never match, and an EEA registration country
        // is excluded whatever its stage.
        return userInfoResponse.getComplianceStage() != 1 && userInfoResponse.getComplianceStage() != CosmosSideNavigationActivity.COMPLIANCE_SUSPENDED_STATUS && !userInfoResponse.isEeaRegistrationCountry();
    }

    public static boolean isPendingCompliantAndPCGisECDD(UserInfoResponse userInfoResponse) {
        // Both pending checks need compliance stage 2 and differ only in the pending ground they
        // compare.
        return userInfoResponse.getComplianceStage() == 2 && userInfoResponse.getPendingComplianceGroundEnum() == PendingComplianceGroundEnum.PENDING_ECDD;
    }

    public static boolean isPendingCompliantAndPCGisPPV(UserInfoResponse userInfoResponse) {
        return userInfoResponse.getComplianceStage() == 2 && userInfoResponse.getPendingComplianceGroundEnum() == PendingComplianceGroundEnum.PHONE_VERIFICATION;
    }

    public static boolean isSBInstrument(InstrumentTO instrument) {
        // A null instrument returns false instead of throwing.
        return instrument != null && instrument.getInstrumentType().equals(InstrumentTypeEnum.SB);
    }

    public static int resolveDrawableIdFromAttr(Context context, int styleAttr) {
        // Looks up one attribute in the current theme and returns 0 when it does not resolve to a
        // resource; the TypedArray is recycled after the read.
        TypedArray arr = context.getTheme().obtainStyledAttributes(new int[] { styleAttr });
        int drawableId = arr.getResourceId(0, 0);
        arr.recycle();
        return drawableId;
    }

    public static int resolveIntResourceFromAttr(Context context, int styleAttr) {
        TypedValue v = new TypedValue();
        context.getTheme().resolveAttribute(styleAttr, v, true);
        // Returns the raw data word without checking the resolved type; for a color attribute this
        // is the ARGB value.
        return v.data;
    }

    public static TradingInstrumentItemTO resolveMyTradingItem(TradingLO ecnTradingLO, String symbol) {
        // Scans the current trading response in order, matching symbols case-insensitively. The
        // first match wins, and EMPTY comes back when nothing matches instead of null.
        for (TradingInstrumentItemTO item : (Iterable<TradingInstrumentItemTO>) ((TradingInstrumentsResponse) ecnTradingLO.getCurrent()).getInstruments()) {
            if (item.getQuote().getInstrument().getSymbol().equalsIgnoreCase(symbol)) {
                return item;
            }
        }
        return TradingInstrumentItemTO.EMPTY;
    }

    /**
     * A null or empty language yields English.
     */
    private static Locale toLocale(String lang) {
        if (TextUtils.isEmpty(lang)) {
            return new Locale("en");
        }

        return new Locale(lang);
    }

    /**
     * Strips leading zeros and writes the result back into the field only when some were removed.
     * Example: "0044" gives "44" and updates the field, "44" is returned with the field untouched,
     * and "000" gives an empty string. Null or empty input is returned as is.
     */
    public static String validateCountryCodeField(EditText countryCodeEditText, String countryCode) {

        if (TextUtils.isEmpty(countryCode)) {
            return countryCode;
        }

        int index = 0;

        while (index < countryCode.length()) {
            if (countryCode.charAt(index) != '0') {
                break;
            }
            index++;
        }

        final String sanitizedCountryCode = countryCode.substring(index);

        if (countryCode.charAt(0) == '0') {
            countryCodeEditText.setText(sanitizedCountryCode);
        }

        return sanitizedCountryCode;
    }

    public static int pathToIcon(String path) {
        int  result = 0;
        return result;
        }
}
