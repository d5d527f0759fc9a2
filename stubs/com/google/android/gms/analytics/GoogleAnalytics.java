package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics (play-services-analytics is not served): trackers queue their hits
 * here, and dispatchLocalHits writes the queued hits to the log and empties the queue.
 */
public class GoogleAnalytics {
    private static final String TAG = "GoogleAnalytics";

    private static GoogleAnalytics instance;

    private final List<Map<String, String>> pendingHits = new ArrayList<Map<String, String>>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * @param configResId the tracker's configuration (an xml resource), kept as the tracker's name
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(this, String.valueOf(configResId));
    }

    public void dispatchLocalHits() {
        List<Map<String, String>> hits;
        synchronized (pendingHits) {
            hits = new ArrayList<Map<String, String>>(pendingHits);
            pendingHits.clear();
        }
        for (Map<String, String> hit : hits) {
            Log.i(TAG, "hit " + hit);
        }
    }

    void queue(Map<String, String> hit) {
        synchronized (pendingHits) {
            pendingHits.add(hit);
        }
    }
}
