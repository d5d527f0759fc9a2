package com.fenvetro.dxmarket.api.editor;

/**
 * Receives what an OrderCancelRequest asks for.
 */
public interface OrderCancelRequestVisitor {
    void cancelAllOrdersRequested();

    void cancelOrderRequested(String orderId);
}
