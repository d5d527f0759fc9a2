package com.fenvetro.dxmobile.cosmos.ui.auth;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Fired after a successful login; the login activity then opens the trading screen. Only a CosmosUIEventProcessor handles it.
 */
public class CosmosSuccessfulLoginEvent extends AbstractUIEvent {

    public CosmosSuccessfulLoginEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
