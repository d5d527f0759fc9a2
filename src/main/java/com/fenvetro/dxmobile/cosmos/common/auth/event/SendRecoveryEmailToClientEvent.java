/*
 * An immutable event that carries an email address to a markets event processor, which reads it
 * through getEmail. With any other processor, processBy returns false.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks to send the password recovery email to the given address.
 */
public class SendRecoveryEmailToClientEvent extends AbstractUIEvent {

    /**
     * Kept exactly as passed; nothing here checks it, so a null or blank address is possible.
     */
    private final String email;

    public SendRecoveryEmailToClientEvent(Object source, String email) {
        super(source);
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
