/*
 * Builds the one-line text that confirms cancelling an existing order and appends it to the
 * caller's builder, whose content is returned. It starts with an order-type label chosen from the
 * order's type, whether it is attached, and, for plain stops, the bid or ask side. Then come Buy
 * or Sell by the sign of the size, the lot-scaled size at the order's size precision, the
 * instrument display name, and "@" with the order price.
 */
package com.fenvetro.dxmarket.client.model.order.base.confirmation;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

public class DefaultConfirmationCancelOrderStringBuilder extends ConfirmationStringBuilder {

	public DefaultConfirmationCancelOrderStringBuilder(Object builderHelper) {
		super(builderHelper);
	}

	@Override
	public CharSequence getConfirmationString(Object obj, CharSequenceBuilder
			builder) {
		// The helper given to the constructor must be an OrderStringBuilderHelper and obj must be
		// an OrderTO, or these casts throw ClassCastException.
		OrderStringBuilderHelper helper = (OrderStringBuilderHelper)
				getBuilderHelper();
		OrderTO to = (OrderTO) obj;
		int orderType;
		// Attached orders get their own codes: limit 9, trailing stop 8 and stop 7. Any type other
		// than limit, trailing stop or stop falls through to code 1.
		if (OrderTypeEnum.LIMIT == to.getType()) {
			orderType = to.isAttached() ? 9 : 5;
		} else if (OrderTypeEnum.TRAIL_STOP == to.getType()) {
			orderType = to.isAttached() ? 8 : 6;
		} else if (OrderTypeEnum.STOP == to.getType()) {
			if (to.isAttached()) {
				orderType = 7;
			} else {
				if (to.getStopTypeEnum() == StopTypeEnum.BID) {
					orderType = 3;
				} else if (to.getStopTypeEnum() == StopTypeEnum.ASK) {
					orderType = 4;
				} else {
					orderType = 2;
				}
			}
		} else {
			orderType = 1;
		}
		builder.append(helper.getOrderTypeString(orderType)).append(" ");
		double quantity = LongDecimal.toDouble(to.getSize());
		// A zero size counts as Buy. The direction is shown only by this word, so the amount below
		// uses the absolute value.
		if (quantity >= 0) {
			builder.append(helper.getBuyCapital());
		} else {
			builder.append(helper.getSellCapital());
		}
		// The lot size keeps its fractional part when scaling. For example, size -3 with lot 1000
		// shows "Sell 3000".
		double lotSize = LongDecimal.toDouble(to.getInstrument().getLotSize());
		int sizePrecision = to.getSizePrecision();
		double number = lotSize * Math.abs(quantity);
		return builder
				.append(" ")
				.append(QuantityFormatter.formatQuantity(
						PriceUtils.formatNumberToString(number, sizePrecision)))
				.append(" ")
				.append(TextUtils.getInstrumentDisplayName(to.getInstrument()))
				.append(" ")
				.append("@")
				.append(" ")
				.append(LongDecimal.toString(to.getPrice()))
				.toCharSequence();
	}

}
