/*
 * Defines the kinds of withdrawal method as registered constants with ordinals 0 to 9, each added
 * to LIST_BY_ID as it is built. Constants are built in ordinal order, so a constant's ordinal
 * equals its index in that list. This lets valueOf and dynValueOf map a number back to the shared
 * constant.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Kind of a withdrawal method.
 */
public class WithdrawalMethodEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * UNDEFINED must stay first with ordinal 0. Each ordinal has to match the position at which
     * its constant is added, so a new kind goes at the end with the next number, 10.
     */
    public static final WithdrawalMethodEnum UNDEFINED = new WithdrawalMethodEnum("UNDEFINED", 0);
    public static final WithdrawalMethodEnum CREDIT_CARD = new WithdrawalMethodEnum("CREDIT_CARD", 1);
    public static final WithdrawalMethodEnum WIRE_TRANSFER = new WithdrawalMethodEnum("WIRE_TRANSFER", 2);
    public static final WithdrawalMethodEnum MONEY_BOOKERS = new WithdrawalMethodEnum("MONEY_BOOKERS", 3);
    public static final WithdrawalMethodEnum NETELLER = new WithdrawalMethodEnum("NETELLER", 4);
    public static final WithdrawalMethodEnum PAY_PAL = new WithdrawalMethodEnum("PAY_PAL", 5);
    public static final WithdrawalMethodEnum WEB_MONEY = new WithdrawalMethodEnum("WEB_MONEY", 6);
    public static final WithdrawalMethodEnum UNION_PAY = new WithdrawalMethodEnum("UNION_PAY", 7);
    public static final WithdrawalMethodEnum SEA_SOLUTION = new WithdrawalMethodEnum("SEA_SOLUTION", 8);
    public static final WithdrawalMethodEnum GLOBEPAY = new WithdrawalMethodEnum("GLOBEPAY", 9);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public WithdrawalMethodEnum() {
    }

    private WithdrawalMethodEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * The lookup is by list index: valueOf(3) returns MONEY_BOOKERS, the fourth constant added. An
     * ordinal outside 0..9 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static WithdrawalMethodEnum valueOf(int ordinal) {
        return (WithdrawalMethodEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The clone is a new unregistered object, not the constant itself, so an identity check
     * against a constant does not match it.
     */
    protected Object cloneInternal() {
        WithdrawalMethodEnum to = new WithdrawalMethodEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(WithdrawalMethodEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "WithdrawalMethodEnum{" + super.toString() + "}";
    }
}
