/*
 * Builds the text for an order-cancel confirmation. getConfirmationString picks the path by
 * instrument. Spread-bet instruments get a localized template filled with amount, name, price,
 * currency and pip size. Other instruments get a line built into the caller's builder: type, BUY
 * or SELL, amount, instrument and price.
 */
package com.fenvetro.dxmobile.cosmos.ui.order;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.StringResourceIds;

public class DefaultConfirmationCancelOrderStringBuilder extends ConfirmationStringBuilder {

	private CosmosApplication cosmosApplication;

	public DefaultConfirmationCancelOrderStringBuilder(Object parent, DXMarketApplication dxMarketApplication) {
		super(parent);
		this.cosmosApplication = (CosmosApplication)dxMarketApplication;
	}

	/**
	 * Fallback text from string resources, chosen by STOP or LIMIT and by buy or sell. Any other
	 * order type yields an empty string.
	 */
	private String getLocalLocalizationsValue(OrderTO orderTO) {
		return (OrderTypeEnum.STOP == orderTO.getType() ? (isOrderBuy(orderTO) ? cosmosApplication.getString(StringResourceIds.mobile_sb_cancel_order_stop_buy) : cosmosApplication.getString(StringResourceIds.mobile_sb_cancel_order_stop_sell)) :
				(OrderTypeEnum.LIMIT == orderTO.getType() ? (isOrderBuy(orderTO) ? cosmosApplication.getString(StringResourceIds.mobile_sb_cancel_order_limit_buy) : cosmosApplication.getString(StringResourceIds.mobile_sb_cancel_order_limit_sell)) : ""));
	}

	/**
	 * Each key names the same resource that getLocalLocalizationsValue reads for that case. Keep
	 * both methods in step so the key and its fallback match.
	 */
	private String getLocalizationsKey(OrderTO orderTO) {
		return (OrderTypeEnum.STOP == orderTO.getType() ? (isOrderBuy(orderTO) ? "mobile_sb_cancel_order_stop_buy" : "mobile_sb_cancel_order_stop_sell") :
			(OrderTypeEnum.LIMIT == orderTO.getType() ? (isOrderBuy(orderTO) ? "mobile_sb_cancel_order_limit_buy" : "mobile_sb_cancel_order_limit_sell") : ""));
	}

	/**
	 * A zero size counts as buy, because only negative sizes are sells.
	 */
	private boolean isOrderBuy(OrderTO orderTO) {
		 return LongDecimal.toDouble(orderTO.getSize()) >= 0.0;
	}

	public CharSequence getConfirmationFXString(OrderTO orderTO, CharSequenceBuilder csb) {
		OrderStringBuilderHelper builderHelper = (OrderStringBuilderHelper)getBuilderHelper();
		// The code passed to getOrderTypeString is chosen this way. LIMIT gives 9 if attached,
		// else 5; TRAIL_STOP gives 8 or 5's counterpart 6. STOP gives 7 if attached, else 3 for
		// BID stop type, 4 for ASK and 2 otherwise. Any other type gives 1. For example, an
		// unattached STOP with ASK stop type yields 4.
		csb.append(builderHelper.getOrderTypeString(OrderTypeEnum.LIMIT == orderTO.getType() ? (orderTO.isAttached() ? 9 : 5) : (OrderTypeEnum.TRAIL_STOP == orderTO.getType() ? (orderTO.isAttached() ? 8 : 6) : (OrderTypeEnum.STOP == orderTO.getType() ? (orderTO.isAttached() ? 7 : (orderTO.getStopTypeEnum() == StopTypeEnum.BID ? 3 : (orderTO.getStopTypeEnum() == StopTypeEnum.ASK ? 4 : 2))) : 1)))).append(" ");
		double sizeValue = LongDecimal.toDouble(orderTO.getSize());
		// Same sign rule as isOrderBuy: size 0 prints the buy label.
		if (sizeValue >= 0)
			csb.append(builderHelper.getBuyCapital());
		else
			csb.append(builderHelper.getSellCapital());
		// The shown amount is lot size times absolute size, e.g. lot size 1000 and size -2.5 give
		// 2500; a fractional lot size is kept.
		double lotSize = LongDecimal.toDouble(orderTO.getInstrument().getLotSize());
		int sizePrecision = orderTO.getSizePrecision();
		csb.append(" ")
				.append(QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(lotSize * (Math.abs(sizeValue)), sizePrecision)))
				.append(" ")
				.append(TextUtils.getInstrumentDisplayName(orderTO.getInstrument()))
				.append(" @ ")
				.append(LongDecimal.toString(orderTO.getPrice()));
		return csb.toCharSequence();
	}

	public CharSequence getConfirmationSBString(OrderTO orderTO) {
		double size = LongDecimal.toDouble(orderTO.getSize());
		double lotSize = LongDecimal.toDouble(orderTO.getInstrument().getLotSize());
		int sizePrecision = orderTO.getSizePrecision();
		// Same amount rule as the FX path: lot size times absolute size, formatted to the order's
		// size precision.
		String formattedAmount = QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(lotSize * (Math.abs(size)), sizePrecision));

		// Arguments go in this order: amount, instrument name, price, amount again, account
		// currency code, pip size. The resource text from getLocalLocalizationsValue is passed as
		// the default. For types other than STOP or LIMIT, both key and default are empty.
		return cosmosApplication.getLocalizationService().getFormattedTextWithDefaultForKey(getLocalizationsKey(orderTO), new String[]{
				formattedAmount, TextUtils.getInstrumentDisplayName(orderTO.getInstrument()), LongDecimal.toString(orderTO.getPrice()), formattedAmount,
				cosmosApplication.getAccount().getCurrencyCode(), CosmosUtils.getPipSize(orderTO.getInstrument())}, getLocalLocalizationsValue(orderTO));
	}

	@Override
	public CharSequence getConfirmationString(Object source, CharSequenceBuilder sb) {
		OrderTO orderTO = (OrderTO)source;
		// The supplied builder is used only on the non-spread-bet path; the spread-bet branch
		// ignores it.
		return CosmosUtils.isSBInstrument(orderTO.getInstrument()) ? getConfirmationSBString(orderTO) : getConfirmationFXString(orderTO, sb);
	}
}
