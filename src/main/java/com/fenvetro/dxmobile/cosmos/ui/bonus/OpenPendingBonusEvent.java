/*
 * An event that carries only its source; the Cosmos processor decides what opening the screen
 * means.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Requests the pending bonus screen. Only a CosmosUIEventProcessor handles it.
 */
public class OpenPendingBonusEvent extends AbstractUIEvent {

    public OpenPendingBonusEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // For any other processor the method returns false without calling it.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
