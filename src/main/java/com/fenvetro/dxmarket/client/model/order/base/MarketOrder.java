package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.MarketOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

/**
 * Market order: opens at the current price, with optional take-profit and stop-loss.
 */
public class MarketOrder extends ProtectedOrder {

    public MarketOrder(OrderEditorModel model) {
        super(model, 0);
    }

    @Override
    protected PricedOrderTemplateTO constructTemplateImpl() {
        return new MarketOrderTemplateTO();
    }
}
