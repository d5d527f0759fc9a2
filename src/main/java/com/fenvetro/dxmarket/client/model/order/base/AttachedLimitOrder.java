/*
 * Attached limit order with order type 5 that starts from an empty LimitAttachOrderTemplateTO. Its
 * offset and price error texts use the protection wording when the model context is in protection
 * mode and the attach wording otherwise.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.LimitAttachOrderTemplateTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;

public class AttachedLimitOrder extends AttachedOrder {

    public AttachedLimitOrder(OrderEditorModel model) {
        super(model, 5);
    }

    @Override
    protected AttachOrderTemplateTO constructEmptyTemplate() {
        return new LimitAttachOrderTemplateTO();
    }

    @Override
    protected String offsetError(OrderErrorStringProvider strings) {
        return getModel().getContext().isProtection() ?
                strings.protectTakeProfitOffsetError() :
                strings.attachTakeProfitOffsetError();
    }

    @Override
    protected String priceError(boolean bound, OrderErrorStringProvider strings) {
        // The bound flag is passed through so that the string provider picks which price message
        // applies.
        return getModel().getContext().isProtection() ?
                strings.protectTakeProfitPriceError(bound) :
                strings.attachTakeProfitPriceError(bound);
    }
}
