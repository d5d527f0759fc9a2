/*
 * An event that carries nothing but its source; processBy hands it to the UIEventProcessor
 * overload for this type and returns that overload's result.
 */
package com.fenvetro.dxmarket.client.ui.quote.search.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class ExpandAlreadyInListEvent extends AbstractUIEvent
{
    public ExpandAlreadyInListEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
