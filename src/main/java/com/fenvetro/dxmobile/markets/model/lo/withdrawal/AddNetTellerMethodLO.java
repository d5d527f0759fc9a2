/*
 * Caches, per registry name, the live object that adds this withdrawal method, and builds its
 * add-method requests from the base class's change request.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Adds neteller withdrawal method
 */
public class AddNetTellerMethodLO extends LiveObject {

	private AddNetTellerMethodLO(String name) {
		super(name, new AddNetellerMethodResponse());
	}

	public static AddNetTellerMethodLO getInstance(LiveObjectRegistry registry) {
		// Every caller that relies on this default key shares one instance.
		return getInstance(registry, "addNetTellerMethodRequest");
	}

	public AddNetellerMethodRequest newRequest() {
		return (AddNetellerMethodRequest)newChangeRequest();
	}

	/**
	 * Returns the object already under the name if there is one, otherwise creates and registers
	 * one, so later calls reuse it.
	 */
	public static AddNetTellerMethodLO getInstance(LiveObjectRegistry registry, String name) {
		AddNetTellerMethodLO lo = (AddNetTellerMethodLO)registry.getLiveObject(name);
		if (lo == null)
			registry.register(lo = new AddNetTellerMethodLO(name));
		return lo;
	}
}
