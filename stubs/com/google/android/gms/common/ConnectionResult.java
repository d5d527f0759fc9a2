package com.google.android.gms.common;

/**
 * Stand-in for Play services' connection result (Play services can't run here): why a client
 * could not connect.
 */
public class ConnectionResult {
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;
    private final String errorMessage;

    public ConnectionResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
