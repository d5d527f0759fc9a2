package com.fenvetro.dxmarket.client.util;

import android.content.Context;

import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * <p/>
 * This class contains utility methods for double and Long decimal values conversion, formatting and parsing to the
 * {@link String}
 */
public class ValueFormatUtils {

    public static final char GROUPING_SEPARATOR_WHITESPACE = ' ';
    public static final char GROUPING_SEPARATOR_COMMA = ',';
    public static final String NAN_STRING = "N/A";
    public static final int DEFAULT_FRACTIONAL_PART_LENGTH = 2;
    public static final int ZERO_FRACTIONAL_PART_LENGTH = 0;
    /**
     * The pattern ends with the decimal separator so that the fractional pattern can be appended
     * directly. For example, adding "00" formats 84546.6 as "84 546.60".
     */
    public static final String INTEGER_PART_FORMAT_PATTERN = "###,###,###,###.";
    /**
     * Used for values strictly between -1 and 1, so the leading zero is kept: 0.5 with two
     * decimals prints "0.50", not ".50".
     */
    public static final String INTEGER_PART_ZERO_FORMAT_PATTERN = "0.";
    public static final String DOUBLE_SPLITTER = "\\.";
    public static final char DECIMAL_SEPARATOR = '.';
    public static final String CURRENCY_PLACEHOLDER_PATERN = "%priceValue%";

    /**
     * Method returns string representation of the long encoded decimal value
     * (ex: {@link LongDecimal#toString(long)}), but with different Locale and grouping separator
     */
    public static String formatLongAsDouble(long value) {
        return formatLongAsDouble(value, DEFAULT_FRACTIONAL_PART_LENGTH);
    }

    /**
     * Method returns string representation of the long encoded decimal value
     * (ex: {@link LongDecimal#toString(long)}), but with different Locale and grouping separator
     *
     * @param value          value to convert and format
     * @param decimalsNumber positions after decimal point
     * @param groupSeparator grouping separator to use for formatting
     */
    public static String formatLongAsDouble(long value, int decimalsNumber, char groupSeparator) {
        double doubleValue = LongDecimal.toDouble(value);
        DecimalFormat formatter = prepareFormatter(doubleValue, decimalsNumber, groupSeparator);
        return formatter.format(doubleValue);
    }

    public static String formatLongAsDouble(long value, int decimalsNumber) {

        double doubleValue = LongDecimal.toDouble(value);
        DecimalFormat formatter = prepareFormatter(doubleValue, decimalsNumber);
        return formatter.format(doubleValue);
    }

    /**
     * Formats given amount into string instance. Method takes care about proper amount representation, fraction and
     * grouping separators uses besides formatting - so for instance the string could be "84 546.6000" for given amount
     * - 84546.6
     *
     * @param amount amount to format
     * @return formatted string with the given number of positions after the decimal point
     */
    public static String formatDouble(double amount, int decimalsNumber, char groupSeparator) {

        DecimalFormat formatter = prepareFormatter(amount, decimalsNumber, groupSeparator);
        return formatter.format(amount);
    }

    public static String formatDouble(double amount, int decimalsNumber) {
        DecimalFormat formatter = prepareFormatter(amount, decimalsNumber);
        return formatter.format(amount);
    }

    private static DecimalFormat prepareFormatter(double value, int decimalsNumber) {
        return prepareFormatter(value, decimalsNumber, GROUPING_SEPARATOR_WHITESPACE);
    }

    private static DecimalFormat prepareFormatter(double value, int decimalsNumber, char groupSeparator) {
        String integerPart = getIntegerPartPattern(value);
        String fractionalPart = getFractionalPartPattern(decimalsNumber);
        // English symbols keep the digits ASCII, and the decimal separator is forced to '.'
        // whatever the device locale is, so output does not change between devices.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.ENGLISH);
        dfs.setDecimalSeparator(DECIMAL_SEPARATOR);
        dfs.setGroupingSeparator(groupSeparator);
        return new DecimalFormat(integerPart + fractionalPart, dfs);
    }

    public static String formatCurrency(long priceLong,String currencyFormat, char groupSeparator) {
        return formatCurrency(priceLong, currencyFormat,DEFAULT_FRACTIONAL_PART_LENGTH, groupSeparator);
    }

