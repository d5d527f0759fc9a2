/*
 * Holds two protected order legs for an editor model, starting as a limit leg and a stop leg, and
 * lets either leg's type be changed on its own. Each type change asks the factory for a new order
 * built from the type and the current leg, stores it, then revalidates the whole model.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

public class OcoOrder extends AbstractOrder {
    private final OrderDataFactory factory;
    protected ProtectedOrder firstOrder;
    protected ProtectedOrder secondOrder;

    public OcoOrder(OrderEditorModel model, OrderDataFactory factory) {
        super(model, 3);
        this.factory = factory;
        this.firstOrder = new LimitOrder(model);
        this.secondOrder = new StopOrder(model);
    }

    /**
     * The cast assumes the factory returns a ProtectedOrder for the given type; any other result
     * throws ClassCastException before the assignment, so the old leg stays in place.
     */
    public void setFirstOrderType(int type) {
        firstOrder = (ProtectedOrder)factory.newOrderFromType(getModel(), type, firstOrder);
        getModel().validate();
    }

    public void setSecondOrderType(int type) {
        secondOrder = (ProtectedOrder)factory.newOrderFromType(getModel(), type, secondOrder);
        getModel().validate();
    }

    public ProtectedOrder getFirstOrder() {
        return firstOrder;
    }

    public ProtectedOrder getSecondOrder() {
        return secondOrder;
    }

    @Override
    public void disableDependencies() {

    }

    @Override
    protected void updateImpl(OrderValidationParamsTO params) {

    }

    @Override
    protected SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO params) {
        return null;
    }
}
