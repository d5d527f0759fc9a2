/*
 * Finds or registers, under a name, the live object that sends updates to push notification data,
 * and creates update requests from the base class's change request.
 */
package com.fenvetro.dxmobile.markets.model.push.lo;

import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataRequest;
import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PushNotificationDataLO extends AbstractLO {

	/**
	 * Protected rather than private, so subclasses can call it; getInstance still always creates
	 * this exact class.
	 */
	protected PushNotificationDataLO(String name) {
		super(name, new UpdatePushNotificationDataResponse());
	}

	public static PushNotificationDataLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "pushNotificationData");
	}

	public UpdatePushNotificationDataRequest newUpdatePushNotificationDataRequest() {
		return (UpdatePushNotificationDataRequest)newChangeRequest();
	}

	public static PushNotificationDataLO getInstance(LiveObjectRegistry registry, String name) {
		// A registered object of a subclass also passes this cast.
		PushNotificationDataLO lo = (PushNotificationDataLO)registry.getLiveObject(name);
		if (lo == null)
			registry.register(lo = new PushNotificationDataLO(name));
		return lo;
	}

}
