package com.fenvetro.utils;

/**
 * Writes an amount (a LongDecimal) in an account's currency format, e.g. "$1,234.5".
 */
public interface CurrencyFormatter {

    String formatCurrency(long value);
}
