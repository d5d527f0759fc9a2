/*
 * An event with no payload asking the processor to move back one sign-up step.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Requests the previous sign-up step. Only a CosmosUIEventProcessor handles it.
 */
public class SignUpPreviousStepEvent extends AbstractUIEvent {

    public SignUpPreviousStepEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false without a call for other processors. A matching one supplies the result.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
