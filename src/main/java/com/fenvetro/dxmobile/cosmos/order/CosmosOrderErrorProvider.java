/*
 * Supplies the error messages shown while editing an order, read from Android string resources,
 * and overrides the base provider's price-related messages. Each method picks a long or a short
 * message from its extended flag. Take-profit and stop-loss share one short message between their
 * attach and protect forms, so only the extended text tells the two apart.
 */
package com.fenvetro.dxmobile.cosmos.order;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.order.BaseOrderErrorStringProvider;

import app.resources.StringResourceIds;

public class CosmosOrderErrorProvider extends BaseOrderErrorStringProvider {

	public CosmosOrderErrorProvider(Context context) {
        super(context);
    }

	@Override
	public String priceError(boolean extended) {
		if (extended) {
			// Only the extended price error falls back to the base provider; the short form is
			// replaced here.
			return super.priceError(true);
		} else {
			return getContext().getString(StringResourceIds.oe_error_price_error_short);
		}
	}

	@Override
	public String attachTakeProfitPriceError(boolean extended) {
		if (extended) {
			return getContext().getString(StringResourceIds.oe_error_take_profit_attach_price);
		} else {
			// The same short take-profit message is returned by protectTakeProfitPriceError.
			return getContext().getString(StringResourceIds.oe_error_take_profit_short);
		}
	}

	@Override
	public String attachStopLossPriceError(boolean extended) {
		if (extended) {
			return getContext().getString(StringResourceIds.oe_error_stop_loss_attach_price);
		} else {
			return getContext().getString(StringResourceIds.oe_error_stop_loss_short);
		}
	}

	@Override
	public String protectTakeProfitPriceError(boolean extended) {
		if (extended) {
			return getContext().getString(StringResourceIds.oe_error_take_profit_protect_price);
		} else {
			return getContext().getString(StringResourceIds.oe_error_take_profit_short);
		}
	}

	@Override
	public String protectStopLossPriceError(boolean extended) {
		if (extended) {
			return getContext().getString(StringResourceIds.oe_error_stop_loss_protect_price);
		} else {
			// The same short stop-loss message is returned by attachStopLossPriceError.
			return getContext().getString(StringResourceIds.oe_error_stop_loss_short);
		}
	}

}
