package com.google.android.gms.security;

import android.content.Context;

/**
 * Stand-in for Play services' ProviderInstaller (Play services can't run here): there is no
 * newer security provider to install, so the platform's own TLS provider stays in use.
 */
public class ProviderInstaller {

    public static void installIfNeeded(Context context) {
    }
}
