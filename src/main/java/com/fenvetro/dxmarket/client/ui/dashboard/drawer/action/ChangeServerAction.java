/*
 * Wraps a server switch as a UI action that asks the transport manager to change to a named server
 * address, optionally forcing a reconnect.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer.action;

import com.fenvetro.dxmarket.client.ui.generic.action.UIAction;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager;

public class ChangeServerAction implements UIAction {

    private final TransportServiceManager manager;
    private final String newServerName;
    private final String newServerAddress;
    /**
     * Defaults to false, so the three-argument constructor never forces a reconnect.
     */
    private boolean forceConnectRequired = false;

    public ChangeServerAction(TransportServiceManager manager, String newServerName, String newServerAddress) {
        this.manager = manager;
        this.newServerName = newServerName;
        this.newServerAddress = newServerAddress;
    }

    public ChangeServerAction(TransportServiceManager manager, String newServerName, String newServerAddress, boolean forceConnectRequired) {
        this.manager = manager;
        this.newServerName = newServerName;
        this.newServerAddress = newServerAddress;
        this.forceConnectRequired = forceConnectRequired;
    }

    @Override
    public boolean execute(Runnable listener) {
        if (manager.changeServer(newServerName, newServerAddress, forceConnectRequired)) {
            if (listener != null) {
                listener.run();
            }
        }

        return true;
    }

}
