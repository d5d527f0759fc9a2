package com.fenvetro.dxmarket.client.model.order.base.i18n;

/**
 * Turns the bound and increment texts of the order rule checkers ("&gt;= 1.2345") into localized error texts.
 */
public interface ValueParser {

    String parseOffsetBound(String offsetBound, OrderErrorStringProvider provider, int quoteCurrencyPrecision, int majorScale);

    PriceBoundsParseResult parsePriceBound(String priceBounds, OrderErrorStringProvider provider, int quoteCurrencyPrecision, int majorScale);

    String parseQuantityBound(String quantityDistance, OrderErrorStringProvider provider);

    String parseQuantityBound(String quantityDistance, OrderErrorStringProvider provider, long lotSize);

    String parseIncrement(String increment, long pipsInPoint);
}
