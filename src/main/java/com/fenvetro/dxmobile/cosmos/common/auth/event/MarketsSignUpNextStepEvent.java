package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * The current sign-up step passed validation: the next step is to be shown.
 */
public class MarketsSignUpNextStepEvent extends AbstractUIEvent {

    public MarketsSignUpNextStepEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
