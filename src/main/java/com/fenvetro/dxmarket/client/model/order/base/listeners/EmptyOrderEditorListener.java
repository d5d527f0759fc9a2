/*
 * Gives every OrderEditorListener callback an empty body, so a listener can extend this class and
 * override only the events it handles. Each method ignores its argument and returns at once, and
 * no state is kept.
 */
package com.fenvetro.dxmarket.client.model.order.base.listeners;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.model.order.base.StopOrder;

/**
 * An override does not need to call super, since every body here is empty.
 */
public class EmptyOrderEditorListener implements OrderEditorListener {

	/**
	 * Model-level events pass the OrderEditorModel, and the order-level events below pass the
	 * sub-model the event concerns.
	 */
	@Override
	public void firstUpdate(OrderEditorModel source) {}

	@Override
	public void validityStateChanged(OrderEditorModel source) {}

	@Override
	public void onGlobalValidationError(ErrorTO error) {}

	@Override
	public void quantityParamsChanged(AbstractOrder order) {}

	@Override
	public void purchasedSecuritiesChanged(PriceOrder order) {}

	@Override
	public void insuranceDataChanged(ProtectedOrder order) {}

	@Override
	public void stopLossStatusChanged(ProtectedOrder order) {}

	@Override
	public void takeProfitStatusChanged(ProtectedOrder order) {}

	@Override
	public void quantityChanged(AbstractOrder order) {}

	@Override
	public void quantityErrorChanged(AbstractOrder order) {}

	@Override
	public void priceChanged(PriceOrder order) {}

	@Override
	public void priceWarningChanged(PriceOrder order) {}

	@Override
	public void priceErrorChanged(PriceOrder order) {}

	@Override
	public void marginChanged(PriceOrder order) {}

	@Override
	public void directionChanged(PriceOrder order) {}

	@Override
	public void trailValueChanged(StopOrder order) {}

	@Override
	public void trailValueErrorChanged(StopOrder order) {}

	/**
	 * Attached-order events take an AttachedOrder, except attachTrailModeChanged, which takes an
	 * AttachedStopOrder.
	 */
	@Override
	public void masterValueUpdated(AttachedOrder order) {}

	@Override
	public void plChanged(AttachedOrder order) {}

	@Override
	public void plErrorChanged(AttachedOrder order) {}

	@Override
	public void attachOffsetChanged(AttachedOrder order) {}

	@Override
	public void attachOffsetErrorChanged(AttachedOrder order) {}

	@Override
	public void attachTrailModeChanged(AttachedStopOrder source) {}
}
