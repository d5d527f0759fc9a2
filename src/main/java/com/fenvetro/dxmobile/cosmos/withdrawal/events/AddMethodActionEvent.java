/*
 * Event that carries the chosen withdrawal method type to a Cosmos event processor. Any other kind
 * of processor declines it.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Asks to add a withdrawal method of the chosen type, with the data entered for that type.
 */
public class AddMethodActionEvent extends AbstractUIEvent {

    private final WithdrawalMethodEnum chosenMethodType;

    public AddMethodActionEvent(Object source, WithdrawalMethodEnum chosenMethodType) {
        super(source);
        this.chosenMethodType = chosenMethodType;
    }

    public WithdrawalMethodEnum getChosenMethodType() {
        return chosenMethodType;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // A processor that is not a CosmosUIEventProcessor returns false without being called.
        // Otherwise the result is whatever that processor's process overload returns.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
