package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the result of a Smart Lock credential request (Play services can't run here).
 */
public class CredentialRequestResult {
    private final Status status;
    private final Credential credential;

    public CredentialRequestResult(Status status, Credential credential) {
        this.status = status;
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }

    public Status getStatus() {
        return status;
    }
}
