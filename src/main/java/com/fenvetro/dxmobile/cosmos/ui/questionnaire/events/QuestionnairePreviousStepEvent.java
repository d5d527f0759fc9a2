/*
 * An event with no payload, handled only through the MarketsUIEventProcessor overload.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Requests the previous questionnaire step. Only a MarketsUIEventProcessor handles it.
 */
public class QuestionnairePreviousStepEvent extends AbstractUIEvent {

    public QuestionnairePreviousStepEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The instanceof check guards the cast. Other processors return false untouched.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
