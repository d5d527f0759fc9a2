/*
 * Defines the fixed set of order lifecycle statuses as singleton BaseEnum instances that can be
 * looked up by number. Each private constructor call appends the new constant to LIST_BY_ID in
 * declaration order, and valueOf reads that list by position. A constant's ordinal must therefore
 * equal the count of constants declared before it.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Lifecycle status of an order.
 */
public class OrderStatusEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals run from 0 to 20 without gaps and in declaration order; for example, valueOf(8)
     * returns COMPLETED because it is the ninth constant registered. A new status must be appended
     * with ordinal 21, since inserting or renumbering would shift every later lookup.
     */
    public static final OrderStatusEnum UNDEFINED = new OrderStatusEnum("UNDEFINED", 0);
    public static final OrderStatusEnum NEW = new OrderStatusEnum("NEW", 1);
    public static final OrderStatusEnum ACCEPTED = new OrderStatusEnum("ACCEPTED", 2);
    public static final OrderStatusEnum WORKING = new OrderStatusEnum("WORKING", 3);
    public static final OrderStatusEnum WAITING_TRIGGER = new OrderStatusEnum("WAITING_TRIGGER", 4);
    public static final OrderStatusEnum WAITING_STOP = new OrderStatusEnum("WAITING_STOP", 5);
    public static final OrderStatusEnum WAITING_LIMIT = new OrderStatusEnum("WAITING_LIMIT", 6);
    public static final OrderStatusEnum WAITING_HANDLER = new OrderStatusEnum("WAITING_HANDLER", 7);
    public static final OrderStatusEnum COMPLETED = new OrderStatusEnum("COMPLETED", 8);
    public static final OrderStatusEnum CANCELED = new OrderStatusEnum("CANCELED", 9);
    public static final OrderStatusEnum EXPIRED = new OrderStatusEnum("EXPIRED", 10);
    public static final OrderStatusEnum REJECTED = new OrderStatusEnum("REJECTED", 11);
    public static final OrderStatusEnum REPLACED = new OrderStatusEnum("REPLACED", 12);
    public static final OrderStatusEnum NSFX_PENDING = new OrderStatusEnum("NSFX_PENDING", 13);
    public static final OrderStatusEnum NSFX_SENDING = new OrderStatusEnum("NSFX_SENDING", 14);
    public static final OrderStatusEnum NSFX_WORKING = new OrderStatusEnum("NSFX_WORKING", 15);
    public static final OrderStatusEnum NSFX_FILLED = new OrderStatusEnum("NSFX_FILLED", 16);
    public static final OrderStatusEnum NSFX_CANCELING = new OrderStatusEnum("NSFX_CANCELING", 17);
    public static final OrderStatusEnum NSFX_CANCELED = new OrderStatusEnum("NSFX_CANCELED", 18);
    public static final OrderStatusEnum NSFX_EXPIRED = new OrderStatusEnum("NSFX_EXPIRED", 19);
    public static final OrderStatusEnum NSFX_REJECTED = new OrderStatusEnum("NSFX_REJECTED", 20);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public OrderStatusEnum() {
    }

    private OrderStatusEnum(String name, int ordinal) {
        super(name, ordinal);
        // Registration happens only here, so instances made by the public constructor are never
        // returned by valueOf.
        LIST_BY_ID.addElement(this);
    }

    public static OrderStatusEnum valueOf(int ordinal) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an ordinal below 0 or above
        // 20; there is no fallback to UNDEFINED.
        return (OrderStatusEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Instance-side entry to valueOf, so code that holds only a BaseEnum can resolve an
        // ordinal to a constant of this type.
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        // The clone is built with the unregistered constructor and gets its state from copySelf,
        // so it is a separate object from the constant it copies.
        OrderStatusEnum to = new OrderStatusEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(OrderStatusEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "OrderStatusEnum{" + super.toString() + "}";
    }
}
