/*
 * Builds the notification text for one order event and the notification that came with it.
 * writeMessage picks one of four layouts: for a filled position-open event, either the SB
 * confirmation template or a direction, quantity, units and symbol line; for a filled
 * position-close event on an SB instrument, the SB close template; otherwise the default line.
 * writeTitle writes only for position-open events. The protected write methods are hooks that
 * subclasses override, as FilledOrderEventBuilder does to add an insurance line.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order;

import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageBuilder;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventStringProvider;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.StringResourceIds;

public class DefaultOrderEventBuilder implements EventMessageBuilder {

	protected final OrderEventTO event;

	protected final EventStringProvider provider;

	protected NotificationEventTO notificationEvent;

	private CosmosApplication cosmosApplication;

	public DefaultOrderEventBuilder(CosmosApplication cosmosApplication, OrderEventTO event, NotificationEventTO notificationEvent, EventStringProvider provider) {
		this.cosmosApplication = cosmosApplication;
		this.event = event;
		this.notificationEvent = notificationEvent;
		this.provider = provider;
	}

	/**
	 * Reads the current account from the application, so an account must be loaded when a message
	 * is built.
	 */
	private String getAccountCurrencyName() {
		return cosmosApplication.getAccount().getCurrencyCode();
	}

	private String getInstrumentDisplayName() {
		return TextUtils.getInstrumentDisplayName(event.getOrder().getInstrument());
	}

	private String getPositionCode() {
		return event.getOrder().getPositionCode();
	}

	/**
	 * The order price is stored as a LongDecimal long and converted straight to text.
	 */
	private String getPrice() {
		return LongDecimal.toString(event.getOrder().getPrice());
	}

	private String getQuantity() {
		// The lot size is used with its fractional part, so a lot size below 1 scales the quantity
		// down. Example: size -2.5 with lot size 1000 gives 2500, formatted to the order's size
		// precision.
		double lotSize = LongDecimal.toDouble(event.getOrder().getInstrument().getLotSize());
		// The absolute value drops the sign, so only writeDirection and the template keys show buy
		// or sell.
		double size = LongDecimal.toDouble(LongDecimal.abs(event.getOrder().getSize()));
		int sizePrecision = event.getOrder().getSizePrecision();
		String quantity = PriceUtils.formatNumberToString(size * lotSize, sizePrecision);
		return QuantityFormatter.formatQuantity(quantity);
	}

	/**
	 * Both checks need a filled order event; a close or open action on any other event type falls
	 * through to writeDefault.
	 */
	private boolean isPositionCloseEvent() {
		return notificationEvent.getAction().ordinal() == NotificationEventEnum.POSITION_CLOSE_EVENT.ordinal()
				&& EventTypeEnum.FILLED_ORDER_EVENT.ordinal() == event.getEventType().ordinal();
	}

	private boolean isPositionOpenedEvent() {
		return notificationEvent.getAction().ordinal() == NotificationEventEnum.POSITION_OPEN_EVENT.ordinal()
				&& EventTypeEnum.FILLED_ORDER_EVENT.ordinal() == event.getEventType().ordinal();
	}

	/**
	 * A positive size picks the buy key and text; zero or negative picks sell. The localization
	 * service looks up the key and falls back to the resource string, filling it with the seven
	 * parameters, where the quantity appears twice.
	 */
	private void prepareCloseSBInstrumentMessage(CharSequenceBuilder builder) {
		String key = event.getOrder().getSize() > 0 ? "mobile_sb_order_confirmation_buy" : "mobile_sb_order_confirmation_sell";
		String defaultMessage = event.getOrder().getSize() > 0 ? cosmosApplication.getString(StringResourceIds.mobile_sb_order_confirmation_buy)
				: cosmosApplication.getString(StringResourceIds.mobile_sb_order_confirmation_sell);
		String[] params = { getQuantity(), getInstrumentDisplayName(), getPrice(), getQuantity(), getAccountCurrencyName(),
				CosmosUtils.getPipSize(event.getOrder().getInstrument()), getPositionCode() };
		builder.append(cosmosApplication.getLocalizationService().getFormattedTextWithDefaultForKey(key, params, defaultMessage));
	}

	/**
	 * Same key and fallback scheme as the close template, but with five parameters and no position
	 * code.
	 */
	private void prepareOpenSBInstrumentMessage(CharSequenceBuilder builder) {
		String key = event.getOrder().getSize() > 0 ? "position_confirmation_sb_buy" : "position_confirmation_sb_sell";
		String defaultMessage = event.getOrder().getSize() > 0 ? cosmosApplication.getString(StringResourceIds.position_confirmation_sb_buy)
				: cosmosApplication.getString(StringResourceIds.position_confirmation_sb_sell);
		String[] params = { getQuantity(), getInstrumentDisplayName(), getPrice(), getAccountCurrencyName(), CosmosUtils.getPipSize(event.getOrder().getInstrument()) };
		builder.append(cosmosApplication.getLocalizationService().getFormattedTextWithDefaultForKey(key, params, defaultMessage));
	}

	protected void at(CharSequenceBuilder builder) {
		builder.append(" @ ");
	}

	protected void colon(CharSequenceBuilder builder) {
		builder.append(": ");
	}

	protected void space(CharSequenceBuilder builder) {
		builder.append(" ");
	}

	/**
	 * Produces "<event> <direction> <quantity> <symbol>[ @ <price>] <order type>: <position
	 * code>".
	 */
	protected void writeDefault(CharSequenceBuilder builder) {
		writeEventType(builder);
		space(builder);
		writeDirection(builder);
		space(builder);
		writeQuantity(builder);
		space(builder);
		writeSymbol(builder);
		// && binds tighter than ||, so the price is shown for a non-market order that was not
		// rejected, or for any filled event. Example: rejected limit order, no price; placed
		// market order, no price; filled market order, price shown.
		if (!event.getOrder().getType().equals(OrderTypeEnum.MARKET)
				&& !event.getEventType().equals(EventTypeEnum.REJECTED_ORDER_EVENT)
				|| event.getEventType().equals(EventTypeEnum.FILLED_ORDER_EVENT)) {
			at(builder);
			writePrice(builder);
		}
		space(builder);
		writeOrderType(builder);
		colon(builder);
		writePositionCode(builder);
	}

	/**
	 * A size of exactly zero is written as sell.
	 */
	protected void writeDirection(CharSequenceBuilder builder) {
		builder.append(event.getOrder().getSize() > 0 ? provider.getOrderBuy() : provider.getOrderSell());
	}

	protected void writeEventType(CharSequenceBuilder builder) {
		builder.append(provider.getEventType(event.getEventType()));
	}

	@Override
	public void writeMessage(CharSequenceBuilder builder) {
		// The open check runs first; the SB check only picks the template inside each branch.
		if (isPositionOpenedEvent()) {
			if (CosmosUtils.isSBInstrument(event.getOrder().getInstrument())) {
				prepareOpenSBInstrumentMessage(builder);
			} else {
				writeOpenPositionText(builder);
			}
		} else if (isPositionCloseEvent() && CosmosUtils.isSBInstrument(event.getOrder().getInstrument())) {
			prepareCloseSBInstrumentMessage(builder);
		} else {
			writeDefault(builder);
		}
	}

	/**
	 * No event type, order type or position code here, only units after the quantity. Reached only
	 * for filled events, so the price condition below always holds on this path.
	 */
	protected void writeOpenPositionText(CharSequenceBuilder builder) {
		writeDirection(builder);
		space(builder);
		writeQuantity(builder);
		space(builder);
		writeUnits(builder);
		space(builder);
		writeSymbol(builder);
		if (!event.getOrder().getType().equals(OrderTypeEnum.MARKET)
				&& !event.getEventType().equals(EventTypeEnum.REJECTED_ORDER_EVENT)
				|| event.getEventType().equals(EventTypeEnum.FILLED_ORDER_EVENT)) {
			at(builder);
			writePrice(builder);
		}
	}

	protected void writeOrderType(CharSequenceBuilder builder) {
		builder.append(provider.getOrderType(event.getOrder()));
	}

	protected void writePositionCode(CharSequenceBuilder builder) {
		builder.append(getPositionCode());
	}

	protected void writePrice(CharSequenceBuilder builder) {
		builder.append(getPrice());
	}

	protected void writeQuantity(CharSequenceBuilder builder) {
		builder.append(getQuantity());
	}

	protected void writeSymbol(CharSequenceBuilder builder) {
		builder.append(getInstrumentDisplayName());
	}

	/**
	 * Appends nothing unless the event is a filled position-open, so other titles stay empty.
	 */
	@Override
	public void writeTitle(CharSequenceBuilder builder) {
		if (isPositionOpenedEvent()) {
			builder.append(provider.getPopupTitle(notificationEvent.getAction()));
		}
	}

	protected void writeUnits(CharSequenceBuilder builder) {
		builder.append(provider.getUnits());
	}

}
