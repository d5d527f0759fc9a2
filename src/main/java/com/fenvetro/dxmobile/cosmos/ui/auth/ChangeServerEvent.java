/*
 * Carries a flag saying whether login should target the demo server, and hands itself only to a
 * CosmosUIEventProcessor; any other processor gets false without the event being processed.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class ChangeServerEvent extends AbstractUIEvent {

    private boolean loginToDemo;

    public ChangeServerEvent(Object source, boolean loginToDemo) {
        super(source);
        this.loginToDemo = loginToDemo;
    }

    public boolean isLoginToDemo() {
        return loginToDemo;
    }

    @Override
    public boolean processBy(UIEventProcessor eventProcessor) {
        return eventProcessor instanceof CosmosUIEventProcessor
                && ((CosmosUIEventProcessor) eventProcessor).process(this);
    }
}
