/*
 * A live object for position actions, kept one per registry id: getInstance creates and registers
 * one with an empty PositionActionResponseTO only when the id is not yet registered. There is no
 * overload with a default id, so callers must pass one.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PositionActionLO extends AbstractLO {

	private PositionActionLO(String liveObjectId) {
		super(liveObjectId, new PositionActionResponseTO());
	}

	protected PositionActionLO(String liveObjectId, UpdateResponse current) {
		super(liveObjectId, current);
	}

	public static PositionActionLO getInstance(LiveObjectRegistry registry, String liveObjectId) {
		PositionActionLO lo = (PositionActionLO) registry.getLiveObject(liveObjectId);
		if (lo == null) {
			lo = new PositionActionLO(liveObjectId);
			registry.register(lo);
		}
		return lo;
	}
}
