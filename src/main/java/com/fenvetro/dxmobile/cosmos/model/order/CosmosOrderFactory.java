/*
 * Order-factory settings for this platform. It supplies CosmosValueParser for bound and increment
 * text and limits quantity input to at most ten integer digits and sixteen fractional digits.
 */
package com.fenvetro.dxmobile.cosmos.model.order;

import com.fenvetro.dxmarket.client.model.order.base.BaseOrderFactory;
import com.fenvetro.dxmarket.client.model.order.base.i18n.ValueParser;

public class CosmosOrderFactory extends BaseOrderFactory {

	/**
	 * Accepts an optional leading plus, up to ten digits, and an optional dot with up to sixteen
	 * digits, e.g. "+12.5". It also matches "" and "3.".
	 */
	private static final String COSMOS_QUANTITY_REGEX = "^[+]?[0-9]{0,10}(\\.[0-9]{0,16})?$";
	private static final int COSMOS_QUANTITY_PRECISION = 16;

	@Override
	protected ValueParser newValueParser() {
		return new CosmosValueParser();
	}

	@Override
	public String getQuantityRegex() {
		return COSMOS_QUANTITY_REGEX;
	}

	@Override
	public int getQuantityPrecision() {
		return COSMOS_QUANTITY_PRECISION;
	}

	@Override
	public int getViolatedBoundsMode() {
		return 1;
	}

	@Override
	public int getSimpleOrderPriceViolatedBoundsMode() {
		return 0;
	}

	@Override
	public int getMinIncrementMode() {
		return 2;
	}

	@Override
	public boolean isShowOffsetAsPips() {
		return true;
	}
}
