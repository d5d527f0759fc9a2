/*
 * Carries the state-machine DEPOSIT action chosen on the credit-card verification screen to the
 * processor that handles it.
 */
package com.fenvetro.dxmobile.cosmos.ui.creditcards.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;

public class CosmosCreditCardVerificationDepositEvent extends AbstractUIEvent {

    private StateMachineActionTO action;

    public CosmosCreditCardVerificationDepositEvent(Object source, StateMachineActionTO action) {
        super(source);
        this.action = action;
    }

    public StateMachineActionTO getAction() {
        return action;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Only a CosmosUIEventProcessor can handle this event; any other processor gets false
        // without being called.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
