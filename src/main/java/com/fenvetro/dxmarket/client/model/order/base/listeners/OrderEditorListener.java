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
 * A listener for state changes of {@link OrderEditorModel} and its sub-models.
 *
 */
public interface OrderEditorListener {

	/**
	 * Called on the first update of the model.
	 */
	void firstUpdate(OrderEditorModel source);

	/**
	 * Called when validity state of the model changes.
	 */
	void validityStateChanged(OrderEditorModel source);

	/**
	 * Called when an error not bound to any particular model occurs.
	 */
	void onGlobalValidationError(ErrorTO error);

	/**
	 * The callbacks below receive the sub-model whose state changed, not the whole
	 * OrderEditorModel.
	 */
	void quantityParamsChanged(AbstractOrder order);

	void purchasedSecuritiesChanged(PriceOrder order);

	void insuranceDataChanged(ProtectedOrder order);

	/**
	 * Stop-loss and take-profit status are reported through separate callbacks, so a listener must
	 * handle both to track protection.
	 */
	void stopLossStatusChanged(ProtectedOrder order);

	void takeProfitStatusChanged(ProtectedOrder order);

	void quantityChanged(AbstractOrder order);

	void quantityErrorChanged(AbstractOrder order);

	void priceChanged(PriceOrder order);

	void priceWarningChanged(PriceOrder order);

	void priceErrorChanged(PriceOrder order);

	void marginChanged(PriceOrder order);

	void directionChanged(PriceOrder order);

	void trailValueChanged(StopOrder order);

	void trailValueErrorChanged(StopOrder order);

	void masterValueUpdated(AttachedOrder order);

	void plChanged(AttachedOrder order);

	void plErrorChanged(AttachedOrder order);

	void attachOffsetChanged(AttachedOrder order);

	void attachOffsetErrorChanged(AttachedOrder order);

	/**
	 * The only callback typed to AttachedStopOrder; the others take a broader order type.
	 */
	void attachTrailModeChanged(AttachedStopOrder source);

}
