package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a Firebase Performance trace: measures the time between start and stop and writes
 * it, with the attributes, to the log.
 */
public class Trace {
    private static final String TAG = "FirebasePerformance";

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();
    private long startTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startTime >= 0) {
            Log.i(TAG, name + ": " + (SystemClock.elapsedRealtime() - startTime) + " ms " + attributes);
            startTime = -1;
        }
    }
}
