package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Asks for the user info (state machine) to be requested again; the listeners get the answer.
 */
public class UpdateUserInfoRequestEvent extends ListenableUIEvent<UpdateUserInfoRequestEvent> {

    public UpdateUserInfoRequestEvent(Object source) {
        super(source);
    }

    @Override
    protected boolean processByProcessor(CosmosUIEventProcessor processor) {
        return processor.process(this);
    }
}
