package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO;

/**
 * The state of the order being edited in an OrderEditorModel: its type and side, the request and
 * template built from it, and its validation against the server's details.
 */
public interface OrderData {

    /**
     * Stops the order's values from driving each other (quantity to margin, price to P/L...).
     */
    void disableDependencies();

    int getOrderType();

    boolean isBuy();

    void makeValidationRequest(OrderEditorRequest request);

    /**
     * Carries over what the user already set in the order this one replaces (null when none).
     */
    void retainPreviousOrderState(OrderData order);

    OrderTemplateTO toTemplate(boolean readOnly);

    void updateWith(OrderValidationDetailsTO details);

    boolean validate();
}
