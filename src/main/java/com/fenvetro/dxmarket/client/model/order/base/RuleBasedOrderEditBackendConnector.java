/*
 * Connects one order to a rule-based validation result. prepareRequest builds a validation request
 * from the order's read-only template and a clone of the model parameters. update pushes the
 * response into the order: instrument data, quantity rule and editability, the validation
 * parameters, refreshed values, and for protected orders the GSL, expiration, insurance and
 * spread-and-fee fields, ending with model validation. validate combines the quantity error with
 * the bridge's field checks.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.mobtr.api.LongDecimal;

public class RuleBasedOrderEditBackendConnector implements OrderEditBackendConnector {

	private final OrderValidationDetailsTO details;
	private final AbstractOrder order;

	public RuleBasedOrderEditBackendConnector(OrderValidationDetailsTO details, AbstractOrder order) {
		this.details = details;
		this.order = order;
	}

	@Override
	public OrderEditorRequest prepareRequest(OrderEditorRequest request) {
		request.makeValidationRequest(order.getModel().getContext(), order.toTemplate(true), (OrderEditorParametersTO) order.getModel().getParameters().clone());
		return request;
	}

	@Override
	public void update() {
		// Instrument data goes in first, so the quantity rule and the parameter update that follow
		// work with the current lot size and increments.
		order.updateInstrumentData(details.getLotSize(), LongDecimal.toDouble(details.getAmountIncrement()), details.getAmountPrecision(), LongDecimal.toDouble(details.getMinIncrement()));

		SizedOrderValidationParamsTO ovp = order.extractSizedParamsForQuantity(details.getOrderValidation());
		order.qtyRuleChecker.setRule(ovp.getQuantityRule());
		order.quantity.setEditable(ovp.isQuantityEditable());

		// updateImpl must run before refreshPrimaryValues, so the refreshed values reflect the new
		// parameters.
		order.updateImpl(details.getOrderValidation());
		order.refreshPrimaryValues();

		if (order instanceof ProtectedOrder) {
			((ProtectedOrder) order).setIsGslEnabled(details.getValidationResult().isGslEnabled());
			((ProtectedOrder) order).setGsl(details.getValidationResult().getGsl());
			((ProtectedOrder) order).setPositionExpiration(details.getValidationResult().getPositionExpiration());
			((ProtectedOrder) order).updateInsuranceOfferData(details.getInsuranceOffer(), details.getPosition().getInsurance());
			((ProtectedOrder) order).setSpreadAndFee(details.getValidationResult().getSpreadAndFee());
		}

		// Validation runs last, after every field, including the protected-order extras, has been
		// updated.
		order.getModel().validate();
	}

	@Override
	public boolean validate() {
		// The non-short-circuit & evaluates the bridge checks even when the quantity already has
		// an error.
		return !order.quantity.hasError() & RBOrderBridge.INSTANCE.validate(order);
	}

	@Override
	public void init() {
	//DO-NOTHING by default
	}
}
