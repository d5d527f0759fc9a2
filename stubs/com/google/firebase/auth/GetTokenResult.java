package com.google.firebase.auth;

/**
 * Stand-in for a Firebase ID token result (Firebase Authentication is not served).
 */
public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
