package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Tells that the data shown by the source changed, so the views that depend on it must be
 * refreshed.
 */
public class InvalidateEvent extends AbstractUIEvent {

    public InvalidateEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

}
