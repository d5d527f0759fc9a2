package com.fenvetro.dxmobile.cosmos.ui.bonus;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Requests the pending bonuses. By default they are fetched from the server again; with the force
 * flag cleared only the bonus banner visibility is re-checked. Only a CosmosUIEventProcessor
 * handles it.
 */
public class PendingBonusRequestEvent extends AbstractUIEvent {

    private boolean forceRequestBonuses = true;

    public PendingBonusRequestEvent(Object source) {
        super(source);
    }

    public boolean isForceRequestBonuses() {
        return forceRequestBonuses;
    }

    public PendingBonusRequestEvent setForceRequestBonuses(boolean forceRequestBonuses) {
        this.forceRequestBonuses = forceRequestBonuses;
        return this;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
