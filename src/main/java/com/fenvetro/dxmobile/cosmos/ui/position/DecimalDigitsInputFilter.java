/*
 * Input filter that accepts an edit only when the whole text it would produce matches a pattern
 * built from the allowed integer and decimal digit counts.
 */
package com.fenvetro.dxmobile.cosmos.ui.position;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    Pattern pattern;

    public DecimalDigitsInputFilter(int intDigsCount, int decimalDigitsCount) {
        pattern = Pattern.compile("(([1-9]{1}[0-9]{0," + (intDigsCount - 1) + "})?||[0]{1})((\\.[0-9]{0,"
                + decimalDigitsCount + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the text the edit would produce: it cuts the replaced range dstart..dend out of
        // dest, then inserts source at dstart. Returning null keeps the edit, and returning an
        // empty string drops it.
        String unit = dest.toString().substring(0, dstart)
                + dest.toString().substring(dend, dest.toString().length());
        String result = unit.substring(0, dstart) + source.toString()
                + unit.substring(dstart, unit.length());
        Matcher matcher = pattern.matcher(result);
        if (matcher.matches()) {
            return null;
        }
        return "";
    }
}
