/*
 * Asks a CosmosUIEventProcessor to open the custom-amount screen, optionally with a URL and a
 * preset amount. processBy dispatches only to that processor type.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class OpenCustomAmountFragmentEvent extends AbstractUIEvent {

    private String url;
    private String amount;

    /**
     * Delegates with null for both values, so getUrl and getAmount return null rather than an
     * empty string.
     */
    public OpenCustomAmountFragmentEvent(Object source) {
        this(source, null, null);
    }

    public OpenCustomAmountFragmentEvent(Object source, String url, String amount) {
        super(source);
        this.url = url;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns false for any processor that is not a CosmosUIEventProcessor.
     */
    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        return
                uiEventProcessor instanceof CosmosUIEventProcessor &&
                        ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
