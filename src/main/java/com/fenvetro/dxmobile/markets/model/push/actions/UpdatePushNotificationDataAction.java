/*
 * Builds the change request that sends this device's push registration data. The caller sets a
 * PushAppTO through the chained setter. constructLiveObject supplies a PushNotificationDataLO, and
 * constructActionRequest casts the live object to it, draws a fresh update request and puts the
 * data in.
 */
package com.fenvetro.dxmobile.markets.model.push.actions;

import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.push.lo.PushNotificationDataLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Sends the push notification registration (push app id and token) of this device.
 */
public class UpdatePushNotificationDataAction extends AbstractAtomicRequestPerformer {

    private PushAppTO pushNotificationData;

    public UpdatePushNotificationDataAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    /**
     * Returns this, so the setter can be chained on the newly built action.
     */
    public UpdatePushNotificationDataAction setPushNotificationData(PushAppTO pushNotificationData) {
        this.pushNotificationData = pushNotificationData;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast depends on constructLiveObject returning a PushNotificationDataLO. Without an
        // earlier setPushNotificationData call, the request carries null push data.
        UpdatePushNotificationDataRequest request = ((PushNotificationDataLO) lObject).newUpdatePushNotificationDataRequest();
        request.setPushData(pushNotificationData);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return PushNotificationDataLO.getInstance(registry, internalId);
    }
}
