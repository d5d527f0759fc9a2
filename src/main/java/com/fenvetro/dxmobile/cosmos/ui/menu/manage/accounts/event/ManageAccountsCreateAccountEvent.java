/*
 * Carries a request to create a new trading account as a UI event. Handling goes only to a
 * CosmosUIEventProcessor, which reads the request through the getter.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event;

import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class ManageAccountsCreateAccountEvent extends AbstractUIEvent {
    private CreateTradingAccountRequestTO createTradingAccountRequestTO;

    public ManageAccountsCreateAccountEvent(Object source, CreateTradingAccountRequestTO createTradingAccountRequestTO) {
        super(source);
        this.createTradingAccountRequestTO = createTradingAccountRequestTO;
    }

    public CreateTradingAccountRequestTO getCreateTradingAccountRequestTO() {
        return createTradingAccountRequestTO;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Non-Cosmos processors get false and the event is not processed; a Cosmos processor's own
        // process result is passed back.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
