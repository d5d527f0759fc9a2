/*
 * An event that carries the search field's new text, stored trimmed and routed to the processor
 * overload for this type.
 */
package com.fenvetro.dxmarket.client.ui.quote.search.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Search input text changed event.
 */
public class TextInputChangedEvent extends AbstractUIEvent
{
    private final String input;

    public TextInputChangedEvent(Object source, String newInput) {
        super(source);
        // For example, "  EUR " is stored as "EUR"; a null input throws NullPointerException at
        // trim.
        this.input = newInput.trim();
    }

    public String getInput() {
        return input;
    }

    @Override
    public boolean processBy(UIEventProcessor eventProcessor) {
        return eventProcessor.process(this);
    }
}
