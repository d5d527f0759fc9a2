/*
 * Static helpers for showing positions and their attached orders. Side text and colour come from
 * the sign of the quantity, profit colours come from LongDecimal comparisons, and the price change
 * is a percentage of the position price. That percentage drives the text, colour and bold weight
 * of a change view.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

public class PositionUtils {

	public static final int CHANGE_PRICE_PERCENTAGE_WARNING_VALUE = 10;

	/**
	 * The code must match exactly and the account id must be equal, but the symbol is compared
	 * ignoring case.
	 */
	public static boolean equals(PositionTO position, int accountId, String code, String symbol) {

		return position.getCode().equals(code) && position.getInstrument().getSymbol().equalsIgnoreCase(symbol) &&
				position.getAccountId() == accountId;
	}

	public static boolean equals(PositionTO newPosition, PositionTO oldPosition) {
		return equals(newPosition, oldPosition.getAccountId(), oldPosition.getCode(), oldPosition.getInstrument().getSymbol());

	}

	public static void formatOrder(OrderTO order, PriceTextHelper priceFormatter, TextView valueView) {

		formatOrder(order, priceFormatter, valueView, false);
	}

	/**
	 * The size text ends in "@ " when dropAt is true and "@" otherwise, e.g. "5@ " or "5@", and it
	 * is shown before the price.
	 */
	public static void formatOrder(OrderTO order, PriceTextHelper priceFormatter, TextView valueView, boolean dropAt) {

		formatOrder(order, priceFormatter, valueView, order.formatSize(order.getSize()) + (dropAt ? "@ " : "@"));
	}

	public static void formatOrder(OrderTO order, PriceTextHelper priceHelper, TextView valueView, String orderSize) {
		if (order.equals(OrderTO.EMPTY)) {
			valueView.setText("");
			return;
		}


        priceHelper.updatePrice(valueView, order.getInstrument(), orderSize, order.getPrice(), OrderUtils.getOrderPriceSuffix(order));
		return;
	}

	/**
	 * For example, a current price of 110 and a position price of 100 give (110 - 100) / 100 * 100
	 * = 10.0. A position price of zero, or either price being NaN, gives 0 instead of dividing.
	 */
	public static double getChangePricePercentage(PositionTO position) {
		double currentPrice = LongDecimal.toDouble(position.getCurrentPrice());
		double lastPrice = LongDecimal.toDouble(position.getPrice());

		if (lastPrice == 0 || Double.isNaN(lastPrice) || Double.isNaN(currentPrice)) {
			return 0;
		} else {
			double changePrice = currentPrice - lastPrice;
			double changePricePercentage = (changePrice / lastPrice) * 100;
			return changePricePercentage;
		}
	}

	public static String getDescriptionString(Context context,
			PositionTO position) {
		return getSideString(context, position) + " " + position.formatQuantity(position.getQuantity());
	}

	/**
	 * A value that compares below the LongDecimal 1 gets red, and every other value gets green.
	 */
	public static int getFplColor(Context context, long dayFpl) {
		return LongDecimal.compare(dayFpl, 1) < 0 ? context
				.getResources().getColor(
						R.color.quote_item_view_holder_red) : context
				.getResources().getColor(
						R.color.quote_item_view_holder_green);
	}

	/**
	 * A quantity of zero counts as long and gets green.
	 */
	public static int getSideColor(Context context, PositionTO position) {
		return LongDecimal.toDouble(position.getQuantity()) < 0 ? context
				.getResources().getColor(
						R.color.quote_item_view_holder_red) : context
				.getResources().getColor(
						R.color.quote_item_view_holder_green);
	}

	public static String getSideString(Context context, PositionTO position) {
		return context
				.getResources()
				.getString(
                        LongDecimal.toDouble(position.getQuantity()) < 0 ? R.string.short_capital
                        : R.string.long_capital);
	}

	/**
	 * Only a compare result of exactly 1 gives green and exactly -1 gives red; any other result,
	 * including 0, falls to gray.
	 */
	public static int newFplColor(Context context, long fpl) {
		int compareToZero = LongDecimal.compare(fpl, 1L);
        switch (compareToZero) {
            case 1:
                return context.getResources().getColor(
                        R.color.quote_item_view_holder_green);
            case -1:
                return context.getResources().getColor(
                        R.color.quote_item_view_holder_red);
            default:
                return context.getResources().getColor(
                        R.color.quote_item_view_holder_gray);
        }
	}

	private static int resolveChangePricePercentageTextColor(double changePricePercentage, Context context) {
		if (changePricePercentage > 0) {
			return context.getResources().getColor(R.color.change_quantity_green);
		} else if (changePricePercentage < 0) {
			return context.getResources().getColor(R.color.change_quantity_red);
		} else {
			return context.getResources().getColor(R.color.change_quantity_gray);
		}
	}

	private static Typeface resolveTypeface(double changePricePercentage) {
		// The test is strict, so a change of exactly 10% stays in the normal typeface and 10.01%
		// turns bold.
		if (Math.abs(changePricePercentage) > CHANGE_PRICE_PERCENTAGE_WARNING_VALUE) {
			return Typeface.DEFAULT_BOLD;
		} else {
			return Typeface.DEFAULT;
		}
	}

    /**
     * The long or short side is taken from the ch argument rather than from the position's
     * quantity. Only the shown amount comes from the position, and both views get the same red or
     * green.
     */
    public static void updatePositionAmountViews(Context context, TextView positionGroup, TextView positionAmount, PositionTO position, double ch) {
        boolean isShortPosition = ch < 0;
        positionGroup.setText(isShortPosition ? R.string.short_capital : R.string.long_capital);
        positionAmount.setText(position.formatQuantity(position.getQuantity()));
        int textColor = isShortPosition ? context.getResources().getColor(R.color.fpl_red) : context.getResources().getColor(R.color.fpl_green);
        positionGroup.setTextColor(textColor);
        positionAmount.setTextColor(textColor);
    }

	public static void updateView(TextView view, PositionTO position) {
		Context context = view.getContext();
		double changePricePercentage = getChangePricePercentage(position);
		// Formatted with the default locale, so 10.0 becomes "10.00%" with the locale's decimal
		// separator.
		String changePricePercentageFormatted = String.format("%.2f", changePricePercentage) + "%";

		view.setText(changePricePercentageFormatted);
		view.setTextColor(resolveChangePricePercentageTextColor(changePricePercentage, context));
		view.setTypeface(resolveTypeface(changePricePercentage));
	}

}
