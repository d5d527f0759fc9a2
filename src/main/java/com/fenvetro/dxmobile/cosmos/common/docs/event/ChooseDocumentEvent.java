package com.fenvetro.dxmobile.cosmos.common.docs.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks to pick a document (camera or file) for the screen whose fragment tag is given; the result goes back to that screen.
 */
public class ChooseDocumentEvent extends AbstractUIEvent {

    private final String tag;

    public ChooseDocumentEvent(Object source, String tag) {
        super(source);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
