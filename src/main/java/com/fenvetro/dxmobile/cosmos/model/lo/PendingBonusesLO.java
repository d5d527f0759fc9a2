/*
 * Autostarting live object for bonus progress, seeded with an empty BonusesProgressResponse and
 * shared through the registry by key. Its overridden newChangeRequest alternates the dummy between
 * "a" and "b" relative to the current response's request. requestStateMachineUpdate sends such a
 * request right away.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.cosmos.api.request.BonusesProgressRequest;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PendingBonusesLO extends AbstractAutostartLO {

	protected PendingBonusesLO(String key) {
		super(key, new BonusesProgressResponse());
	}

	public static PendingBonusesLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "PendingBonuses");
	}

	/**
	 * Exposes the current response as a BonusesProgressResponse. The cast fails if the current
	 * value is of another type.
	 */
	public BonusesProgressResponse getUserInfo() {
		return (BonusesProgressResponse) getCurrent();
	}

	@Override
	public synchronized ChangeRequest newChangeRequest() {
		BonusesProgressRequest request = (BonusesProgressRequest) super.newChangeRequest();
		// A current dummy of "a" gives "b", and anything else gives "a".
		request.setDummy(((BonusesProgressRequest) getCurrent().getChangeRequest())
				.getDummy()
				.equals("a") ? "b" : "a");
		return request;
	}

	/**
	 * Because newChangeRequest flips the dummy, each call here submits a request that differs from
	 * the current one.
	 */
	public void requestStateMachineUpdate() {
		requestChange(newChangeRequest());
	}

	public static PendingBonusesLO getInstance(LiveObjectRegistry registry, String key) {
		PendingBonusesLO result = (PendingBonusesLO) registry.getLiveObject(key);
		if (result == null) {
			result = new PendingBonusesLO(key);
			registry.register(result);
		}

		return result;
	}

}
