package com.fenvetro.dxmarket.client.net.address;

/**
 * Told when the debug mode that allows changing the server is switched on or off.
 */
public interface ServerChangingUIListener {

    void onPermissionChanged(boolean allowed);
}
