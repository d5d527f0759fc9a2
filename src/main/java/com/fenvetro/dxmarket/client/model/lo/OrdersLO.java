/*
 * A live object for the order list, read back as an OrdersResponseTO. Every request built here,
 * including through constructOrdersRequest, carries the dummy value "new_format". getOrderTO looks
 * up one order by id across the nested lists of the current response.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersRequestTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class OrdersLO extends AbstractAutostartLO {

	private OrdersLO(String liveObjectId) {
		super(liveObjectId, new OrdersResponseTO());
	}

	protected OrdersLO(String liveObjectId, UpdateResponse current) {
		super(liveObjectId, current);
	}

	public static OrdersLO getInstance(LiveObjectRegistry registry, String liveObjectId) {
		OrdersLO lo = (OrdersLO) registry.getLiveObject(liveObjectId);
		if (lo == null) {
			lo = new OrdersLO(liveObjectId);
			registry.register(lo);
		}
		return lo;
	}

	public static OrdersLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "Orders");
	}

	public OrdersRequestTO constructOrdersRequest() {
		return (OrdersRequestTO) newChangeRequest();
	}

	/**
	 * The response holds a list of lists. The search walks each inner list in order and returns
	 * the first order whose id equals orderId, or OrderTO.EMPTY when none does.
	 */
	public OrderTO getOrderTO(String orderId) {
		ListTO o = getOrders().getOrders();

		for (int i = 0; i < o.size(); i++) {
			ListTO li = (ListTO) o.get(i);
			for (int j = 0; j < li.size(); j++) {
				OrderTO order = (OrderTO) li.get(j);
				if (order.getOrderId().equals(orderId))
					return order;
			}
		}

		return OrderTO.EMPTY;
	}
	
	public OrdersResponseTO getOrders() {
		return (OrdersResponseTO) getCurrent();
	}

	@Override
	public ChangeRequest newChangeRequest() {
		OrdersRequestTO rv = (OrdersRequestTO) super.newChangeRequest();
		rv.setDummy("new_format");
		return rv;
	}
}
