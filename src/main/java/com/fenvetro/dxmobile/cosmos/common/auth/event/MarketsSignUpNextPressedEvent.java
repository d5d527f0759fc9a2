/*
 * Signals a press of the sign-up Next control, carrying a boolean read through isFinish(); only a
 * MarketsUIEventProcessor handles it.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class MarketsSignUpNextPressedEvent extends AbstractUIEvent {

    private boolean isFinish;

    public MarketsSignUpNextPressedEvent(Object source, boolean isFinish) {
        super(source);
        this.isFinish = isFinish;
    }

    public boolean isFinish() {
        return isFinish;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Other processor types get false without process being called.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
