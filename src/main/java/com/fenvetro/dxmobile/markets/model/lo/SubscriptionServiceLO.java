/*
 * Holds a subscription-service live object per registry name, with "SubscriptionService" as the
 * default name, seeded with an empty SubscriptionServiceResponseTO. Its newChangeRequest override
 * flips the dummy. newSubscriptionServiceRequest returns that result cast to
 * SubscriptionServiceRequestTO.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SubscriptionServiceLO extends AbstractLO {

    protected SubscriptionServiceLO(String name, UpdateResponse currentUpdateResponse) {
        super(name, currentUpdateResponse);
    }

    public static SubscriptionServiceLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "SubscriptionService");
    }

    public static SubscriptionServiceLO getInstance(LiveObjectRegistry registry, String name) {
        SubscriptionServiceLO instance = (SubscriptionServiceLO) registry.getLiveObject(name);
        if (instance == null) {
            instance = new SubscriptionServiceLO(name);
            registry.register(instance);
        }
        return instance;
    }

    /**
     * Unlike LeverageLO and SpreadRebateLO, this reads the dummy from the copy itself, not from
     * the current response's request. "a" on the copy becomes "b", and "b" or any other value
     * becomes "a". A null dummy throws NullPointerException. The method is synchronized on this
     * object.
     */
    @Override
    public synchronized ChangeRequest newChangeRequest() {
        SubscriptionServiceRequestTO copy = (SubscriptionServiceRequestTO) super.newChangeRequest();
        final String dummyB = "b";
        String dummyA = copy.getDummy();
        copy.setDummy(dummyA.equals("a") ? dummyB : "a");
        return copy;
    }

    public SubscriptionServiceRequestTO newSubscriptionServiceRequest() {
        return (SubscriptionServiceRequestTO) newChangeRequest();
    }

    private SubscriptionServiceLO(String name) {
        super(name, new SubscriptionServiceResponseTO());
    }
}
