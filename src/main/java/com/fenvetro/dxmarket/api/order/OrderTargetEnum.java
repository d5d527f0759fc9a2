package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * What an order acts on.
 */
public class OrderTargetEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final OrderTargetEnum UNDEFINED = new OrderTargetEnum("UNDEFINED", 0);
    public static final OrderTargetEnum POSITION = new OrderTargetEnum("POSITION", 1);
    public static final OrderTargetEnum ORDER = new OrderTargetEnum("ORDER", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public OrderTargetEnum() {
    }

    private OrderTargetEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static OrderTargetEnum valueOf(int ordinal) {
        return (OrderTargetEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        OrderTargetEnum to = new OrderTargetEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(OrderTargetEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "OrderTargetEnum{" + super.toString() + "}";
    }
}
