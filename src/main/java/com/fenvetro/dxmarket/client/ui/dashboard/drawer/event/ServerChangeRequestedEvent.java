/*
 * A UI event that asks to switch server, carrying the server name, its address and an API version
 * string, and routing itself to the matching overload of a UIEventProcessor.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class ServerChangeRequestedEvent extends AbstractUIEvent {

    private final String newServer;
    private final String newServerAddress;
    private String apiVersion;

    public ServerChangeRequestedEvent(Object source, String newServer, String newServerAddress, String apiVersion) {
        super(source);
        this.newServer = newServer;
        this.newServerAddress = newServerAddress;
        this.apiVersion = apiVersion;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getNewServer() {
        return newServer;
    }

    public String getNewServerAddress() {
        return newServerAddress;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Passing this selects process(ServerChangeRequestedEvent); the boolean result comes from
        // that overload unchanged.
        return processor.process(this);
    }
}
