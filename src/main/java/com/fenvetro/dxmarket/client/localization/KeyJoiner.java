/*
 * Joins two strings into one key, placing a single underscore between them.
 */
package com.fenvetro.dxmarket.client.localization;

public final class KeyJoiner {
    public static String join(String prefix, String middle) {
        return prefix + "_" + middle;
    }
}
