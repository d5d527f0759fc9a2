/*
 * Wraps a request to transfer funds between trading accounts as a UI event. Only a
 * CosmosUIEventProcessor can handle it, and that processor reads the request back through the
 * getter.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event;

import com.fenvetro.dxmarket.api.manageaccounts.AccountFundsTransferRequestTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * {@link com.fenvetro.dxmarket.client.ui.generic.event.UIEvent} for a funds transfer between trading accounts request.
 */
public class AccountsFundsTransferEvent extends AbstractUIEvent {
    private AccountFundsTransferRequestTO accountFundsTransferRequestTO;

    public AccountsFundsTransferEvent(Object source, AccountFundsTransferRequestTO accountFundsTransferRequestTO) {
        super(source);
        this.accountFundsTransferRequestTO = accountFundsTransferRequestTO;
    }

    public AccountFundsTransferRequestTO getAccountFundsTransferRequestTO() { return accountFundsTransferRequestTO; }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false without calling anything when the processor is not a
        // CosmosUIEventProcessor. Otherwise the result is whatever that processor's process
        // overload for this event type returns.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
