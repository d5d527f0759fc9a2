/*
 * A payload-free event handled only by a markets event processor. processBy returns the result of
 * that processor's process overload for this event type.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks to open the SMS phone verification screen.
 */
public class OpenSmsVerificationEvent extends AbstractUIEvent {

    public OpenSmsVerificationEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Short-circuits before the cast for other processors.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
