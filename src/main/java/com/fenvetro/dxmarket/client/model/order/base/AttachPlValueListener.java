package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

/**
 * Reports changes of an attached order's P/L and its error to the editor listener.
 */
class AttachPlValueListener implements OrderEntryValueListener {
    private final AttachedOrder order;

    AttachPlValueListener(AttachedOrder order) {
        this.order = order;
    }

    @Override
    public void valueUpdated(long newValue) {
        order.getModel().getOrderEditorListener().plChanged(order);
    }

    @Override
    public void errorUpdated(String newError) {
        order.getModel().getOrderEditorListener().plErrorChanged(order);
    }

    @Override
    public void warningUpdated(String newWarning) {
    }
}
