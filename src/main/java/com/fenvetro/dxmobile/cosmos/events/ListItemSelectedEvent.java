/*
 * Carries the selected item's id to a CosmosUIEventProcessor; the id is set by chaining setItemId
 * after the constructor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Fired when an item of a list is selected.
 */
public class ListItemSelectedEvent extends AbstractUIEvent {

    /**
     * Stays null when setItemId is never called.
     */
    private String itemId;

    public ListItemSelectedEvent(Object source) {
        super(source);
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Returns this, unlike a plain setter, so it can follow the constructor in one expression.
     */
    public ListItemSelectedEvent setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // The instanceof check guards the cast; any other processor gets false.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
