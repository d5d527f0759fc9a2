package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.api.InstrumentTO;

/**
 * Text helpers that need no Android classes.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * The instrument's display name, or its symbol when it has no display name.
     */
    public static String getInstrumentDisplayName(InstrumentTO instrument) {
        return isEmpty(instrument.getDisplayName()) ? instrument.getSymbol() : instrument.getDisplayName();
    }

    /**
     * True for null and for the empty text.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
