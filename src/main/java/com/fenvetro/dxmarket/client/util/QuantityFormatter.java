package com.fenvetro.dxmarket.client.util;

/**
 * Formats a plain quantity text for display with "," grouping the thousands of its whole part,
 * e.g. "2500" gives "2,500" and "-1234567.25" gives "-1,234,567.25". Text that is not a plain
 * decimal number is returned unchanged.
 */
public final class QuantityFormatter {

    private QuantityFormatter() {
    }

    public static String formatQuantity(String quantity) {
        String value = quantity.trim();
        if (!value.matches("^[-+]?[0-9]+(\\.[0-9]*)?$")) {
            return quantity;
        }
        int start = (value.charAt(0) == '-' || value.charAt(0) == '+') ? 1 : 0;
        int point = value.indexOf('.');
        int end = point < 0 ? value.length() : point;
        StringBuilder result = new StringBuilder(value.substring(0, start));
        for (int i = start; i < end; i++) {
            // A separator goes before every digit whose count of following whole digits is a
            // non-zero multiple of three.
            if (i > start && (end - i) % 3 == 0) {
                result.append(',');
            }
            result.append(value.charAt(i));
        }
        return result.append(value.substring(end)).toString();
    }
}
