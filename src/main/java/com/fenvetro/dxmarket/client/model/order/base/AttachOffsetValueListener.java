/*
 * Forwards offset value and error changes of one attached order to the editor listener, passing
 * that order; warnings are dropped.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

/**
 * Reports changes of an attached order's offset and its error to the editor listener.
 */
class AttachOffsetValueListener implements OrderEntryValueListener {
    private final AttachedOrder order;

    AttachOffsetValueListener(AttachedOrder order) {
        this.order = order;
    }

    @Override
    public void valueUpdated(long newValue) {
        // The listener is fetched from the model on every call, so if the model's listener
        // changes, later updates reach the new one.
        order.getModel().getOrderEditorListener().attachOffsetChanged(order);
    }

    @Override
    public void errorUpdated(String newError) {
        order.getModel().getOrderEditorListener().attachOffsetErrorChanged(order);
    }

    @Override
    public void warningUpdated(String newWarning) {
    }
}
