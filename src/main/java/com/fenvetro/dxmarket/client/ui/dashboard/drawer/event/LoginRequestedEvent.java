/*
 * Wraps login credentials in a UI event, together with a flag saying whether the indication shown
 * for the login may be closed. processBy hands the event to the processor overload for this type.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer.event;

import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class LoginRequestedEvent extends AbstractUIEvent {

    private final CredentialsTO credentials;
    private final boolean indicationClosable;

    /**
     * When no flag is given, the indication defaults to closable (true).
     */
    public LoginRequestedEvent(Object source, CredentialsTO credentials) {
        this(source, credentials, true);
    }

    public LoginRequestedEvent(Object source, CredentialsTO credentials, boolean indicationClosable) {
        super(source);
        this.credentials = credentials;
        this.indicationClosable = indicationClosable;
    }

    public CredentialsTO getCredentials() {
        return credentials;
    }

    public boolean isIndicationClosable() {
        return indicationClosable;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Passing this picks process(LoginRequestedEvent) at compile time, so the processor needs
        // no type checks; the result is whatever that overload returns.
        return processor.process(this);
    }
}