    public static String formatCurrency(long priceLong, String currencyFormat, int decimalsNumber, char groupSeparator) {
        // Infinite and NaN encoded values both render as a single em dash and are never passed to
        // the formatter.
        if (LongDecimal.isInfinite(priceLong) || LongDecimal.isNaN(priceLong)) {
            return new String(new char[] { 8212 }); // '—' - dash;
        } else {
            // The sign is taken before abs so that "-" goes in front of the whole template rather
            // than between the template prefix and the digits.
            boolean isNegative = priceLong < 0;
            String priceStr = formatLongAsDouble(LongDecimal.abs(priceLong), decimalsNumber, groupSeparator);
            int pricePlaceholderPosition = currencyFormat.indexOf(CURRENCY_PLACEHOLDER_PATERN);
            // Without the placeholder the template is not used, and the formatted digits of the
            // absolute value are returned.
            if (pricePlaceholderPosition >= 0) {                       //check value into format
                priceStr = (isNegative ? "-" : "")
                        + currencyFormat.substring(0, pricePlaceholderPosition)
                        + priceStr
                        + currencyFormat.substring(pricePlaceholderPosition + CURRENCY_PLACEHOLDER_PATERN.length());
            }
            return priceStr;
        }
    }

    private static String getIntegerPartPattern(double value) {
        // The bounds are exclusive, so 1 and -1 already use the grouping pattern.
        if (value > -1 && value < 1) {
            return INTEGER_PART_ZERO_FORMAT_PATTERN;
        } else {
            return INTEGER_PART_FORMAT_PATTERN;
        }
    }

    /**
     * Method returns formatted string pattern for decimal part of the number to be formatted
     */
    public static String getFractionalPartPattern(int currentFractionalPartLength) {
        StringBuilder sb = new StringBuilder();
        // Zero gives "#", which still allows one optional fraction digit: 12 prints as "12" and
        // 12.5 as "12.5". A negative length appends nothing.
        if (currentFractionalPartLength == ZERO_FRACTIONAL_PART_LENGTH) {
            sb.append('#');
        } else {
            int zeroesNumberCtr = currentFractionalPartLength;
            while (zeroesNumberCtr-- > 0) {
                sb.append('0');
            }
        }
        return sb.toString();
    }

    /**
     * Method checks if the fractional part of number string representation is longer than
     * {@link #DEFAULT_FRACTIONAL_PART_LENGTH} digits.
     *
     * @return true if the decimal part of the number being validated has more digits than the default length;
     * false otherwise
     */
    public static boolean haveMantissa(String value) {
        return haveMantissa(value, DEFAULT_FRACTIONAL_PART_LENGTH);
    }

    public static boolean haveMantissa(String value, int decimalsNumber) {
        // split takes a regex, so the dot is escaped. An unescaped "." would match every
        // character. Only the text after the first dot is checked.
        String[] parsedDouble = value.split(DOUBLE_SPLITTER);
        // "1.234" with 2 gives true. "1.20" gives false, because trailing zeros count as digits.
        return parsedDouble.length > 1 && parsedDouble[1].length() > decimalsNumber;
    }

    public static boolean isDouble(String price) {
        try {
            // Also accepts forms such as "NaN", "Infinity" and "1e5". Null throws
            // NullPointerException, which is not caught here.
            Double.parseDouble(price);
        } catch (NumberFormatException ex) {
            return false;
        }
        return true;
    }

    public static String formatStringAsDouble(String price, int decimalsNumber) {
        if (isDouble(price)) {
            double priceD = Double.parseDouble(price);
            // The given precision is used only when the input has more fraction digits than that.
            // For example, "3.14159" with 2 gives "3.14". Non-numeric input yields "0".
            if (!haveMantissa(price, decimalsNumber)) {
                DecimalFormat formatter = prepareFormatter(priceD, ZERO_FRACTIONAL_PART_LENGTH);
                formatter.setMaximumFractionDigits(decimalsNumber);
                return formatter.format(priceD);
            }
            return formatDouble(priceD, haveMantissa(price, decimalsNumber) ? decimalsNumber : 0);
        }
        return "0";
    }

    public static char separator(Context context){
        // A null context or an RTL resource flag yields the comma. Only a non-RTL context gets the
        // whitespace.
        return context != null && !context.getResources().getBoolean(R.bool.isRtl) ?
                GROUPING_SEPARATOR_WHITESPACE :
                GROUPING_SEPARATOR_COMMA;
    }
}
