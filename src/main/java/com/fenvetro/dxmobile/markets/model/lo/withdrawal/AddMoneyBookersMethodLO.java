/*
 * Keeps one live object per registry name for adding this withdrawal method, and hands out typed
 * requests built from the base class's change request.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Adds moneybookers withdrawal method information.
 */
public class AddMoneyBookersMethodLO extends LiveObject {

	private AddMoneyBookersMethodLO(String name) {
		super(name, new AddMoneyBookersMethodResponse());
	}

	public static AddMoneyBookersMethodLO getInstance(LiveObjectRegistry registry) {
		// Default name, so every caller of this overload shares the same instance.
		return getInstance(registry, "addMoneyBookersMethodRequest");
	}

	public AddMoneyBookersMethodRequest newRequest() {
		return (AddMoneyBookersMethodRequest)newChangeRequest();
	}

	public static AddMoneyBookersMethodLO getInstance(LiveObjectRegistry registry, String name) {
		// The lookup comes first so a second call with the same name reuses the registered object;
		// if another type holds that name, the cast throws ClassCastException.
		AddMoneyBookersMethodLO lo = (AddMoneyBookersMethodLO)registry.getLiveObject(name);
		if (lo == null)
			registry.register(lo = new AddMoneyBookersMethodLO(name));
		return lo;
	}
}
