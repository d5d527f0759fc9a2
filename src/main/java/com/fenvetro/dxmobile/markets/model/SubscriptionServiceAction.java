/*
 * Sends one change of notification subscriptions: constructLiveObject supplies the
 * SubscriptionServiceLO registered under the internal id, and constructActionRequest fills a fresh
 * request from it with the two lists given at construction.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.SubscriptionServiceLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Changes the notification subscriptions: delta goes out as the list to subscribe to,
 * fullContent as the list to unsubscribe from.
 */
public class SubscriptionServiceAction extends AbstractAtomicRequestPerformer {

    /**
     * Holds the ListTO reference passed to the constructor, which constructActionRequest hands to
     * the request as is.
     */
    private final ListTO delta;

    private final ListTO fullContent;

    public SubscriptionServiceAction(AtomicRequestContext context, LiveObjectListener listener, ListTO delta, ListTO fullContent) {
        super(context, listener);
        this.delta = delta;
        this.fullContent = fullContent;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        SubscriptionServiceRequestTO request = ((SubscriptionServiceLO) lObject).newSubscriptionServiceRequest();
        // Both lists are set on every request, even when one of them is null, because no check is
        // made here.
        request.setSubscribeList(delta);
        request.setUnSubscribeList(fullContent);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return SubscriptionServiceLO.getInstance(registry, internalId);
    }
}
