/*
 * Carries the chosen withdrawal method to a MarketsUIEventProcessor, which reads it back through
 * getMethod.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.event;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks to open the withdrawal form of the chosen method.
 */
public class OpenWithdrawalScreenEvent extends AbstractUIEvent {

    /**
     * Not checked for null, so getMethod returns exactly what the constructor was given.
     */
    private final WithdrawalMethodEnum method;

    public OpenWithdrawalScreenEvent(Object source, WithdrawalMethodEnum method) {
        super(source);
        this.method = method;
    }

    public WithdrawalMethodEnum getMethod() {
        return method;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // && short-circuits, so the cast runs only after the instanceof check passes; any other
        // processor gets false.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
