/*
 * Translates between the client order editor and the server's order-edit validation objects.
 * buildRequest packs the editor's quantity, side, entry and protection prices into a request,
 * along with flags saying which of these the user changed by hand. applyResponse writes the
 * server's quantity, margin, purchased-securities value, protection prices and P/L back into the
 * editor, skipping values the user changed by hand, and fires the editor listener after each
 * change. validate attaches the response's errors and warnings to the matching fields. initOrder
 * and initPosition seed an editor from an existing order or position and mark the seeded values as
 * manually changed, so later responses keep them.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.order.base.converters.OrderTypeConverter;
import com.fenvetro.mobtr.api.LongDecimal;

public class SBOrderBridge {

	/**
	 * Shared instance; the class has no fields, so each call works only on its arguments.
	 */
	public static SBOrderBridge INSTANCE = new SBOrderBridge();

	private SBOrderBridge() {}

	/**
	 * Converts the fixed-point value to a double and recomposes it, passing the same precision for
	 * both scale arguments of LongDecimal.compose; with precision 2 the result keeps two decimal
	 * places.
	 */
	private long round(long value, int precision) {
		double doubleValue = LongDecimal.toDouble(value);
		return LongDecimal.compose(doubleValue, precision, precision);
	}

	public void applyResponse(OrderEditValidationResultTO result, ProtectedOrder order) {
		// Each price gets the instrument precision before any value from the result is stored in
		// it.
		order.getPrice().setPrecision(order.getModel().getInstrumentPrecision());
		order.getStopLossOrder().getPrice().setPrecision(order.getModel().getInstrumentPrecision());
		order.getTakeProfitOrder().getPrice().setPrecision(order.getModel().getInstrumentPrecision());
		// Only a stop order has a trail value, and it needs the same precision as the price.
		boolean isStop = order instanceof StopOrder;
		if (isStop) {
			StopOrder so = (StopOrder)order;
			so.getTrailValue().setPrecision(order.getModel().getInstrumentPrecision());
		}
		order.setStopLossToggleChangeable(result.isStopLossToggleEnabled());
		order.setTakeProfitToggleChangeable(result.isTakeProfitToggleEnabled());
		// A quantity the user typed is kept; otherwise the server quantity is divided by the
		// decimal lot size, e.g. 1000 with a lot size of 100 stores 10.
		if (!order.getQuantityValue().isManuallyChanged()) {
			order.getQuantityValue().doSetValue(LongDecimal.compose(
				LongDecimal.toDouble(result.getQuantity()) / LongDecimal.toDouble(order.getDecimalLotSize())));
			order.getModel().getOrderEditorListener().quantityChanged(order);
		}
		// The order-currency margin is rounded to two places first, and the account-currency
		// figure is built from that rounded value: 150.00 at a convert rate of 1.1 gives 165.00.
		order.getMarginOrderCcy().doSetValue(round(result.getRequiredMargin(), 2));
		order.getMarginAccCcy().doSetValue(LongDecimal.compose(LongDecimal.toDouble(round(result.getRequiredMargin(), 2)) * LongDecimal.toDouble(result.getConvertRate()), 2, 2));
		order.setTieredMarginEnabled(result.isTieredMarginEnabled());

		order.getModel().getOrderEditorListener().marginChanged(order);
		// Purchased securities follow the same rounding and conversion as the margin above.
		order.getPurchasedSecuritiesOrderCcy().doSetValue(round(result.getValueOfPurchasedSecurities(), 2));
		order.getPurchasedSecuritiesAccCcy().doSetValue(LongDecimal.compose(LongDecimal.toDouble(round(result.getValueOfPurchasedSecurities(), 2)) * LongDecimal.toDouble(result.getConvertRate()), 2, 2));
		order.getModel().getOrderEditorListener().purchasedSecuritiesChanged(order);
		// An enabled stop-loss leg always takes the entry quantity, and takes the server price
		// only when the user has not set one. The listener fires even when the price is kept.
		if (order.isStopLossEnabled()) {
			order.getStopLossOrder().getQuantityValue().doSetValue(order.getQuantityValue().getDecimalValue());
			if (!order.getStopLossOrder().getPrice().isManuallyChanged()) {
				order.getStopLossOrder().getPrice().doSetValue(result.getStopLossPrice());
			}
			order.getStopLossOrder().getModel().getOrderEditorListener().priceChanged(order.getStopLossOrder());
			order.getStopLossOrder().getPl().doSetValue(round(result.getStopLossPL(), 2));
			order.getStopLossOrder().getModel().getOrderEditorListener().plChanged(order.getStopLossOrder());
		}
		// The take-profit leg follows the same rules as the stop-loss leg.
		if (order.isTakeProfitEnabled()) {
			order.getTakeProfitOrder().getQuantityValue().doSetValue(order.getQuantityValue().getDecimalValue());
			if (!order.getTakeProfitOrder().getPrice().isManuallyChanged()) {
				order.getTakeProfitOrder().getPrice().doSetValue(result.getTakeProfitPrice());
			}
			order.getTakeProfitOrder().getModel().getOrderEditorListener().priceChanged(order.getTakeProfitOrder());
			order.getTakeProfitOrder().getPl().doSetValue(round(result.getTakeProfitPL(), 2));
			order.getTakeProfitOrder().getModel().getOrderEditorListener().plChanged(order.getTakeProfitOrder());
		}
		// For stop and limit orders the server's entry price is applied once. Marking it as
		// manually changed stops later responses from overwriting it, and makes buildRequest
		// report it as user-specified.
		if ((isStop || (order instanceof LimitOrder)) && !order.getPrice().isManuallyChanged()) {
			order.getPrice().doSetValue(result.getEntryPrice());
			order.getPrice().setManuallyChanged(true);
			order.getModel().getOrderEditorListener().priceChanged(order);
		}
	}

	/**
	 * Manual-change flags go out beside each value, so the server knows which inputs to keep and
	 * which it may compute.
	 */
	public OrderEditValidationTO buildRequest(ProtectedOrder order, OrderEditorContextTO context, PositionTO position) {
		OrderEditValidationTO request = new OrderEditValidationTO();
		request.setUserSpecifiedAmount(order.getQuantityValue().isManuallyChanged());
		request.setAmount(order.getDecimalQuantity());
		request.setOrderType(OrderTypeConverter.toDto(order.getOrderType()));
		request.setAction(OrderTypeConverter.toAction(order));
		request.setPositionId(context.getProtectPositionId());
		request.setOrderId(context.getRefOrderId());
		request.setOperation(order.isBuy() ? OrderOperationEnum.BUY : OrderOperationEnum.SELL);
		request.setUserSpecifiedEntryPrice(order.getPriceValue().isManuallyChanged());
		request.setEntryUserSpecifiedPrice(order.getPriceValue().getDecimalValue());
		request.setStopLossOn(order.isStopLossEnabled());
		request.setTakeProfitOn(order.isTakeProfitEnabled());
		// Protection prices and their flags are sent only for legs that are switched on.
		if (order.isStopLossEnabled()) {
			request.setUserSpecifiedStopLossPrice(order.getStopLossOrder().getPriceValue().isManuallyChanged());
			request.setStopLossUserSpecifiedPrice(order.getStopLossOrder().getPriceValue().getDecimalValue());
		}
		if (order.isTakeProfitEnabled()) {
			request.setUserSpecifiedTakeProfitPrice(order.getTakeProfitOrder().getPriceValue().isManuallyChanged());
			request.setTakeProfitUserSpecifiedPrice(order.getTakeProfitOrder().getPriceValue().getDecimalValue());
		}
		// A fill price is sent only when a position is being edited.
		if (position != null) {
			request.setFillPrice(position.getPrice());
		}
		if ((order instanceof StopOrder) || (order instanceof LimitOrder)) {
			request.setEntryUserSpecifiedPrice(order.getPriceValue().getDecimalValue());
			request.setUserSpecifiedEntryPrice(order.getPriceValue().isManuallyChanged());
		}
		return request;
	}

	/**
	 * A null order means nothing is seeded.
	 */
	public void initOrder(OrderTO orderTo, ProtectedOrder order) {
		if (orderTo == null) {
			return;
		}
		order.setLotSize(orderTo.getInstrument().getLotSize());
		order.setAmountPrecision(orderTo.getSizePrecision());
		// The quantity is the absolute size times the lot size, and the side is taken from the
		// sign of the size. For example, size -2 with lot size 1000 gives "2000.0" and a sell.
		order.setQuantity(String.valueOf(Math.abs(LongDecimal.toDouble(orderTo.getSize()) * LongDecimal.toDouble(orderTo.getInstrument().getLotSize()))));
		order.getQuantityValue().setManuallyChanged(true);
		order.getModel().getOrderEditorListener().quantityChanged(order);
		order.getQuantityValue().setEditable(true);
		order.setBuy(orderTo.getSize() > 0);
		// A protection leg counts as present when its object differs from OrderTO.EMPTY.
		order.setStopLossEnabled(!orderTo.getStopLoss().equals(OrderTO.EMPTY));
		order.setTakeProfitEnabled(!orderTo.getTakeProfit().equals(OrderTO.EMPTY));
		// The entry price is marked as manually changed so that applyResponse leaves it alone.
		order.getPrice().doSetValue(orderTo.getPrice());
		order.getPrice().setManuallyChanged(true);
		order.getModel().getOrderEditorListener().priceChanged(order);
		if (order.isStopLossEnabled()) {
			order.getStopLossOrder().getPriceValue().setManuallyChanged(true);
			order.getStopLossOrder().getPriceValue().doSetValue(orderTo.getStopLoss().getPrice());
			order.getStopLossOrder().getModel().getOrderEditorListener().priceChanged(order.getStopLossOrder());
		}
		if (order.isTakeProfitEnabled()) {
			order.getTakeProfitOrder().getPriceValue().setManuallyChanged(true);
			order.getTakeProfitOrder().getPriceValue().doSetValue(orderTo.getTakeProfit().getPrice());
			order.getTakeProfitOrder().getModel().getOrderEditorListener().priceChanged(order.getTakeProfitOrder());
		}
	}

	/**
	 * Position seeding mirrors initOrder, but the quantity is locked against editing and no entry
	 * price is set.
	 */
	public void initPosition(PositionTO position, PositionOrderData data) {
		if (position == null) {
			return;
		}
		data.setLotSize(position.getInstrument().getLotSize());
		data.setAmountPrecision(position.getQuantityPrecision());
		data.setQuantity(String.valueOf(Math.abs(LongDecimal.toDouble(position.getQuantity()) * LongDecimal.toDouble(position.getInstrument().getLotSize()))));
		data.getModel().getOrderEditorListener().quantityChanged(data);
		data.getQuantityValue().setManuallyChanged(true);
		data.getQuantityValue().setEditable(false);
		data.setBuy(position.getQuantity() > 0);
		data.setStopLossEnabled(!position.getStopLoss().equals(OrderTO.EMPTY));
		data.setTakeProfitEnabled(!position.getTakeProfit().equals(OrderTO.EMPTY));
		if (data.isStopLossEnabled()) {
			data.getStopLossOrder().getPriceValue().doSetValue(position.getStopLoss().getPrice());
			data.getStopLossOrder().getModel().getOrderEditorListener().priceChanged(data.getStopLossOrder());
			data.getStopLossOrder().getPriceValue().setManuallyChanged(true);
		}
		if (data.isTakeProfitEnabled()) {
			data.getTakeProfitOrder().getPriceValue().doSetValue(position.getTakeProfit().getPrice());
			data.getTakeProfitOrder().getModel().getOrderEditorListener().priceChanged(data.getTakeProfitOrder());
			data.getTakeProfitOrder().getPriceValue().setManuallyChanged(true);
		}
	}

	/**
	 * All four values are reset first, so errors and warnings from an earlier response do not
	 * linger. Errors make the result false; warnings are attached without affecting it.
	 */
	public boolean validate(OrderEditValidationResultTO result, ProtectedOrder order) {
		order.getPriceValue().reset();
		order.getQuantityValue().reset();
		order.getStopLossOrder().getPriceValue().reset();
		order.getTakeProfitOrder().getPriceValue().reset();
		boolean isValid = true;
		// An entry error goes on the price and a market error goes on the quantity.
		if (!result.getEntryError().equals(ErrorTO.EMPTY)) {
			order.getPriceValue().appendError(order.getServerErrorResolver().resolve(result.getEntryError()));
			isValid = false;
		}
		if (!result.getMarketError().equals(ErrorTO.EMPTY)) {
			order.getQuantityValue().appendError(order.getServerErrorResolver().resolve(result.getMarketError()));
			isValid = false;
		}
		if (!result.getStopLossError().equals(ErrorTO.EMPTY)) {
			order.getStopLossOrder().getPriceValue().appendError(order.getServerErrorResolver().resolve(result.getStopLossError()));
			isValid = false;
		}
		if (!result.getTakeProfitError().equals(ErrorTO.EMPTY)) {
			order.getTakeProfitOrder().getPriceValue().appendError(order.getServerErrorResolver().resolve(result.getTakeProfitError()));
			isValid = false;
		}
		if (!result.getStopLossWarning().equals(ErrorTO.EMPTY)) {
			order.getStopLossOrder().getPriceValue().appendWarning(order.getServerErrorResolver().resolve(result.getStopLossWarning()));
		}
		if (!result.getTakeProfitWarning().equals(ErrorTO.EMPTY)) {
			order.getTakeProfitOrder().getPriceValue().appendWarning(order.getServerErrorResolver().resolve(result.getTakeProfitWarning()));
		}

		return isValid;
	}
}
