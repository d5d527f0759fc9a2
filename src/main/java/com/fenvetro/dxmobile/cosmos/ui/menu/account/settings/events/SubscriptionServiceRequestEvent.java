/*
 * Carries two lists from the UI to a CosmosUIEventProcessor: items to subscribe and items to
 * unsubscribe. The processor handles it through its process overload, and processBy returns false
 * for any other processor type. Both lists are stored exactly as passed in, without checks.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.api.ListTO;

public class SubscriptionServiceRequestEvent extends AbstractUIEvent {

    private final ListTO subscribeList;
    private final ListTO unSubscribeList;

    public SubscriptionServiceRequestEvent(Object source, ListTO subscribeList, ListTO unSubscribeList) {
        super(source);
        this.subscribeList = subscribeList;
        this.unSubscribeList = unSubscribeList;
    }

    public ListTO getSubscribeList() {
        return subscribeList;
    }

    public ListTO getUnSubscribeList() {
        return unSubscribeList;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        if (processor instanceof CosmosUIEventProcessor) {
            return ((CosmosUIEventProcessor) processor).process(this);
        }
        return false;
    }
}
