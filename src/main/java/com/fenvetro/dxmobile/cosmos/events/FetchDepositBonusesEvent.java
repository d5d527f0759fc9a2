/*
 * UI event asking for deposit bonuses to be fetched. Listeners are gathered into one
 * MultiLiveObjectListener, which the handling processor reads through getListener. processBy only
 * dispatches to a CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class FetchDepositBonusesEvent extends AbstractUIEvent {

    private MultiLiveObjectListener listener = new MultiLiveObjectListener();

    public FetchDepositBonusesEvent(Object source) {
        super(source);
    }

    /**
     * Returns this for chaining; each call adds another listener to the same aggregate.
     */
    public FetchDepositBonusesEvent addListener(LiveObjectListener listener) {
        this.listener.addListener(listener);
        return this;
    }

    public MultiLiveObjectListener getListener() {
        return listener;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // Processors that are not CosmosUIEventProcessor get false without being called.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
