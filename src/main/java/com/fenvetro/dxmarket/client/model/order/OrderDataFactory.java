package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.order.base.i18n.ValueParser;

/**
 * Makes the OrderData of each order type code and holds the input rules (quantity precision and
 * pattern, increment and bounds modes) that the orders follow.
 */
public interface OrderDataFactory {

    int getMinIncrementMode();

    int getOrderTypeFromTO(OrderEditorModel model, OrderTO orderTO);

    int getQuantityPrecision();

    String getQuantityRegex();

    int getSimpleOrderPriceViolatedBoundsMode();

    ValueParser getValueParser();

    int getViolatedBoundsMode();

    boolean isShowOffsetAsPips();

    OrderEditorParametersTO newOrderEditorParameters();

    OrderData newOrderFromType(OrderEditorModel model, int type, OrderData previousOrder);

    /**
     * The order type codes an order of the given type can be edited into, or null.
     */
    int[] orderDataTypes(int type);

    void updateOrderEditorParams(OrderEditorParametersTO parametersTO, OrderValidationDetailsTO detailsTO);
}
