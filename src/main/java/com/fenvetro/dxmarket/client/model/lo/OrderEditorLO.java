/*
 * A live object for order editing, shared per registry id. It starts from an empty
 * OrderEditorResponse, and newOrderEditorRequest casts the inherited change request to
 * OrderEditorRequest.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class OrderEditorLO extends AbstractLO {

	public OrderEditorLO(String liveObjectId) {
		this(liveObjectId, new OrderEditorResponse());
	}

	protected OrderEditorLO(String liveObjectId, UpdateResponse current) {
		super(liveObjectId, current);
	}

	/**
	 * Only a null lookup creates and registers a new instance, so later calls with the same id
	 * return that one.
	 */
	public static OrderEditorLO getInstance(LiveObjectRegistry registry, String liveObjectId) {
		OrderEditorLO lo = (OrderEditorLO) registry.getLiveObject(liveObjectId);
		if (lo == null) {
			lo = new OrderEditorLO(liveObjectId);
			registry.register(lo);
		}
		return lo;
	}

	public static OrderEditorLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "OrderEditor");
	}

	public OrderEditorRequest newOrderEditorRequest() {
		return (OrderEditorRequest) newChangeRequest();
	}
}
