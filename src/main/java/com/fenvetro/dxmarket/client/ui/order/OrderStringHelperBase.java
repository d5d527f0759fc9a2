/*
 * Supplies the localized words used to build order descriptions, reading each one from string
 * resources through the held Context on every call.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.library.R;

public class OrderStringHelperBase implements OrderStringBuilderHelper {

	private Context context;
	
	public OrderStringHelperBase(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * Lets subclasses read further resources from the same Context.
	 */
	protected Context getContext() {
		return context;
	}

	@Override
	public String getAndString() {
		// Context.getString and getResources().getString return the same text, so the mixed styles
		// in this class do not change results.
		return context.getString(R.string.and);
	}

	@Override
	public String getBuyCapital() {
		return context.getResources().getString(R.string.buy_capital);
	}
	
	@Override
	public String getContingentOrderString() {
		return context.getResources().getString(R.string.cont_order_text);
	}

	@Override
	public String getContingentOrdersString() {
		return context.getResources().getString(R.string.cont_orders_text);
	}
	
	@Override
	public String getLotString() {
		return context.getResources().getString(R.string.lot_text);
	}

	@Override
	public String getOcoPairString() {
		return context.getResources().getString(R.string.cont_oco_pair_text);
	}

	@Override
	public String getOrderTypeString(int type) {
		// Maps numeric order type codes to labels by their resource names. 1 is market; 2, 3 and 4
		// all share the stop label; 5 is limit, 6 trail stop, 7 stop loss, 8 trail stop loss and 9
		// take profit. 10 gives the position context text instead of an order type. Any other
		// value, including 0 or a negative, falls through to the undefined label. For example, 3
		// yields the stop text.
		switch (type) {
		case 1:
			return context.getResources().getString(R.string.order_type_market);
		case 2:
		case 3:
		case 4:
			return context.getResources().getString(R.string.order_type_stop);
		case 5:
			return context.getResources().getString(R.string.order_type_limit);
		case 6:
			return context.getResources().getString(R.string.order_type_trail_stop);
		case 7:
			return context.getResources().getString(R.string.order_type_stop_loss);
		case 8:
			return context.getResources().getString(R.string.order_type_trail_stop_loss);
		case 9:
			return context.getResources().getString(R.string.order_type_take_profit);
		case 10:
			return context.getString(R.string.order_entry_context_position);
		default:
			return context.getString(R.string.order_type_undefined);
		}
	}

	@Override
	public String getPointsString() {
		return context.getString(R.string.order_offset_points);
	}

	@Override
	public String getSellCapital() {
		return context.getResources().getString(R.string.sell_capital);
	}

	@Override
	public String getWithProtectionString() {
		return context.getString(R.string.order_with_protection);
	}

	@Override
	public String getParentString() {
		return context.getResources().getString(R.string.order_parent_text);
	}
	
}
