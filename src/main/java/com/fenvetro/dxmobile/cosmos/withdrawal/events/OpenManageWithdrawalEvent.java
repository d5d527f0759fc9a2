/*
 * A UI event with an optional starting tab, set by a chained setter and read by the
 * CosmosUIEventProcessor overload that handles this type.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.ManageWithdrawalViewHolderProvider;

/**
 * Opens the manage-withdrawal-methods screen, on the given tab when one is set.
 */
public class OpenManageWithdrawalEvent extends AbstractUIEvent {

    /**
     * Null until setDefaultOpenTab is called, so getDefaultTab returns null when no tab was
     * chosen.
     */
    private ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum defaultTab;

    public OpenManageWithdrawalEvent(Object source) {
        super(source);
    }

    public ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum getDefaultTab() {
        return defaultTab;
    }

    /**
     * Returns this, so the call can follow the constructor directly; passing null clears the tab
     * again.
     */
    public OpenManageWithdrawalEvent setDefaultOpenTab(ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum defaultTab) {
        this.defaultTab = defaultTab;
        return this;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false for a processor that is not a CosmosUIEventProcessor, without calling it.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
