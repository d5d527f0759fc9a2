/*
 * An event with no data that only a MarketsUIEventProcessor can handle; for any other processor
 * processBy returns false without calling it, otherwise that processor's result.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * The last sign-up step passed validation: the registration is to be sent.
 */
public class MarketsSignUpFinishEvent extends AbstractUIEvent {

    public MarketsSignUpFinishEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
