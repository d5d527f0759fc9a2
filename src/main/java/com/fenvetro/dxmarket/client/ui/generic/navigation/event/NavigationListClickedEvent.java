package com.fenvetro.dxmarket.client.ui.generic.navigation.event;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;

/**
 * Click on an item of the navigation list; carries the item and its position in the list.
 */
public class NavigationListClickedEvent extends GenericListView.UIListClickedEvent<NavigationItem> {

    private final int index;

    public NavigationListClickedEvent(Object owner, NavigationItem item, int index) {
        super(owner, item);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
