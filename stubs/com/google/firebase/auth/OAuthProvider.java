/*
 * Builder collects custom parameters; build copies them into a new provider, so later
 * addCustomParameter calls leave built providers unchanged.
 */
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Firebase OAuth provider sign-in (Firebase Authentication is not served): the
 * provider id and the parameters for the provider's page.
 */
public class OAuthProvider extends FederatedAuthProvider {
    private final String providerId;
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.customParameters = customParameters;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    public static class Builder {
        private final String providerId;
        private final Map<String, String> customParameters = new HashMap<>();

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder addCustomParameter(String name, String value) {
            customParameters.put(name, value);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, new HashMap<>(customParameters));
        }
    }
}
