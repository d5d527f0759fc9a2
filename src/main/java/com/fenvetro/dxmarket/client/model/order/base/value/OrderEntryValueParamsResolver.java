package com.fenvetro.dxmarket.client.model.order.base.value;

/**
 * Gives an order entry value the other values of its order that its rule checkers take as params
 * (parent price, offset, price, P/L, quantity), and the builder of its error texts.
 */
public interface OrderEntryValueParamsResolver {

    ErrorBuilder resolveErrorBuilder();

    long resolveOffset();

    long resolveParentPrice();

    long resolvePl();

    long resolvePrice();

    long resolveQuantity();
}
