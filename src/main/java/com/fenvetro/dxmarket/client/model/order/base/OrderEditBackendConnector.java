package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;

/**
 * Where an order's validation comes from: rules the client checks itself, or values the server
 * computes. It fills the validation request, applies the server's details and validates the
 * order.
 */
public interface OrderEditBackendConnector {

    void init();

    OrderEditorRequest prepareRequest(OrderEditorRequest request);

    void update();

    boolean validate();
}
