/*
 * A live object for issuing orders, starting from an empty OrderIssueResponseTO;
 * newOrderIssueRequest returns the inherited change request cast to OrderIssueRequestTO.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.order.OrderIssueRequestTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class OrderIssueLO extends AbstractLO {

	/**
	 * Private, so outside callers get instances only through getInstance, which keeps one object
	 * per registry id.
	 */
	private OrderIssueLO(String liveObjectId) {
		super(liveObjectId, new OrderIssueResponseTO());
	}

	protected OrderIssueLO(String liveObjectId, UpdateResponse current) {
		super(liveObjectId, current);
	}

	public static OrderIssueLO getInstance(LiveObjectRegistry registry, String liveObjectId) {
		// The cast throws ClassCastException if the id is already registered to a different live
		// object type.
		OrderIssueLO lo = (OrderIssueLO) registry.getLiveObject(liveObjectId);
		if (lo == null) {
			lo = new OrderIssueLO(liveObjectId);
			registry.register(lo);
		}
		return lo;
	}

	public static OrderIssueLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "OrderIssue");
	}

	public OrderIssueRequestTO newOrderIssueRequest() {
		return (OrderIssueRequestTO) newChangeRequest();
	}
}
