package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the AppsFlyer SDK (attribution analytics can't run here): it keeps the ids it is
 * given, makes the AppsFlyer user id of this installation once and keeps it in the app's
 * preferences, and writes the events it would send to the log. With no attribution server there
 * is no conversion data, so a started tracking reports a conversion failure to the listener given
 * to init.
 */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final String PREFERENCES = "com.appsflyer";
    private static final String KEY_UID = "uid";
    private static final String NO_ATTRIBUTION = "attribution service not available";

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private String androidId;
    private String customerUserId;
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The AppsFlyer user id of this installation, made on the first call.
     */
    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String uid = preferences.getString(KEY_UID, null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getMostSignificantBits();
            preferences.edit().putString(KEY_UID, uid).apply();
        }
        return uid;
    }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        return this;
    }

    public synchronized void setAndroidIdData(String androidId) {
        this.androidId = androidId;
    }

    public synchronized void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void startTracking(Application application) {
        startTracking(application, devKey);
    }

    public void startTracking(Application application, String key) {
        AppsFlyerConversionListener listener;
        synchronized (this) {
            devKey = key;
            listener = conversionListener;
        }
        Log.i(TAG, "tracking started for " + getAppsFlyerUID(application) + " (customer " + customerUserId + ", android id " + androidId + ")");
        if (listener != null) {
            listener.onConversionDataFail(NO_ATTRIBUTION);
        }
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "event " + eventName + " " + eventValues);
    }

    public void updateServerUninstallToken(Context context, String token) {
        Log.i(TAG, "uninstall token updated for " + getAppsFlyerUID(context));
    }
}
