/*
 * Position history scoped to one account. setAccountId stores the id and requests a change, and
 * newChangeRequest stamps that id on every request. getPositions reads the current state back as a
 * PositionHistoryResponse.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.position.history.PositionHistoryRequest;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PositionHistoryLO extends AbstractAutostartLO {

	/**
	 * Starts at 0, so calling setAccountId(0) before any other value sends nothing.
	 */
	private int accountId;

	private PositionHistoryLO(String liveObjectId) {
		super(liveObjectId, new PositionHistoryResponse());
	}

	protected PositionHistoryLO(String liveObjectId, UpdateResponse current) {
		super(liveObjectId, current);
	}

	public static PositionHistoryLO getInstance(LiveObjectRegistry registry, String liveObjectId) {
		PositionHistoryLO lo = (PositionHistoryLO) registry.getLiveObject(liveObjectId);
		if (lo == null) {
			lo = new PositionHistoryLO(liveObjectId);
			registry.register(lo);
		}
		return lo;
	}

	public static PositionHistoryLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "PositionHistory");
	}
	
	public PositionHistoryResponse getPositions() {
		return (PositionHistoryResponse) getCurrent();
	}

	@Override
	public synchronized ChangeRequest newChangeRequest() {
		PositionHistoryRequest rv = (PositionHistoryRequest) super.newChangeRequest();
		rv.setAccountId(accountId);
		return rv;
	}

	public void setAccountId(int accountId) {
		// Repeating the same account id is a no-op and sends no duplicate request.
		if (accountId == this.accountId)
			return;
		this.accountId = accountId;
		requestChange(newChangeRequest());
	}
}
