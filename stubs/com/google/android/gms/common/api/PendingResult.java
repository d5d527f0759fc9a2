package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' pending result: the stand-in calls complete at once, so the
 * callback gets the result when it is set.
 */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
