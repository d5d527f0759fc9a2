/*
 * A payload-free UI event that is handled only by the CosmosUIEventProcessor overload for this
 * type.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Asks the make-withdrawal screen to request the withdrawal info.
 */
public class WithdrawalInfoRequestEvent extends AbstractUIEvent {

    public WithdrawalInfoRequestEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Any other processor type gets false; otherwise the result of the Cosmos overload is
        // returned.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
