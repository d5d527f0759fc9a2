/*
 * Models an order with a parent leg (a market order at first) and two child legs (a limit and a
 * stop at first), each replaceable by type through the factory and followed by model validation.
 * Three flags tie the children together, and through the public setters childrenOco stays true
 * only while both children are enabled. The public setters revalidate only when a flag really
 * changes. The package-level update methods change a single flag with no cascade and no
 * validation, so the setters can call them without validating twice.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

public class PncOrder extends AbstractOrder {
    private final OrderDataFactory factory;
    private ProtectedOrder parentOrder;
    private ProtectedOrder firstOrder;
    private ProtectedOrder secondOrder;
    private boolean childrenOco = true;
    private boolean firstEnabled = true;
    private boolean secondEnabled = true;

    public PncOrder(OrderEditorModel model, OrderDataFactory factory) {
        super(model, 4);
        this.factory = factory;
        // Both children get updateSide(false) at construction; the parent's side is not touched
        // here.
        this.firstOrder = new LimitOrder(model);
        this.firstOrder.updateSide(false);
        this.secondOrder = new StopOrder(model);
        this.secondOrder.updateSide(false);
        this.parentOrder = new MarketOrder(model);
    }

    public void setParentOrderType(int type) {
        parentOrder = (ProtectedOrder)factory.newOrderFromType(getModel(), type, parentOrder);
        getModel().validate();
    }

    public void setFirstOrderType(int type) {
        firstOrder = (ProtectedOrder)factory.newOrderFromType(getModel(), type, firstOrder);
        getModel().validate();
    }

    public void setSecondOrderType(int type) {
        secondOrder = (ProtectedOrder)factory.newOrderFromType(getModel(), type, secondOrder);
        getModel().validate();
    }

    public ProtectedOrder getParentOrder() {
        return parentOrder;
    }

    public ProtectedOrder getFirstOrder() {
        return firstOrder;
    }

    public ProtectedOrder getSecondOrder() {
        return secondOrder;
    }

    public boolean isChildrenOco() {
        return childrenOco;
    }

    public boolean isFirstEnabled() {
        return firstEnabled;
    }

    public boolean isSecondEnabled() {
        return secondEnabled;
    }

    /**
     * Sets the flag without cascading to the other flags and without validating the model.
     */
    void updateChildrenOco(boolean ocoChildren) {
        if(this.childrenOco != ocoChildren) {
            childrenOco = ocoChildren;
        }
    }

    void updateFirstEnabled(boolean firstEnabled) {
        if(this.firstEnabled != firstEnabled) {
            this.firstEnabled = firstEnabled;
        }
    }

    void updateSecondEnabled(boolean secondEnabled) {
            if(this.secondEnabled != secondEnabled) {
                this.secondEnabled = secondEnabled;
            }
    }

    /**
     * Turning OCO on re-enables both children; turning it off leaves them as they are. Example:
     * from all true, setFirstEnabled(false) gives first=false and oco=false; then
     * setChildrenOco(true) gives oco=true and first=true, with one validation per call.
     */
    public void setChildrenOco(boolean ocoChildren) {
        if(childrenOco != ocoChildren) {
            childrenOco = ocoChildren;
            if(ocoChildren) {
                updateFirstEnabled(true);
                updateSecondEnabled(true);
            }

            getModel().validate();
        }
    }

    /**
     * Disabling a child drops OCO, but enabling it again does not restore OCO; that needs
     * setChildrenOco(true).
     */
    public void setFirstEnabled(boolean firstEnabled) {
        if(this.firstEnabled != firstEnabled) {
            this.firstEnabled = firstEnabled;
            if(!firstEnabled) {
                updateChildrenOco(false);
            }

            getModel().validate();
        }
    }

    public void setSecondEnabled(boolean secondEnabled) {
        if(this.secondEnabled != secondEnabled) {
            this.secondEnabled = secondEnabled;
            if(!secondEnabled) {
                updateChildrenOco(false);
            }

            getModel().validate();
        }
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
