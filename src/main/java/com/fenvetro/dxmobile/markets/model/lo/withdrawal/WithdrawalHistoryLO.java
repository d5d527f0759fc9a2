/*
 * Holds one named live object per registry for listing withdrawal requests. It is made on first
 * lookup and reused afterwards, and it turns the base class's change request into a history
 * request.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Lists withdrawal requests.
 */
public class WithdrawalHistoryLO extends LiveObject {

	private WithdrawalHistoryLO(String name) {
		// Starts with a new, empty history response handed to the base class.
		super(name, new WithdrawalHistoryResponse());
	}

	public static WithdrawalHistoryLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "withdrawalHistory");
	}

	public WithdrawalHistoryRequest newRequest() {
		return (WithdrawalHistoryRequest)newChangeRequest();
	}

	public static WithdrawalHistoryLO getInstance(LiveObjectRegistry registry, String name) {
		WithdrawalHistoryLO lo = (WithdrawalHistoryLO)registry.getLiveObject(name);
		// Only the first lookup for a given name constructs an object.
		if (lo == null)
			registry.register(lo = new WithdrawalHistoryLO(name));
		return lo;
	}
}
