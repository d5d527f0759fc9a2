package com.appsflyer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppsFlyer SDK's property store (attribution analytics can't run here): the
 * properties of this process; none is set, so getString gives null (no AppsFlyer user id).
 */
public class AppsFlyerProperties {
    private static final AppsFlyerProperties INSTANCE = new AppsFlyerProperties();

    private final Map<String, String> properties = new HashMap<String, String>();

    public static AppsFlyerProperties getInstance() {
        return INSTANCE;
    }

    public synchronized String getString(String key) {
        return properties.get(key);
    }
}
