/*
 * Marks the quiz as finished and dispatches itself only to Cosmos-specific processors.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class QuizFinishEvent extends AbstractUIEvent {

    public QuizFinishEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Any other processor type gets false, so the event is left unhandled there.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
