/*
 * A payload-free event that only a markets event processor acts on, through its process overload
 * for this event type.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks to open the appropriateness quiz.
 */
public class OpenQuizEvent extends AbstractUIEvent {

    public OpenQuizEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Short-circuits, so a processor of another kind is never cast and the event reports
        // false.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
