/*
 * Forwards every value update of a price order's entry to the editor listener as a margin change;
 * error and warning updates are ignored.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

public class MarginValueListener implements OrderEntryValueListener {
    private PriceOrder priceOrder;

    public MarginValueListener(PriceOrder priceOrder) {
        this.priceOrder = priceOrder;
    }

    @Override
    public void valueUpdated(long newValue) {
        // The new value itself is not passed on; only the order is.
        priceOrder.getModel().getOrderEditorListener().marginChanged(priceOrder);
    }

    @Override
    public void errorUpdated(String newError) {
    }

    @Override
    public void warningUpdated(String newError) {
    }
}
