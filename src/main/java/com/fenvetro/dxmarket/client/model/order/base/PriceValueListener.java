package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

/**
 * Reports changes of an order's price, its error and its warning to the editor listener.
 */
class PriceValueListener implements OrderEntryValueListener {
    private final PriceOrder order;

    PriceValueListener(PriceOrder order) {
        this.order = order;
    }

    @Override
    public void valueUpdated(long newValue) {
        // The order hears of price changes not typed by the user too (defaults, dependent values),
        // so attached orders keep the current parent price.
        order.onPriceUpdated(false);
        order.getModel().getOrderEditorListener().priceChanged(order);
    }

    @Override
    public void errorUpdated(String newError) {
        order.getModel().getOrderEditorListener().priceErrorChanged(order);
    }

    @Override
    public void warningUpdated(String newWarning) {
        order.getModel().getOrderEditorListener().priceWarningChanged(order);
    }
}
