/*
 * Holds the account and order chosen for editing as a UI event. processBy dispatches to the
 * matching process overload, so an editing handler reads both values through the getters.
 */
package com.fenvetro.dxmarket.client.ui.order.event;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class EditOrderEvent extends AbstractUIEvent {

    private final OrderTO order;
    private final AccountTO account;

    public EditOrderEvent(Object source, AccountTO account, OrderTO order) {
        super(source);
        this.order = order;
        this.account = account;
    }

    public AccountTO getAccount() {
        return account;
    }

    public OrderTO getOrder() {
        return order;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Hands the event to the processor's overload for this type and returns its handled flag
        // unchanged.
        return processor.process(this);
    }
}
