/*
 * A live object for open positions, shared per registry id and read back as a PositionsResponseTO
 * through getPositions. Any request from newChangeRequest, including through
 * constructPositionsRequest, has its dummy field set to "a".
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.position.PositionsRequestTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PositionsLO extends AbstractAutostartLO {

	/**
	 * Private; new instances start from an empty PositionsResponseTO and are made only by
	 * getInstance.
	 */
	private PositionsLO(String liveObjectId) {
		super(liveObjectId, new PositionsResponseTO());
	}

	protected PositionsLO(String liveObjectId, UpdateResponse current) {
		super(liveObjectId, current);
	}

	public static PositionsLO getInstance(LiveObjectRegistry registry, String liveObjectId) {
		PositionsLO lo = (PositionsLO) registry.getLiveObject(liveObjectId);
		if (lo == null) {
			lo = new PositionsLO(liveObjectId);
			registry.register(lo);
		}
		return lo;
	}

	public static PositionsLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "Positions");
	}

	/**
	 * Goes through the overridden newChangeRequest, so the dummy value is already set on the
	 * returned request.
	 */
	public PositionsRequestTO constructPositionsRequest() {
		return (PositionsRequestTO) newChangeRequest();
	}

	public PositionsResponseTO getPositions() {
		return (PositionsResponseTO) getCurrent();
	}

	@Override
	public ChangeRequest newChangeRequest() {
		PositionsRequestTO rv = (PositionsRequestTO) super.newChangeRequest();
		rv.setDummy("a");
		return rv;
	}

}
