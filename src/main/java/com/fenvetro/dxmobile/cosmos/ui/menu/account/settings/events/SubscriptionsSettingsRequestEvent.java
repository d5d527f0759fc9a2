/*
 * Bundles a subscriptions map and a marketing-consent flag for a CosmosUIEventProcessor. processBy
 * routes to that processor's overload and returns false for any other processor type.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.struct.MapTO;

public class SubscriptionsSettingsRequestEvent extends AbstractUIEvent {

    /**
     * The only constructor overwrites these EMPTY defaults, so a null argument ends up as null in
     * the field rather than as EMPTY.
     */
    private BooleanTO marketingConsent = BooleanTO.EMPTY;
    private MapTO subscriptions = MapTO.EMPTY;

    public SubscriptionsSettingsRequestEvent(Object source, MapTO subscriptions, BooleanTO marketingConsent) {
        super(source);
        this.subscriptions = subscriptions;
        this.marketingConsent = marketingConsent;
    }

    public BooleanTO getMarketingConsent() {
        return marketingConsent;
    }

    public MapTO getSubscriptionsMap() {
        return subscriptions;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        if (processor instanceof CosmosUIEventProcessor) {
            return ((CosmosUIEventProcessor) processor).process(this);
        }
        return false;
    }
}
