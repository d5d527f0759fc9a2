/*
 * Converts order models into editor templates and checks their local field errors, as used by the
 * rule-based strategy through the shared INSTANCE. toTemplate sends protected orders to a wrapper
 * template that holds the subclass's own template plus one template for each enabled protection,
 * and attached orders to a single attach template. In read-only mode the side, quantity, price and
 * enabled flags are left unset, while structural parts such as nested templates, stop type and
 * trailing are still filled in. validate combines error flags recursively across nested and OCO
 * orders, and applyResponse does nothing.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.LimitAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.ProtectedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;

public class RBOrderBridge {

	public static RBOrderBridge INSTANCE = new RBOrderBridge();

	private RBOrderBridge() {}

	/**
	 * A master-offset order sends its offset with a zero price; any other order sends its price
	 * with a zero offset, so only one of the two carries a value. The stop-specific fields are set
	 * even in read-only mode, and the cast relies on a stop order's empty template being a
	 * StopAttachOrderTemplateTO.
	 */
	private OrderTemplateTO toAttachedTemplate(AttachedOrder order, boolean readOnly) {
		AttachOrderTemplateTO result = order.constructEmptyTemplate();
		if (!readOnly) {
			result.setOperation(order.isBuy() ? OrderOperationEnum.BUY : OrderOperationEnum.SELL);
			result.setQuantity(order.getDecimalQuantity());
			if (order.isMasterOffset()) {
				result.setPriceOffset(order.getOffset().getDecimalValue());
				result.setPrice(0);
			} else {
				result.setPrice(order.getPriceValue().getDecimalValue());
				result.setPriceOffset(0);
			}
		}
		if (order instanceof AttachedStopOrder) {
			AttachedStopOrder aso = (AttachedStopOrder) order;
			StopAttachOrderTemplateTO stopOrderTemplate = (StopAttachOrderTemplateTO) result;
			stopOrderTemplate.setTrailing(aso.isTrail());
			stopOrderTemplate.setStopType(aso.getStopType());
		}
		return result;
	}

	/**
	 * Each nested template is included whenever its protection is enabled, whatever readOnly is,
	 * and readOnly is passed down to it.
	 */
	private OrderTemplateTO toProtectedTemplate(ProtectedOrder order, boolean readOnly) {
		ProtectedOrderTemplateTO protectedOrderTemplate = new ProtectedOrderTemplateTO();
		protectedOrderTemplate.setOrderTemplate(order.constructTemplateImpl());
		if (!readOnly) {
			protectedOrderTemplate.getOrderTemplate().setQuantity(order.getDecimalQuantity());
			protectedOrderTemplate.getOrderTemplate().setOperation(order.isBuy() ? OrderOperationEnum.BUY : OrderOperationEnum.SELL);
			protectedOrderTemplate.getOrderTemplate().setPrice(order.getPriceValue().getDecimalValue());
			protectedOrderTemplate.setStopLossEnabled(order.isStopLossEnabled());
			protectedOrderTemplate.setTakeProfitEnabled(order.isTakeProfitEnabled());
			protectedOrderTemplate.setInsuranceEnabled(order.isInsuranceEnabled());
		}
		if (order.isStopLossEnabled()) {
			protectedOrderTemplate.setStopLossTemplate((StopAttachOrderTemplateTO) order.getStopLossOrder().toTemplate(readOnly));
		}
		if (order.isTakeProfitEnabled()) {
			protectedOrderTemplate.setTakeProfitTemplate((LimitAttachOrderTemplateTO) order.getTakeProfitOrder().toTemplate(readOnly));
		}
		if (order instanceof StopOrder) {
			StopOrder so = (StopOrder) order;
			// The trailing offset is the trail value only while trailing is on, and 0 otherwise.
			if (!readOnly) {
				((StopOrderTemplateTO) protectedOrderTemplate.getOrderTemplate()).setTrailingOffset(so.isTrail() ? so.getTrailValue().getDecimalValue() : 0);
			}
		}
		return protectedOrderTemplate;
	}

	/**
	 * ProtectedOrder is tested first, so it wins for any order that is both; any other type throws
	 * UnsupportedOperationException.
	 */
	public OrderTemplateTO toTemplate(AbstractOrder order, boolean readOnly) {
		if (order instanceof ProtectedOrder) {
			return toProtectedTemplate((ProtectedOrder) order, readOnly);
		} else if (order instanceof AttachedOrder) {
			return toAttachedTemplate((AttachedOrder) order, readOnly);
		} else {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Starts at true and ANDs in each applicable check, e.g. a stop order fails on a trail error
	 * only while trailing is on. Protection orders are checked recursively only when enabled.
	 */
	public boolean validate(AbstractOrder order) {
		boolean result = true;
		if (order instanceof PriceOrder) {
			result &= !((PriceOrder) order).getPrice().hasError();
		}
		if (order instanceof AttachedOrder) {
			result &= !((AttachedOrder) order).getOffset().hasError();
		}
		if (order instanceof StopOrder) {
			StopOrder so = (StopOrder) order;
			result &= !(so.isTrail() && so.getTrailValue().hasError());
		}
		if (order instanceof ProtectedOrder) {
			ProtectedOrder po = (ProtectedOrder) order;
			if (po.isTakeProfitEnabled()) {
				result &= validate(po.getTakeProfitOrder());
			}
			if (po.isStopLossEnabled()) {
				result &= validate(po.getStopLossOrder());
			}
		}
		if (order instanceof OcoOrder) {
			// For an OCO order the result is set from its two legs alone; the non-short-circuit &
			// makes sure both legs are evaluated.
			OcoOrder so = (OcoOrder) order;
			result = validate(so.firstOrder) & validate(so.secondOrder);
		}
		return result;
	}

	public void applyResponse(AbstractOrder order, OrderValidationParamsTO response) {
		// Do nothing
	}

}
