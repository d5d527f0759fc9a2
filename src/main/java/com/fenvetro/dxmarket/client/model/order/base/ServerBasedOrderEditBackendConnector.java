/*
 * Connects an order editor to server-side validation through SBOrderBridge. init seeds the order
 * from the model's existing order or position. prepareRequest builds a validation request carrying
 * the order template and a clone of the editor parameters. update applies the server's validation
 * details to the order and then revalidates the model. validate combines the quantity's own error
 * state with the errors in the server result. All methods except init throw
 * UnsupportedOperationException for orders that are not a ProtectedOrder.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationTO;
import com.fenvetro.mobtr.api.LongDecimal;

public class ServerBasedOrderEditBackendConnector implements OrderEditBackendConnector {
	/**
	 * May be null; validate then falls back to the rule-based bridge.
	 */
	private final OrderValidationDetailsTO details;
	private final AbstractOrder order;

	public ServerBasedOrderEditBackendConnector(OrderValidationDetailsTO details, AbstractOrder order) {
		this.details = details;
		this.order = order;
	}

	@Override
	public void init() {
		if (order instanceof ProtectedOrder) {
			SBOrderBridge.INSTANCE.initOrder(order.getModel().getOrder(), (ProtectedOrder) order);
		}
		if (order instanceof PositionOrderData) {
			SBOrderBridge.INSTANCE.initPosition(order.getModel().getPosition(), (PositionOrderData) order);
		}
	}

	@Override
	public OrderEditorRequest prepareRequest(OrderEditorRequest request) {
		if (order instanceof ProtectedOrder) {
			OrderEditValidationTO orderEditValidationTO = SBOrderBridge.INSTANCE
					.buildRequest((ProtectedOrder)order, order.getModel().getContext(),order.getModel().getPosition());
			// A clone of the editor parameters is passed rather than the model's own object.
			request.makeValidationRequest(order.getModel().getContext(), order.toTemplate(true),
					(OrderEditorParametersTO)order.getModel().getParameters().clone(), orderEditValidationTO);
			return request;
		} else {
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public void update() {
		if (order instanceof ProtectedOrder) {
			order.setMinOrderIncrement(LongDecimal.toDouble(details.getMinIncrement()));
			order.updateInstrumentData(details.getLotSize(), LongDecimal.toDouble(details.getAmountIncrement()), details.getAmountPrecision(), LongDecimal.toDouble(details.getMinIncrement()));
			((ProtectedOrder)order).setIsGslEnabled(details.getValidationResult().isGslEnabled());
			((ProtectedOrder)order).setGsl(details.getValidationResult().getGsl());
			((ProtectedOrder)order).setPositionExpiration(details.getValidationResult().getPositionExpiration());
			// quantity is not editable for order type 7
			order.quantity.setEditable(7 != order.getOrderType());
			// The response is applied after the lot size, increments and precision have been
			// updated.
			SBOrderBridge.INSTANCE.applyResponse(details.getValidationResult(), (ProtectedOrder)order);
			((ProtectedOrder)order).updateInsuranceOfferData(details.getInsuranceOffer(), details.getPosition().getInsurance());
			((ProtectedOrder)order).setSpreadAndFee(details.getValidationResult().getSpreadAndFee());
			// Model-wide validation runs last, once every server value is in place.
			order.getModel().validate();
		} else {
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public boolean validate() {
		if (order instanceof ProtectedOrder) {
			boolean result = !order.quantity.hasError();
			// Because &= evaluates both sides, the server errors are attached to the fields even
			// when the quantity already has an error.
			result &= details != null ? SBOrderBridge.INSTANCE.validate(details.getValidationResult(), (ProtectedOrder)order) : RBOrderBridge.INSTANCE.validate(order);
			return result;
		} else {
			throw new UnsupportedOperationException();
		}
	}
}
