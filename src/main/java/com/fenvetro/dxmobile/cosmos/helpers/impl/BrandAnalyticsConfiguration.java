package com.fenvetro.dxmobile.cosmos.helpers.impl;

/**
 * This class sets on/off analytics services
 */
public class BrandAnalyticsConfiguration {
    /**
     * Off by default. A brand subclass returns true to turn it on.
     */
    public boolean isFirebasePerformanceEnabled() {
        return false;
    }
}
