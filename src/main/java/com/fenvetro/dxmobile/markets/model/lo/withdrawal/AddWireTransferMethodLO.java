/*
 * Gives each registry name a single live object for adding wire transfer withdrawal details. The
 * object is created on first lookup and reused afterwards, and its requests are cast from the base
 * class's change request.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Adds wire transfer withdrawal method information.
 */
public class AddWireTransferMethodLO extends LiveObject {

	private AddWireTransferMethodLO(String name) {
		// The base class receives a new, empty response object of the matching type.
		super(name, new AddWireTransferMethodResponse());
	}

	public static AddWireTransferMethodLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "addWireTransferMethodRequest");
	}

	public AddWireTransferMethodRequest newRequest() {
		// The cast only succeeds if the base class creates this request type for this object.
		return (AddWireTransferMethodRequest)newChangeRequest();
	}

	public static AddWireTransferMethodLO getInstance(LiveObjectRegistry registry, String name) {
		AddWireTransferMethodLO lo = (AddWireTransferMethodLO)registry.getLiveObject(name);
		if (lo == null)
			registry.register(lo = new AddWireTransferMethodLO(name));
		return lo;
	}
}
