package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Fired when the question mark of a bonus item is clicked. Only a CosmosUIEventProcessor handles it.
 */
public class BonusQuestionClickedEvent extends AbstractUIEvent {

    public BonusQuestionClickedEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
