/*
 * Lists the order types as BaseEnum singletons registered into LIST_BY_ID in declaration order;
 * valueOf resolves a number back to its constant by position in that list.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Type of an order.
 */
public class OrderTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals 0 to 7 must match declaration order, since valueOf(3) returns the fourth registered
     * constant, STOP; new types go at the end with ordinal 8.
     */
    public static final OrderTypeEnum UNDEFINED = new OrderTypeEnum("UNDEFINED", 0);
    public static final OrderTypeEnum MARKET = new OrderTypeEnum("MARKET", 1);
    public static final OrderTypeEnum LIMIT = new OrderTypeEnum("LIMIT", 2);
    public static final OrderTypeEnum STOP = new OrderTypeEnum("STOP", 3);
    public static final OrderTypeEnum STOP_LIMIT = new OrderTypeEnum("STOP_LIMIT", 4);
    public static final OrderTypeEnum TRAIL_STOP = new OrderTypeEnum("TRAIL_STOP", 5);
    public static final OrderTypeEnum TRAIL_STOP_LIMIT = new OrderTypeEnum("TRAIL_STOP_LIMIT", 6);
    public static final OrderTypeEnum CANCEL = new OrderTypeEnum("CANCEL", 7);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public OrderTypeEnum() {
    }

    private OrderTypeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static OrderTypeEnum valueOf(int ordinal) {
        // An ordinal outside 0 to 7 makes Vector.elementAt throw ArrayIndexOutOfBoundsException
        // instead of yielding UNDEFINED.
        return (OrderTypeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        // Built with the unregistered constructor, so the clone never enters LIST_BY_ID.
        OrderTypeEnum to = new OrderTypeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(OrderTypeEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "OrderTypeEnum{" + super.toString() + "}";
    }
}
