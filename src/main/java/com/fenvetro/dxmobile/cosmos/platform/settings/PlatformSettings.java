/*
 * Holds the key of the user time zone platform setting.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings;

public class PlatformSettings {

    public static final String TIME_ZONE = "userTimezone";
}
