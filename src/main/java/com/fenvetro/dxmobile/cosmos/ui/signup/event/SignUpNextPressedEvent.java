/*
 * Event fired when the sign-up Next button is pressed, with a flag telling the handler whether
 * this press ends the flow; only a CosmosUIEventProcessor can handle it.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class SignUpNextPressedEvent extends AbstractUIEvent {

    private boolean isFinish;

    public SignUpNextPressedEvent(Object source, boolean isFinish) {
        super(source);
        this.isFinish = isFinish;
    }

    public boolean isFinish() {
        return isFinish;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The && short-circuits, so the cast runs only after the instanceof check passes.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
