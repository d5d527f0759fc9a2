package com.google.android.gms.auth.api.credentials;

/**
 * Stand-in for a Smart Lock credential request (Play services can't run here): which kinds of
 * stored credential are asked for.
 */
public class CredentialRequest {
    private final boolean passwordLoginSupported;
    private final String[] accountTypes;
    private final boolean idTokenRequested;

    private CredentialRequest(boolean passwordLoginSupported, String[] accountTypes, boolean idTokenRequested) {
        this.passwordLoginSupported = passwordLoginSupported;
        this.accountTypes = accountTypes;
        this.idTokenRequested = idTokenRequested;
    }

    public String[] getAccountTypes() {
        return accountTypes;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public boolean isPasswordLoginSupported() {
        return passwordLoginSupported;
    }

    public static class Builder {
        private boolean passwordLoginSupported;
        private String[] accountTypes = new String[0];
        private boolean idTokenRequested;

        /**
         * Play services throws IllegalStateException when neither password login nor any account
         * type is asked for, but this build accepts any combination, including none.
         */
        public CredentialRequest build() {
            return new CredentialRequest(passwordLoginSupported, accountTypes, idTokenRequested);
        }

        public Builder setAccountTypes(String... accountTypes) {
            this.accountTypes = accountTypes;
            return this;
        }

        public Builder setIdTokenRequested(boolean idTokenRequested) {
            this.idTokenRequested = idTokenRequested;
            return this;
        }

        public Builder setPasswordLoginSupported(boolean passwordLoginSupported) {
            this.passwordLoginSupported = passwordLoginSupported;
            return this;
        }
    }
}
