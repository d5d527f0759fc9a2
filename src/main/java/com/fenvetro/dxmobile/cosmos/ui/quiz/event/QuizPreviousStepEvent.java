/*
 * Asks to move the quiz back one step, dispatching only to Cosmos-specific processors.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class QuizPreviousStepEvent extends AbstractUIEvent {
    public QuizPreviousStepEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Any processor that is not a CosmosUIEventProcessor gets false and the event stays
        // unhandled.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
