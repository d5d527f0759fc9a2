/*
 * Event carrying only its source; processBy hands it to the processor's DepositSuccessfulEvent
 * overload and returns that result.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

public class DepositSuccessfulEvent extends AbstractUIEvent{

    public DepositSuccessfulEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
