/*
 * A data-less signal to a MarketsUIEventProcessor that the withdrawal request should now be sent.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * The withdrawal form passed validation: the request is to be sent.
 */
public class WithdrawalRequestedEvent extends AbstractUIEvent {

    public WithdrawalRequestedEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false for any processor that is not a MarketsUIEventProcessor; the cast is
        // reached only after the instanceof check.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
