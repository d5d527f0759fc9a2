/*
 * Provides a named, registry-cached live object for fetching withdrawal information; each request
 * it creates is stamped with the current time.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoRequest;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Request latest information related to the withdrawal process.
 */
public class WithdrawalInfoLO extends AbstractLO {

	private WithdrawalInfoLO(String name) {
		super(name, new GetWithdrawalInfoResponse());
	}

	public static WithdrawalInfoLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "withdrawalInfo");
	}

	/**
	 * Unlike the sibling classes, whose factory method is newRequest, this one is named
	 * newWithdrawalInfoRequest.
	 */
	public GetWithdrawalInfoRequest newWithdrawalInfoRequest() {
		GetWithdrawalInfoRequest request = (GetWithdrawalInfoRequest)newChangeRequest();
		// Wall-clock milliseconds at the moment of creation, so each request carries the time it
		// was built rather than the time it is sent.
		request.setTimestamp(System.currentTimeMillis());
		return request;
	}

	public static WithdrawalInfoLO getInstance(LiveObjectRegistry registry, String name) {
		WithdrawalInfoLO lo = (WithdrawalInfoLO)registry.getLiveObject(name);
		if (lo == null)
			registry.register(lo = new WithdrawalInfoLO(name));
		return lo;
	}
}
