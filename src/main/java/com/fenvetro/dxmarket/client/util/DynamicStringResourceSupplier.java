/*
 * Resolves strings whose resource names are built at run time from a prefix and a key, falling
 * back to the caller's default text, and turns server error codes into localized messages through
 * the localization service.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;

import java.util.Locale;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;

/**
 * Helper to handle strings (from server)
 * which are named dynamically
 */
public class DynamicStringResourceSupplier {

    /**
     * Regular expression for the literal separator ^_^ that splits one error parameter string into
     * format arguments.
     */
    public static final String PARAMETER_SEPARATOR = "\\^_\\^";

    private static final String LOT_NAME_PREFIX = "lot_name_";
    private static final String SERVER_ERROR_CODE_PREFIX = "server_code_";

    public static String get(Context context, String prefix, String key,
                             String defaultValue, Object... formatParams) {
        // A null or empty key skips the resource lookup and uses the default.
        if (android.text.TextUtils.isEmpty(key)) {
            return renderDefaultValueWithParams(defaultValue, formatParams);
        }

        String valueKey = prefix + key;
        // getIdentifier returns 0 when no string resource has this name, which selects the default
        // text.
        int identifier = context.getResources().getIdentifier(valueKey, "string", context.getPackageName());

        return identifier != 0
                ? context.getString(identifier, formatParams)
                : renderDefaultValueWithParams(defaultValue, formatParams);
    }

    public static String getErrorString(DXMarketApplication application, ErrorTO error) {
        String[] params = android.text.TextUtils.split(error.getParameter(), PARAMETER_SEPARATOR);
        return application.getLocalizationService().getFormattedTextWithDefaultForKey(SERVER_ERROR_CODE_PREFIX + error.getErrorCode(), params, error.getMessage());
    }

    public static String getLotNameString(Context context, String lotName) {
        if (android.text.TextUtils.isEmpty(lotName)) {
            return "";
        }

        // Lowercasing with Locale.ROOT keeps the key stable on any device locale; e.g. EURUSD
        // looks up lot_name_eurusd and falls back to EURUSD itself.
        return get(context, LOT_NAME_PREFIX, lotName.toLowerCase(Locale.ROOT), lotName);
    }

    private static String renderDefaultValueWithParams(String defaultValue, Object... formatParams) {
        // With no params the default is returned untouched, so a % in it is not parsed as a
        // format.
        return formatParams.length == 0 ? defaultValue : String.format(defaultValue, formatParams);
    }
}
