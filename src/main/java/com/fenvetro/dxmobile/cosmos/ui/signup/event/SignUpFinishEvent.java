/*
 * An event with no payload whose type alone asks the processor to end the flow.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Requests the end of the sign-up flow. Only a CosmosUIEventProcessor handles it.
 */
public class SignUpFinishEvent extends AbstractUIEvent {

    public SignUpFinishEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The cast happens only after the type test. Other processors get false.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
