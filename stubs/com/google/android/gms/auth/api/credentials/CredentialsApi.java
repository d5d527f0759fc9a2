package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Smart Lock credentials API (Play services can't run here): no credential is
 * stored or found, every call ends with API_NOT_CONNECTED.
 */
public class CredentialsApi {

    public PendingResult<Status> disableAutoSignIn(GoogleApiClient client) {
        return new PendingResult<>(new Status(Status.API_NOT_CONNECTED));
    }

    public PendingResult<CredentialRequestResult> request(GoogleApiClient client, CredentialRequest request) {
        return new PendingResult<>(new CredentialRequestResult(new Status(Status.API_NOT_CONNECTED), null));
    }

    public PendingResult<Status> save(GoogleApiClient client, Credential credential) {
        return new PendingResult<>(new Status(Status.API_NOT_CONNECTED));
    }
}
