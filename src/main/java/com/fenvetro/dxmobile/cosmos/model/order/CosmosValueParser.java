/*
 * Turns space-separated bound strings such as "> 1.5" into localized messages, mapping the
 * comparison token through OrderErrorStringProvider. Price and offset bounds share getBoundImpl.
 * Quantity bounds and increments multiply by a LongDecimal factor before formatting.
 */
package com.fenvetro.dxmobile.cosmos.model.order;

import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.i18n.PriceBoundsParseResult;
import com.fenvetro.dxmarket.client.model.order.base.i18n.ValueParser;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.mobtr.api.LongDecimal;

public class CosmosValueParser implements ValueParser {

	/**
	 * Unknown tokens, and the null passed for price bounds, fall back to the at-least phrase.
	 */
	private String getSign(OrderErrorStringProvider errors, String sign) {
		if (">".equals(sign)) {
			return errors.moreThan();
		} else if ("<".equals(sign)) {
			return errors.lessThan();
		} else if (">=".equals(sign)) {
			return errors.moreOrEqualThan();
		} else if ("<=".equals(sign)) {
			return errors.lessOrEqualThan();
		}
		return errors.atLeast();
	}

	protected PriceBoundsParseResult getBoundImpl(
		String value,
		OrderErrorStringProvider errors,
		int precision,
		int resultPrecision,
		String postfix,
		boolean doubleType) {
		String[] tmp = value.split(" ");
		// With two tokens (sign and value), the value is re-rendered through LongDecimal at the
		// input precision and flagged false. Otherwise the value is read from the third token, so
		// the input must have two tokens or at least three.
		if (tmp.length == 2) {
			return new PriceBoundsParseResult(
				getSign(errors, tmp[0])
					+ " "
					+ LongDecimal.toString(LongDecimal.compose(Double.parseDouble(tmp[1]), precision, precision)),
				false);
		}
		double tarement = LongDecimal.toDouble(LongDecimal.parse(tmp[2]));
		// Dividing by 10^-resultPrecision multiplies by 10^resultPrecision. For example, a third
		// token of 0.0005 with resultPrecision 4 gives 5. Math.rint rounds ties to even, so 2.5
		// becomes 2.
		double resultValue = tarement / Math.pow(10.0, -resultPrecision);
		return new PriceBoundsParseResult(
			getSign(errors, doubleType ? tmp[0] : null) + " " + (int) Math.rint(resultValue) + postfix,
			!doubleType);
	}

	@Override
	public String parseIncrement(String value, long increment) {
		// The typed multiplier is scaled by the increment's double value. For example, "3" with an
		// increment worth 0.5 renders 1.5.
		return LongDecimal.toString(LongDecimal.compose(Double.parseDouble(value) * LongDecimal.toDouble(increment), 0, 0));
	}

	@Override
	public String parseOffsetBound(
		String value,
		OrderErrorStringProvider errors,
		int offsetPrecision,
		int resultPrecision) {
		// Offset bounds get no unit suffix, and only the message string is returned; the flag is
		// dropped.
		return getBoundImpl(value, errors, offsetPrecision, resultPrecision, "", true).getStrResult();
	}

	@Override
	public PriceBoundsParseResult parsePriceBound(
		String value,
		OrderErrorStringProvider errors,
		int pricePrecision,
		int resultPrecision) {
		// The pips suffix is appended only on the three-token path. The two-token path ignores it.
		return getBoundImpl(value, errors, pricePrecision, resultPrecision, " " + errors.pips(), false);
	}

	@Override
	public String parseQuantityBound(String value, OrderErrorStringProvider errors) {
		String[] tmp = value.split(" ");
		// The raw second token is passed through unchanged, with no rescaling or formatting.
		return getSign(errors, tmp[0]) + " " + tmp[1];
	}

	@Override
	public String parseQuantityBound(String value, OrderErrorStringProvider errors, long coefficient) {
		String[] tmp = value.split(" ");
		// Example: a coefficient worth 100 and input "> 0.5" give a product of 50, which
		// QuantityFormatter then formats.
		double tarement = LongDecimal.toDouble(coefficient) * Double.parseDouble(tmp[1]);
		String pp = QuantityFormatter.formatQuantity(LongDecimal.toString(LongDecimal.compose(tarement, 0, 0)));
		return getSign(errors, tmp[0]) + " " + pp;
	}

}
