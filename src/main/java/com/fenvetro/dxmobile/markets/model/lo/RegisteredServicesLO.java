/*
 * Looks up or creates a registered-services live object by name. The caller must always pass a
 * name, because unlike the other live objects there is no default.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.rest.RegisteredServiceResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class RegisteredServicesLO extends AbstractLO {

	public RegisteredServicesLO(String name) {
		this(name, new RegisteredServiceResponse());
	}

	/**
	 * On a miss, creates an object seeded with an empty RegisteredServiceResponse through the
	 * public constructor and registers it.
	 */
	public static RegisteredServicesLO getInstance(String name, LiveObjectRegistry registry) {
	    RegisteredServicesLO liveObject = (RegisteredServicesLO) (registry.getLiveObject(name));
        if (liveObject == null) {
        	liveObject = new RegisteredServicesLO(name);
            registry.register(liveObject);
        }
        return liveObject;
    }

	private RegisteredServicesLO(String name, RegisteredServiceResponse response) {
		super(name, response);
	}
}
