/*
 * Visitor over order editor responses that keeps only the validation details, ignoring error and
 * issue responses. getDetails returns null until a validation response is visited, and each later
 * one replaces the previous.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponseVisitor;
import com.fenvetro.dxmarket.api.editor.OrderIssueDetailsTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;

public class ValidationDetailsExtractor implements OrderEditorResponseVisitor {

    private OrderValidationDetailsTO details;

    public OrderValidationDetailsTO getDetails() {
        return details;
    }

    @Override
    public void onErrorResponse(ErrorTO error) {
        // Do nothing
    }

    @Override
    public void onIssueResponse(OrderIssueDetailsTO issue) {
        // Do nothing
    }

    @Override
    public void onValidationResponse(OrderValidationDetailsTO response) {
        this.details = response;
    }
}
