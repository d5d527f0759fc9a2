package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Stand-in for Play services' call status (Play services can't run here): a status code, never
 * with a resolution the user could start.
 */
public class Status {
    public static final int SUCCESS = 0;
    /** The call needs the user to resolve something first. */
    public static final int RESOLUTION_REQUIRED = 6;
    /** The client was not connected to Play services. */
    public static final int API_NOT_CONNECTED = 17;

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean hasResolution() {
        return false;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("No resolution: Play services are not available");
    }
}
