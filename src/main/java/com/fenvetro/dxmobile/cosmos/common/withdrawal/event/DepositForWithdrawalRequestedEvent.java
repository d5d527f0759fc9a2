package com.fenvetro.dxmobile.cosmos.common.withdrawal.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks to open the deposit screen from the withdrawal screen (no funds to withdraw).
 */
public class DepositForWithdrawalRequestedEvent extends AbstractUIEvent {

    public DepositForWithdrawalRequestedEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
