package com.fenvetro.dxmarket.client.model.order.base.value;

/**
 * Builds the error text shown for an order entry value that breaks a bound or the minimal
 * increment; the text given is the bound as the rule checker reports it.
 */
public interface ErrorBuilder {

    String buildErrorWithBounds(OrderEntryValue value, String bounds);

    String buildErrorWithMinIncrement(OrderEntryValue value, String increment);
}
