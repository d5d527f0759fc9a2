/*
 * Looks up, or lazily registers by name, the live object used to cancel a withdrawal, and produces
 * cancel requests through the base class.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Cancel a previously submitted withdrawal request
 */
public class CancelWithdrawalRequestLO extends LiveObject {

	private CancelWithdrawalRequestLO(String name) {
		super(name, new CancelWithdrawalResponse());
	}

	public static CancelWithdrawalRequestLO getInstance(LiveObjectRegistry registry) {
		// The no-name overload uses this fixed key, so all such callers get one shared object.
		return getInstance(registry, "cancelWithdrawalRequest");
	}

	public CancelWithdrawalRequest newRequest() {
		return (CancelWithdrawalRequest)newChangeRequest();
	}

	public static CancelWithdrawalRequestLO getInstance(LiveObjectRegistry registry, String name) {
		// If a live object of a different type is already registered under the same name, this
		// cast throws ClassCastException.
		CancelWithdrawalRequestLO lo = (CancelWithdrawalRequestLO)registry.getLiveObject(name);
		if (lo == null)
			registry.register(lo = new CancelWithdrawalRequestLO(name));
		return lo;
	}
}
