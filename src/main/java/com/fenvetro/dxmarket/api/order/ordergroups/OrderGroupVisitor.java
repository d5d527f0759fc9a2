package com.fenvetro.dxmarket.api.order.ordergroups;

/**
 * Receives an order group by its type (see OrderGroupTO.visitBy).
 */
public interface OrderGroupVisitor {
    void onSingleGroup(SingleOrderGroupTO group);

    void onIfThenGroup(IfThenOrderGroupTO group);

    void onOcoGroup(OcoOrderGroupTO group);

    void onIfThenOcoGroup(IfThenOcoOrderGroupTO group);
}
