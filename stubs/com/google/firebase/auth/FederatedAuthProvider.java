package com.google.firebase.auth;

/**
 * Stand-in for a Firebase identity provider sign-in (Firebase Authentication is not served).
 */
public abstract class FederatedAuthProvider {
    public abstract String getProviderId();
}
