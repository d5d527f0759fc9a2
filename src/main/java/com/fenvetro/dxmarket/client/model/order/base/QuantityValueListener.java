/*
 * Forwards quantity value and error changes of one order to the editor listener of the model it
 * was built with; warnings are dropped.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

/**
 * Reports changes of an order's quantity and its error to the model's editor listener.
 */
class QuantityValueListener implements OrderEntryValueListener {
    private final AbstractOrder order;
    /**
     * Held apart from the order, unlike the other value listeners, which reach the model through
     * their order; both are fixed at construction.
     */
    private final OrderEditorModel model;

    QuantityValueListener(AbstractOrder order, OrderEditorModel model) {
        this.order = order;
        this.model = model;
    }

    @Override
    public void valueUpdated(long newValue) {
        model.getOrderEditorListener().quantityChanged(order);
    }

    @Override
    public void errorUpdated(String newError) {
        model.getOrderEditorListener().quantityErrorChanged(order);
    }

    @Override
    public void warningUpdated(String newWarning) {
    }
}
