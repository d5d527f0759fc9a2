package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.ErrorTO;

/**
 * Receives the outcome of an OrderCancelResponse.
 */
public interface OrderCancelResponseVisitor {
    void onCancelSuccess();

    void onCancelFailed(ErrorTO error);
}
