/*
 * Holds the two flags of a server switch request: whether to switch to demo and whether a forced
 * reconnect is needed.
 */
package com.fenvetro.dxmobile.cosmos.util;

public class SwitchServerDataHolder {
    boolean switchToDemo = false;
    boolean forceConnectRequired = false;

    /**
     * Leaves forceConnectRequired at its default false.
     */
    public SwitchServerDataHolder(boolean switchToDemo) {
        this.switchToDemo = switchToDemo;
    }


    public SwitchServerDataHolder(boolean switchToDemo, boolean forceConnectRequired) {
        this.switchToDemo = switchToDemo;
        this.forceConnectRequired = forceConnectRequired;
    }

    public boolean isForceConnectRequired() {
        return forceConnectRequired;
    }

    public boolean isSwitchToDemo() {
        return switchToDemo;
    }
}
