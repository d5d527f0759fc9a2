package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker (play-services-analytics is not served): each sent hit
 * gets the tracker's name (its configuration resource) and the current screen name, and is
 * queued in GoogleAnalytics until dispatchLocalHits.
 */
public class Tracker {
    private final GoogleAnalytics analytics;
    private final String name;
    private String screenName;

    Tracker(GoogleAnalytics analytics, String name) {
        this.analytics = analytics;
        this.name = name;
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        hit.put("tracker", name);
        synchronized (this) {
            if (screenName != null) {
                hit.put("&cd", screenName);
            }
        }
        analytics.queue(hit);
    }
}
