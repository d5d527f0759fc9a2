/*
 * Holds the latest order validation result. getValidation returns the current state as an
 * OrderValidationResponseTO, and newOrderValidationRequest supplies the request to fill in.
 * Instances are shared per registry id through getInstance.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.order.OrderValidationRequestTO;
import com.fenvetro.dxmarket.api.order.OrderValidationResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class OrderValidationLO extends AbstractLO {

	private OrderValidationLO(String liveObjectId) {
		super(liveObjectId, new OrderValidationResponseTO());
	}

	protected OrderValidationLO(String liveObjectId, UpdateResponse current) {
		super(liveObjectId, current);
	}

	public static OrderValidationLO getInstance(LiveObjectRegistry registry, String liveObjectId) {
		OrderValidationLO lo = (OrderValidationLO) registry.getLiveObject(liveObjectId);
		if (lo == null) {
			lo = new OrderValidationLO(liveObjectId);
			registry.register(lo);
		}
		return lo;
	}

	public static OrderValidationLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "OrderValidation");
	}

	/**
	 * Returns whatever state the base class holds now; before any update this is the empty
	 * response set in the private constructor.
	 */
	public OrderValidationResponseTO getValidation() {
		return (OrderValidationResponseTO) getCurrent();
	}

	public OrderValidationRequestTO newOrderValidationRequest() {
		return (OrderValidationRequestTO) newChangeRequest();
	}

}
