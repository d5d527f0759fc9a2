package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.ErrorTO;

/**
 * Receives the first non-empty part of an OrderEditorResponse.
 */
public interface OrderEditorResponseVisitor {
    void onValidationResponse(OrderValidationDetailsTO details);

    void onIssueResponse(OrderIssueDetailsTO details);

    void onErrorResponse(ErrorTO error);
}
