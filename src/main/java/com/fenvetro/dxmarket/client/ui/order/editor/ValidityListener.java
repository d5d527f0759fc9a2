/*
 * Callback that receives the order editor model when its validity changes.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

public interface ValidityListener {
    void validityChanged(OrderEditorModel editorModel);
}
