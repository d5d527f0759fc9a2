/*
 * Carries a link, fixed at construction, to a CosmosUIEventProcessor, which reads it through
 * getLink.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Opens the link outside the application.
 */
public class OpenUrlEvent extends AbstractUIEvent {

    /**
     * Final and not checked for null or format; getLink returns it exactly as given.
     */
    private final String link;

    public OpenUrlEvent(Object source, String link) {
        super(source);
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // The instanceof check guards the cast; any other processor gets false.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
