package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' result callback: receives the result of a pending call.
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
