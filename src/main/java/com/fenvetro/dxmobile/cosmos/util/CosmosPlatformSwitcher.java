/*
 * Decides from a requested mode and the current demo flag whether the platform must change, and
 * leaves the change itself to subclasses.
 */
package com.fenvetro.dxmobile.cosmos.util;

/**
 * Helper to switch account type when needed
 */
public abstract class CosmosPlatformSwitcher {

    protected abstract void updatePlatform(boolean demo);

    /**
     * Case-insensitive: "DEMO" while live returns true, "live" while live returns false; any other
     * mode, null included, returns false.
     */
    public boolean isNeedToSwitch(String mode, boolean demo) {
        if ("demo".equalsIgnoreCase(mode)) {
            return !demo;
        } else if ("live".equalsIgnoreCase(mode)) {
            return demo;
        }

        return false;
    }

    public void trySwitch(String mode, boolean demo) {
        if (isNeedToSwitch(mode, demo)) {
            // Passes the target state, which is the opposite of the current demo flag.
            updatePlatform(!demo);
        }
    }
}
