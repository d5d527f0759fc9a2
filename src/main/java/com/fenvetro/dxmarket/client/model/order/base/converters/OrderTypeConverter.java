package com.fenvetro.dxmarket.client.model.order.base.converters;

import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderActionEnum;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;

/**
 * Converts the editor's order type codes (0 market, 1 limit, 2 stop, 5 attached limit, 6 attached
 * stop, 7 position) and its context into the values of the server-based validation request.
 */
public final class OrderTypeConverter {

    private OrderTypeConverter() {
    }

    public static OrderTypeEnum toDto(int orderType) {
        switch (orderType) {
            case 0:
            case 7:
                // An open position is the result of a market order.
                return OrderTypeEnum.MARKET;
            case 1:
            case 5:
                return OrderTypeEnum.LIMIT;
            case 2:
            case 6:
                return OrderTypeEnum.STOP;
            default:
                return OrderTypeEnum.UNDEFINED;
        }
    }

    /**
     * Protecting a position modifies it, replacing an order modifies that order; anything else
     * opens a new position.
     */
    public static OrderActionEnum toAction(ProtectedOrder order) {
        OrderEditorContextTO context = order.getModel().getContext();
        if (context.isProtection()) {
            return OrderActionEnum.MODIFY_POSITION;
        } else if (context.isReplace()) {
            return OrderActionEnum.MODIFY_ORDER;
        }
        return OrderActionEnum.NEW_POSITION;
    }
}
