package com.fenvetro.dxmarket.client.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

import org.junit.Test;

/**
 * How prices, pips, amounts and quantities are written on the quote, account and order texts.
 */
public class PriceFormattingTest {

    private static String[] split(double price, int decimals, int pipScale) {
        return com.fenvetro.dxmarket.client.util.PriceUtils.split(LongDecimal.compose(price, decimals, decimals), pipScale);
    }

    @Test
    public void quoteSplitsAroundItsPips() {
        // The two digits ending at the pip decimal stand out: EUR/USD 1.23456 with pips at 4.
        assertArrayEquals(new String[] {"1.23", "45", "6"}, split(1.23456, 5, 4));
        assertArrayEquals(new String[] {"110.", "12", "3"}, split(110.123, 3, 2));
        // Pips at the first decimal take the point into the middle; at 0 the last two whole digits.
        assertArrayEquals(new String[] {"123", "4.5", ""}, split(1234.5, 1, 1));
        assertArrayEquals(new String[] {"12", "34", ".5"}, split(1234.5, 1, 0));
        assertArrayEquals(new String[] {"", "5", ".5"}, split(5.5, 1, 0));
        // One decimal short of the pip scale: the last digit alone.
        assertArrayEquals(new String[] {"1.234", "5", ""}, split(1.2345, 4, 5));
        assertArrayEquals(new String[] {"N/A", "", ""}, com.fenvetro.dxmarket.client.util.PriceUtils.split(LongDecimal.NaN, 4));
    }

    @Test
    public void amountsFollowTheAccountsCurrencyPattern() {
        long amount = LongDecimal.compose(-1234567.5);
        assertEquals("-$1,234,567.50", ValueFormatUtils.formatCurrency(amount, "$%priceValue%", ','));
        assertEquals("-1 234 567.50 €", ValueFormatUtils.formatCurrency(amount, "%priceValue% €", ' '));
        assertEquals("1,234,567.50", ValueFormatUtils.formatCurrency(amount, "USD", ','));
        assertEquals("\u2014", ValueFormatUtils.formatCurrency(LongDecimal.POSITIVE_INFINITY, "$%priceValue%", ','));
        assertEquals("0.05", ValueFormatUtils.formatLongAsDouble(LongDecimal.compose(0.05), 2, ','));
        assertEquals("1,000.00", ValueFormatUtils.formatLongAsDouble(LongDecimal.compose(999.999), 2, ','));
        assertEquals("-$1,234.5", PriceUtils.formatCurrency(LongDecimal.compose(-1234.5), "$%priceValue%"));
    }

    @Test
    public void aMarginCallsDifferenceWithAnUnsetAmountIsADash() {
        AccountTO account = new AccountTO();
        assertEquals("\u2014", account.getCurrencyDiff(LongDecimal.NaN, LongDecimal.compose(100.0)));
        assertEquals("\u2014", account.getCurrencyDiff(LongDecimal.compose(150.0), LongDecimal.NaN));
    }

    @Test
    public void quantitiesGroupTheirThousands() {
        assertEquals("2,500", QuantityFormatter.formatQuantity("2500"));
        assertEquals("-1,234,567.25", QuantityFormatter.formatQuantity("-1234567.25"));
        assertEquals("999", QuantityFormatter.formatQuantity("999"));
        assertEquals("N/A", QuantityFormatter.formatQuantity("N/A"));
        // As order and position texts write a size: lots times the lot size, at the size precision.
        assertEquals("50,000", QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(0.5 * 100000, 2)));
        assertEquals("1,234.57", QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(1234.5678, 2)));
    }
}
