/*
 * Turns bound strings of the form "<sign> <number>" into localized text by swapping the leading
 * comparison token for the provider's phrase and keeping the number exactly as given. Each parse
 * method splits on single spaces and uses only the first two parts, so the result depends only on
 * the string and the provider.
 */
package com.fenvetro.dxmarket.client.model.order.base.i18n;

/**
 * A helper class providing basic implementations of I18n value parsers.
 */
public class BaseValueParser implements ValueParser {

	/**
	 * Matches the token exactly; any other token, such as "=", yields the at-least phrase. For
	 * example, ">= 5" becomes the more-or-equal phrase plus " 5".
	 */
	private String getSign(OrderErrorStringProvider provider, String sSign) {
		final String sign;
		if (">".equals(sSign)) {
			sign = provider.moreThan();
		} else if ("<".equals(sSign)) {
			sign = provider.lessThan();
		} else if (">=".equals(sSign)) {
			sign = provider.moreOrEqualThan();
		} else if ("<=".equals(sSign)) {
			sign = provider.lessOrEqualThan();
		} else {
			sign = provider.atLeast();
		}
		return sign;
	}

	@Override
	public String parseOffsetBound(String offsetBound,
			OrderErrorStringProvider provider, int quoteCurrencyPrecision, int majorScale) {
		// The input needs at least two space-separated parts, or split[1] throws
		// ArrayIndexOutOfBoundsException. Parts after the second are dropped.
		final String[] split = offsetBound.split(" ");
		final String sSign = split[0];
		final String sign = getSign(provider, sSign);
		final String number = split[1];
		return sign + " " + number;
	}

	@Override
	public PriceBoundsParseResult parsePriceBound(String priceBounds,
			OrderErrorStringProvider provider, int quoteCurrencyPrecision, int majorScale) {
		final String[] split = priceBounds.split(" ");
		final String sSign = split[0];
		final String sign = getSign(provider, sSign);
		final String number = split[1];
		final String result = sign + " " + number;
		// The flag passed here is always false.
		return new PriceBoundsParseResult(result, false);
	}

	@Override
	public String parseQuantityBound(String quantityDistance,
			OrderErrorStringProvider provider) {
		final String[] split = quantityDistance.split(" ");
		final String sSign = split[0];
		final String sign = getSign(provider, sSign);
		final String number = split[1];
		final String result = sign + " " + number;
		return result;
	}

	@Override
	public String parseQuantityBound(String quantityDistance, OrderErrorStringProvider provider,
			long lotSize) {
		// The lot size does not scale the number; the text matches the two-argument overload.
		return parseQuantityBound(quantityDistance, provider);
	}

	@Override
	public String parseIncrement(String increment, long pipsInPoint) {
		// The increment is returned unchanged.
		return increment;
	}
}
