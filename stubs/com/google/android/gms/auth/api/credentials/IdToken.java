package com.google.android.gms.auth.api.credentials;

/**
 * Stand-in for a Smart Lock ID token (Play services can't run here): the token of an identity
 * provider account.
 */
public class IdToken {
    private final String accountType;
    private final String idToken;

    public IdToken(String accountType, String idToken) {
        this.accountType = accountType;
        this.idToken = idToken;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getIdToken() {
        return idToken;
    }
}
