/*
 * Keeps one live object per id in a LiveObjectRegistry for available-subscription-service data,
 * seeded with an empty response. It hands out typed change requests stamped with the current time.
 * getInstance creates and registers a new instance only when the id is not yet present, so
 * repeated calls with the same id share one object.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.lo;

import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SubscriptionSettingsServiceLO extends AbstractLO {

    private SubscriptionSettingsServiceLO(String id) {
        super(id, new AvailableSubscriptionServiceResponseTO());
    }

    protected SubscriptionSettingsServiceLO(String id, UpdateResponse initData) {
        super(id, initData);
    }

    public static SubscriptionSettingsServiceLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "SubscriptionSettingsServiceLO");
    }

    public static SubscriptionSettingsServiceLO getInstance(LiveObjectRegistry registry, String id) {
        // The cast assumes any object already registered under this id is a
        // SubscriptionSettingsServiceLO; an object of another type under that id makes it throw
        // ClassCastException.
        SubscriptionSettingsServiceLO instance = (SubscriptionSettingsServiceLO) registry.getLiveObject(id);
        if (instance == null) {
            instance = new SubscriptionSettingsServiceLO(id);
            registry.register(instance);
        }
        return instance;
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        // The cast throws ClassCastException unless the base class returns an
        // AvailableSubscriptionServiceRequestTO for this live object.
        return (AvailableSubscriptionServiceRequestTO) super.newChangeRequest();
    }

    public AvailableSubscriptionServiceRequestTO newSubscriptionServiceRequest() {
        AvailableSubscriptionServiceRequestTO request = (AvailableSubscriptionServiceRequestTO) newChangeRequest();
        // Each request created here is stamped with the current epoch time in milliseconds.
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }
}
