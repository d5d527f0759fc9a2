/*
 * Formats amounts for display: LongDecimal values into a currency pattern that holds a placeholder
 * token, doubles into plain strings, and a pattern with the token removed into a symbol.
 */
package com.fenvetro.dxmobile.markets.model.util;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.mobtr.api.LongDecimal;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * This class contains helper methods to easily work with prices.
 */
public class PriceUtils {

	public static String formatCurrency(long value, String currencyFormatPattern) {
		// Infinite and NaN values render as a single em dash character.
		if (LongDecimal.isInfinite(value) || LongDecimal.isNaN(value))
			return new String(new char[] {0x2014});

		boolean isNegative = value < 0;
		value = LongDecimal.abs(value);

		// The US number format groups thousands with commas and keeps up to three fraction digits,
		// so 1234.5 gives "1,234.5".
		String pattern = NumberFormat.getNumberInstance(Locale.US).format(LongDecimal.toDouble(value));

		int prefixPos = currencyFormatPattern.indexOf("%priceValue%");
		if (prefixPos < 0)
			return pattern;

		// 12 is the length of the placeholder; with "$%priceValue%" and -1234.5, the result is
		// "-$1,234.5".
		return (isNegative ? "-" : "") + currencyFormatPattern.substring(0, prefixPos) + pattern + currencyFormatPattern.substring(prefixPos + 12);
	}

	public static String formatNumberToString(double value,int decimals) {
		DecimalFormat df =new DecimalFormat("0",DecimalFormatSymbols.getInstance(Locale.ENGLISH));
		// There is no grouping and no trailing zeros; 2.5 with 0 decimals gives "2" under the
		// default half-even rounding.
		df.setMaximumFractionDigits(decimals);

		return df.format(value);
	}

	public static String getCurrencySymbol(AccountTO account) {
		String base = account.getCurrencyFormatPattern();
		int prefixPos = base.indexOf("%priceValue%");
		if (prefixPos < 0)
			return "";
		// "$%priceValue%" yields "$", and "%priceValue% EUR" yields " EUR" with its leading space
		// kept.
		return base.substring(0, prefixPos) + base.substring(prefixPos + "%priceValue%".length());
	}

}
