package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

/**
 * Reports changes of a stop order's trail value and its error to the editor listener.
 */
class TrailValueListener implements OrderEntryValueListener {
    private final StopOrder order;

    TrailValueListener(StopOrder order) {
        this.order = order;
    }

    @Override
    public void valueUpdated(long newValue) {
        order.getModel().getOrderEditorListener().trailValueChanged(order);
    }

    @Override
    public void errorUpdated(String newError) {
        order.getModel().getOrderEditorListener().trailValueErrorChanged(order);
    }

    @Override
    public void warningUpdated(String newWarning) {
    }
}
