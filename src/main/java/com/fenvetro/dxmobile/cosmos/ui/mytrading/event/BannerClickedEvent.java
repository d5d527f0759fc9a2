/*
 * Carries the state machine action of a clicked banner to a UI event processor. The processor
 * handles it only when it is a CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;

public class BannerClickedEvent extends AbstractUIEvent {

    private StateMachineActionTO action;

    public BannerClickedEvent (Object sender, StateMachineActionTO action) {
        super(sender);
        this.action = action;
    }

    public StateMachineActionTO getAction () {
        return action;
    }

    @Override
    public boolean processBy (UIEventProcessor processor) {
        // Any other processor type gets false without being called; otherwise the processor's own
        // result is returned.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
