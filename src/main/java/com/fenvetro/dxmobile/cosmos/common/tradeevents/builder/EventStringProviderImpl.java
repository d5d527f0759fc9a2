/*
 * Supplies localized text for trade-event messages, reading every string from the app's resources
 * through the held Context. Event types and notification actions are matched by ordinal: four
 * order event types and the position-open action each get their own text, and anything else falls
 * back to a generic or empty value. The message builders call it for event names, buy and sell
 * words, order type names, titles, units and trade-guard lines.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder;

import android.content.Context;

import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.library.R;

public class EventStringProviderImpl implements EventStringProvider {

	/**
	 * Used for every lookup, so it must stay usable for as long as this provider is used.
	 */
	Context context;

	public EventStringProviderImpl(Context context) {
		this.context = context;
	}

	/**
	 * Each order event type is matched by ordinal; any other type gets event_unknown. A null type
	 * throws on ordinal().
	 */
	@Override
	public CharSequence getEventType(EventTypeEnum type) {
		if (type.ordinal() == EventTypeEnum.CANCELLED_ORDER_EVENT.ordinal()) {
			return context.getString(R.string.event_order_canceled);
		} else if (type.ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()) {
			return context.getString(R.string.event_order_rejected);
		} else if (type.ordinal() == EventTypeEnum.FILLED_ORDER_EVENT.ordinal()) {
			return context.getString(R.string.event_order_filled);
		} else if (type.ordinal() == EventTypeEnum.PLACED_ORDER_EVENT.ordinal()) {
			return context.getString(R.string.event_order_placed);
		} else {
			return context.getString(R.string.event_unknown);
		}
	}

	@Override
	public CharSequence getOrderBuy() {
		return context.getResources().getString(R.string.bought);
	}

	@Override
	public CharSequence getOrderSell() {
		return context.getResources().getString(R.string.sold);
	}

	/**
	 * The order type name comes from OrderUtils, which needs both the context and the whole order.
	 */
	@Override
	public CharSequence getOrderType(OrderTO order) {
		return OrderUtils.getNameForType(context, order);
	}

	/**
	 * Only POSITION_OPEN_EVENT gets a title; every other action gives an empty string.
	 * DefaultOrderEventBuilder.writeTitle calls this only for position-open events.
	 */
	@Override
	public CharSequence getPopupTitle(NotificationEventEnum action) {
		if (action.ordinal() == NotificationEventEnum.POSITION_OPEN_EVENT.ordinal()) {
			return context.getResources().getString(R.string.position_opened);
		} else {
			return "";
		}
	}

	/**
	 * This and the next four trade-guard texts are picked by FilledOrderEventBuilder from the
	 * order's insurance status.
	 */
	@Override
	public CharSequence getTradeGuardCloseExpired() {
		return context.getResources().getString(R.string.closed_position_trade_guard_expire);
	}

	@Override
	public CharSequence getTradeGuardCloseWithLoss() {
		return context.getResources().getString(R.string.closed_position_trade_guard_apply);
	}

	@Override
	public CharSequence getTradeGuardCloseWithProfit() {
		return context.getResources().getString(R.string.closed_position_trade_guard_profit);
	}

	@Override
	public CharSequence getTradeGuardOpen() {
		return context.getResources().getString(R.string.position_filled_trade_guard_applied);
	}

	@Override
	public CharSequence getTradeGuardOpenError() {
		return context.getResources().getString(R.string.position_filled_trade_guard_rejected);
	}

	/**
	 * Appended after the quantity in the open-position line.
	 */
	@Override
	public CharSequence getUnits() {
		return context.getResources().getString(R.string.units);
	}

}
