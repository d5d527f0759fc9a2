/*
 * A source-only UI event. processBy sends it to the Cosmos processor's overload for this class and
 * returns whether that overload handled it.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Requests the account classification data. Only a CosmosUIEventProcessor handles it.
 */
public class AccountClassificationRequestEvent extends AbstractUIEvent {

    public AccountClassificationRequestEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Any other processor returns false before the cast is reached, so mismatched processors
        // never throw; otherwise the overload's result is returned.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
