/*
 * An event with no payload that reports the banner click. Handling is left entirely to the
 * processor's overload for this type.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Fired when the verify-credit-card banner is clicked. Only a CosmosUIEventProcessor handles it.
 */
public class BannerVerifyCreditCardClickedEvent extends AbstractUIEvent {

    public BannerVerifyCreditCardClickedEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // && stops before the cast when the processor has the wrong type, returning false.
        // Otherwise the overload's own result is returned.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
