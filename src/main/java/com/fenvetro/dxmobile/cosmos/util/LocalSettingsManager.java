package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept on this device in a private preferences file of their own.
 */
public class LocalSettingsManager {

    private final SharedPreferences preferences;

    private LocalSettingsManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The name picks the file, so managers made with the same name share their values.
     */
    public static LocalSettingsManager create(Context context, String name) {
        return new LocalSettingsManager(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
