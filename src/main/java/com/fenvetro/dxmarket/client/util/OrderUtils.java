/*
 * Static helpers that turn an order into display text and colours. Type names and status names
 * come from objects held by the application's vendor factory, while side text and colour depend
 * only on the sign of the order size. Prices are written into a TextView through a
 * PriceTextHelper, with an extra suffix for trailing stops.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.order.OrderViewHelperExtended;
import com.fenvetro.dxmarket.client.ui.order.editor.base.OrderTypeNameProvider;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class OrderUtils {

	/**
	 * Casts the application context, so every helper that reaches the vendor factory needs an
	 * application of type DXMarketApplication; any other application class throws
	 * ClassCastException.
	 */
	private static DXMarketApplication getApp(Context context) {
		return ((DXMarketApplication) context.getApplicationContext());
	}

	public static String getNameForType(Context ctx, OrderTO order) {
		return getProvider(ctx).getName(ctx, order);
	}

	/**
	 * A NaN price gets no suffix even for a trailing stop. Otherwise only TRAIL_STOP orders get
	 * "T", and every other type gets null.
	 */
	public static String getOrderPriceSuffix(OrderTO order) {
        if (LongDecimal.isNaN(order.getPrice())) {
            return null;

        }

		if (order.getType().equals(OrderTypeEnum.TRAIL_STOP)) {
            return "T";

		} else {
			return null;
		}
	}

    /**
     * A size of exactly zero counts as a buy and gets the green colour, the same as a positive
     * size.
     */
    public static int getOrderSideColor(Context context, OrderTO order) {
        return LongDecimal.toDouble(order.getSize()) >= 0 ? context
                .getResources().getColor(R.color.quote_item_view_holder_green)
                : context.getResources().getColor(
                R.color.quote_item_view_holder_red);
    }

    public static String getOrderSideString(Context context, OrderTO order) {
        return LongDecimal.toDouble(order.getSize()) >= 0 ? context
                .getResources().getString(R.string.buy_capital) : context
                .getResources().getString(R.string.sell_capital);

    }

	private static OrderViewHelperExtended getOrderViewHelper(Context context) {
		return getApp(context).getVendorFactory().getOrderViewHelper();
	}

	private static OrderTypeNameProvider getProvider(Context ctx) {
		return getApp(ctx).getVendorFactory().getOrderTypeNameProvider();
	}

	public static String getShortNameForType(Context ctx, OrderTO order) {
		return getProvider(ctx).getShortName(ctx, order);
	}

	/**
	 * OrderTO.EMPTY stands for "nothing selected" and gives the plain list title. Any other order
	 * fills the format string with its id and the status name from the vendor's order view helper.
	 */
	public static String getWidgetTitle(Context context, OrderTO selectedOrder) {
		if (OrderTO.EMPTY.equals(selectedOrder)) {
			return context.getString(R.string.widget_orders);

		}

		return context.getString(R.string.widget_order,
				selectedOrder.getOrderId(), getOrderViewHelper(context)
						.getNameForStatus(context, selectedOrder.getStatus()));
	}

    public static void formatAttachedOrder(OrderTO order, PriceTextHelper priceHelper, TextView targetView, InstrumentTO instrument) {
        formatAttachedOrder(order, priceHelper, targetView, instrument, "");
    }

    /**
     * Passes null where PositionUtils.formatOrder passes the size text, so only the price and its
     * suffix are shown. An EMPTY order writes emptyValue instead, which the four-argument overload
     * sets to "".
     */
    public static void formatAttachedOrder(OrderTO order, PriceTextHelper priceHelper, TextView targetView, InstrumentTO instrument, String emptyValue) {
        if (order.equals(OrderTO.EMPTY)) {
            targetView.setText(emptyValue);
            return;
        }

        priceHelper.updatePrice(targetView, instrument, null, order.getPrice(), OrderUtils.getOrderPriceSuffix(order));

    }

    /**
     * A time of 0 is treated as unset and shown as an em dash.
     */
    public static CharSequence formatTime(Context context, long timeInMs) {
        if (timeInMs == 0) {
            return "\u2014";
        }

        // The formatter is built on each call and uses the device's default locale and time zone.
        DateFormat df = new SimpleDateFormat("dd.MM HH:mm");
        SpannableString spannableString = new SpannableString(df.format(timeInMs));
        // With the pattern above the first five characters are the date, e.g. "05.03" in "05.03
        // 14:30". They get the label colour, and the rest, from the space onwards, gets the
        // default text colour.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.label_text)), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.default_text_color)), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    public static String getOrderSideString(Context context, boolean isBuy) {
        return context
                .getResources().getString(isBuy ? R.string.buy_capital : R.string.sell_capital);

    }

}
