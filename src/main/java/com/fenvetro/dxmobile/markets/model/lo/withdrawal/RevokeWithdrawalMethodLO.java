/*
 * Registry-backed live object for revoking a withdrawal method: getInstance finds or creates it by
 * name, and newRequest returns a revoke request built by the base class.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Revokes earlier added withdrawal method.
 */
public class RevokeWithdrawalMethodLO extends LiveObject {

	/**
	 * Private, so instances only arise through getInstance, which registers each one it creates.
	 */
	private RevokeWithdrawalMethodLO(String name) {
		super(name, new RevokePaymentMethodResponse());
	}

	public static RevokeWithdrawalMethodLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "revokeWithdrawalMethodRequest");
	}

	public RevokePaymentMethodRequest newRequest() {
		return (RevokePaymentMethodRequest)newChangeRequest();
	}

	public static RevokeWithdrawalMethodLO getInstance(LiveObjectRegistry registry, String name) {
		RevokeWithdrawalMethodLO lo = (RevokeWithdrawalMethodLO)registry.getLiveObject(name);
		// Null means no object holds this name yet; the new one is registered before it is
		// returned, so the next lookup finds it.
		if (lo == null)
			registry.register(lo = new RevokeWithdrawalMethodLO(name));
		return lo;
	}
}
