/*
 * Sends a subscription-settings change as one atomic request. Two hooks of the base performer work
 * together: constructLiveObject supplies the SubscriptionSettingsServiceLO for an id and registry,
 * and constructActionRequest turns that object into the request. The subscriptions map and
 * marketing-consent flag captured in the constructor are copied into that request.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.lo.SubscriptionSettingsServiceLO;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SubscriptionSettingsServiceAction extends AbstractAtomicRequestPerformer {
    /**
     * Held as given, null included, and written into every request this action builds.
     */
    private MapTO subscriptions;
    private BooleanTO marketingConsent;

    @SuppressWarnings("TypeMayBeWeakened")
    public SubscriptionSettingsServiceAction(Context context, UIEventPerformer performer, LiveObjectListener listener, MapTO subscriptions, BooleanTO marketingConsent) {
        super(new AndroidActionData(context, performer), listener);
        this.marketingConsent = marketingConsent;
        this.subscriptions = subscriptions;
    }

    @Override
    protected LiveObject constructLiveObject(String objectId, LiveObjectRegistry registry) {
        return SubscriptionSettingsServiceLO.getInstance(registry, objectId);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject object) {
        // The cast assumes the object came from constructLiveObject above; any other LiveObject
        // type throws ClassCastException. The request itself is created by the live object, not
        // here.
        AvailableSubscriptionServiceRequestTO request = ((SubscriptionSettingsServiceLO) object).newSubscriptionServiceRequest();
        request.setSubscriptions(subscriptions);
        request.setMarketingConsent(marketingConsent);
        return request;
    }
}
