package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Side of an order.
 */
public class OrderOperationEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final OrderOperationEnum UNDEFINED = new OrderOperationEnum("UNDEFINED", 0);
    public static final OrderOperationEnum BUY = new OrderOperationEnum("BUY", 1);
    public static final OrderOperationEnum SELL = new OrderOperationEnum("SELL", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public OrderOperationEnum() {
    }

    private OrderOperationEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static OrderOperationEnum valueOf(int ordinal) {
        return (OrderOperationEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        OrderOperationEnum to = new OrderOperationEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(OrderOperationEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "OrderOperationEnum{" + super.toString() + "}";
    }
}
