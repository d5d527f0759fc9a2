package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.PositionOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

/**
 * An open position being edited: its quantity and side are fixed, its take-profit and stop-loss can change.
 */
public class PositionOrderData extends ProtectedOrder {

    public PositionOrderData(OrderEditorModel model) {
        super(model, 7);
    }

    @Override
    protected PricedOrderTemplateTO constructTemplateImpl() {
        return new PositionOrderTemplateTO();
    }
}
