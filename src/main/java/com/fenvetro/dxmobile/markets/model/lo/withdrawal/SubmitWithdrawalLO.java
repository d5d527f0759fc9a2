/*
 * Supplies the named live object that submits a withdrawal, creating and registering it on first
 * lookup, and issues submit requests cast from the base class's change request.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalRequest;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Submits a withdrawal request.
 */
public class SubmitWithdrawalLO extends AbstractLO {

	private SubmitWithdrawalLO(String name) {
		super(name, new SubmitWithdrawalResponse());
	}

	public static SubmitWithdrawalLO getInstance(LiveObjectRegistry registry) {
		// Default key shared by all callers of the one-argument overload.
		return getInstance(registry, "submitWithdraw");
	}

	public SubmitWithdrawalRequest newRequest() {
		// The cast ties the generic change request to the submit request type.
		return (SubmitWithdrawalRequest)newChangeRequest();
	}

	public static SubmitWithdrawalLO getInstance(LiveObjectRegistry registry, String name) {
		SubmitWithdrawalLO lo = (SubmitWithdrawalLO)registry.getLiveObject(name);
		if (lo == null)
			registry.register(lo = new SubmitWithdrawalLO(name));
		return lo;
	}
}
