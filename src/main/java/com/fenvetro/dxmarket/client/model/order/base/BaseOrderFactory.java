/*
 * Maps the integer order type codes to order data objects and supplies the editor's quantity and
 * bounds settings. Codes 0, 1 and 2 are market, limit and stop orders; 3 and 4 are OCO and PNC; 5
 * and 6 attached limit and stop; 7 a position order. newOrderFromType builds the object and then
 * lets it take over state from the previous order. getOrderTypeFromTO turns a transfer object back
 * into a code, and orderDataTypes lists the codes offered for a given type.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.i18n.BaseValueParser;
import com.fenvetro.dxmarket.client.model.order.base.i18n.ValueParser;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ListTO;

public class BaseOrderFactory implements OrderDataFactory {
    /**
     * Accepts an optional plus sign, up to ten integer digits and up to two decimals, matching
     * QUANTITY_PRECISION.
     */
    private static final String QUANTITY_REGEX = "^[+]?[0-9]{0,10}(\\.[0-9]{0,2})?$";
    private static final int QUANTITY_PRECISION = 2;
    private final ValueParser baseValueParser;

    public BaseOrderFactory() {
        // newValueParser is overridable and is called from the constructor, so an override runs
        // before the subclass's own fields are set.
        baseValueParser = newValueParser();
    }

    public int getQuantityPrecision() {
        return QUANTITY_PRECISION;
    }

    public String getQuantityRegex() {
        return QUANTITY_REGEX;
    }

    /**
     * Offsets are not shown in pips and both modes are 0 unless a subclass overrides these.
     */
    public boolean isShowOffsetAsPips() {
        return false;
    }

    public int getMinIncrementMode() {
        return 0;
    }

    public int getViolatedBoundsMode() {
        return 0;
    }

    public int getSimpleOrderPriceViolatedBoundsMode() {
        return getViolatedBoundsMode();
    }

    public OrderData newOrderFromType(OrderEditorModel model, int type, OrderData previousOrder) {
        AbstractOrder newOrderData;
        if (isSimple(type))
            newOrderData = newSimpleOrderFromType(model, type);
        else {
            // Any code that is neither simple nor 3 to 7 throws IllegalStateException.
            if (type == 3)
                newOrderData = new OcoOrder(model, this);
            else if (type == 4)
                newOrderData = new PncOrder(model, this);
            else if (type == 6)
                newOrderData = new AttachedStopOrder(model);
            else if (type == 5)
                newOrderData = new AttachedLimitOrder(model);
            else if (type == 7)
                newOrderData = new PositionOrderData(model);
            else
                throw new IllegalStateException("Unknown order type");
        }
        // Retention runs after construction, so the new order can copy fields such as an offset
        // master or a stop type.
        newOrderData.retainPreviousOrderState(previousOrder);
        return newOrderData;
    }

    private ProtectedOrder newSimpleOrderFromType(OrderEditorModel model, int type) {
        return newSimpleOrderInstance(model, type);
    }

    protected ProtectedOrder newSimpleOrderInstance(OrderEditorModel model, int type) {
        // Every code other than 0 and 1, including 2, yields a StopOrder.
        switch (type) {
            case 0:
                return new MarketOrder(model);
            case 1:
                return new LimitOrder(model);
            default:
                return new StopOrder(model);
        }
    }

    protected boolean isSimple(int type) {
        return type == 0
                || type == 1
                || type == 2;
    }

    public int getOrderTypeFromTO(OrderEditorModel model, OrderTO orderTO) {
        BaseEnum orderType = orderTO.getType();
        // For attached orders a LIMIT type gives 5 and any other type gives 6.
        if (orderTO.isAttached()) {
            return orderType.equals(OrderTypeEnum.LIMIT) ? 5 : 6;
        }
        if (orderType.equals(OrderTypeEnum.MARKET))
            return 0;
        else if (orderType.equals(OrderTypeEnum.LIMIT))
            return 1;
        else if (orderType.equals(OrderTypeEnum.STOP))
            return 2;
        else if (orderType.equals(OrderTypeEnum.TRAIL_STOP))
            return 2;
        else throw new IllegalStateException("Unknown or EMPTY transfer object");
    }

    public int[] orderDataTypes(int type) {
        // Codes 2 and 4 share one list; an unlisted code returns null.
        switch (type) {
            case 0:
                return new int[]{0, 1, 2};

            case 1:
                return new int[]{1, 2, 5, 6, 7};
            case 2:
            case 4:
                return new int[]{5, 6, 7};
            case 3:
                return new int[]{0, 1, 2};

            default:
                return null;
        }
    }

    protected ValueParser newValueParser() {
        return new BaseValueParser();
    }

    public ValueParser getValueParser() {
        return baseValueParser;
    }

    @Override
    public OrderEditorParametersTO newOrderEditorParameters() {
        return new OrderEditorParametersTO();
    }

    public void updateOrderEditorParams(OrderEditorParametersTO parametersTO, OrderValidationDetailsTO detailsTO) {
        ListTO accounts = detailsTO.getAvailableAccounts();
        // The first available account and the first expiration are picked; an empty list leaves
        // that parameter unchanged.
        if (accounts.size() > 0)
            parametersTO.setAccountId(((AccountTO) accounts.get(0)).getId());

        ListTO expirations = detailsTO.getAvailableExpirations();
        if (expirations.size() > 0)
            parametersTO.setExpiration((OrderExpirationEnum) expirations.get(0));
    }
}
