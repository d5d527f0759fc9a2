/*
 * Carries the URL of a completed card deposit. SafeChargeSuccessInterceptor raises it when the
 * success path's query contains payment_method=cc_card; processBy delivers it only to a
 * CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

import java.net.URL;

public class CreditCardDepositSuccessEvent extends AbstractUIEvent {

    private URL url;

    public CreditCardDepositSuccessEvent(Object source, URL url) {
        super(source);
        this.url = url;
    }

    public URL getUrl() {
        return url;
    }

    /**
     * For any processor other than a CosmosUIEventProcessor this returns false and does not
     * dispatch.
     */
    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        return
                uiEventProcessor instanceof CosmosUIEventProcessor &&
                        ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
