/*
 * Carries a help dialog's title and description resource ids to a CosmosUIEventProcessor; the
 * setters return the event so they can be chained.
 */
package com.fenvetro.dxmobile.cosmos.alerts.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Shows the help dialog behind a question mark. Title and description are string resource ids;
 * 0 means none.
 */
public class QuestionMarkDialogEvent extends AbstractUIEvent {

    /**
     * Both ids stay 0, the "none" value, until the matching setter is called.
     */
    private int title;
    private int description;

    public QuestionMarkDialogEvent(Object source) {
        super(source);
    }

    public int getDescription() {
        return description;
    }

    public int getTitle() {
        return title;
    }

    public QuestionMarkDialogEvent setDescription(int description) {
        this.description = description;
        return this;
    }

    public QuestionMarkDialogEvent setTitle(int title) {
        this.title = title;
        return this;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // Any processor that is not a CosmosUIEventProcessor gets false, and the event is not
        // passed to it.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
