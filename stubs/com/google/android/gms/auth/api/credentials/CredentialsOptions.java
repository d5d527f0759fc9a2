package com.google.android.gms.auth.api.credentials;

/**
 * Stand-in for the Smart Lock client options (Play services can't run here).
 */
public class CredentialsOptions {
    private final boolean forceEnableSaveDialog;

    private CredentialsOptions(boolean forceEnableSaveDialog) {
        this.forceEnableSaveDialog = forceEnableSaveDialog;
    }

    public boolean isForceEnableSaveDialog() {
        return forceEnableSaveDialog;
    }

    public static class Builder {
        private boolean forceEnableSaveDialog;

        public CredentialsOptions build() {
            return new CredentialsOptions(forceEnableSaveDialog);
        }

        public Builder forceEnableSaveDialog() {
            forceEnableSaveDialog = true;
            return this;
        }
    }
}
