package com.fenvetro.dxmarket.client.ui.generic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Builds a Firebase Analytics event (or screen) from a name and parameters, and sends it. The
 * screen is reported for the activity set with setActivity.
 */
public class FirebaseAnalyticsBuilder {

    private final Context context;
    private Activity activity;
    private String name;
    private Bundle params = new Bundle();

    public FirebaseAnalyticsBuilder(Context context) {
        this.context = context;
    }

    public void logEvent() {
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCurrentScreen() {
        if (activity != null) {
            FirebaseAnalytics.getInstance(context).setCurrentScreen(activity, name, null);
        }
    }

    /**
     * Starts a new event with no parameters.
     */
    public FirebaseAnalyticsBuilder withName(String name) {
        this.name = name;
        this.params = new Bundle();
        return this;
    }

    public FirebaseAnalyticsBuilder withName(int nameResId) {
        return withName(context.getString(nameResId));
    }

    public FirebaseAnalyticsBuilder withParam(String key, String value) {
        params.putString(key, value);
        return this;
    }

    public FirebaseAnalyticsBuilder withParam(String key, int valueResId) {
        return withParam(key, context.getString(valueResId));
    }
}
