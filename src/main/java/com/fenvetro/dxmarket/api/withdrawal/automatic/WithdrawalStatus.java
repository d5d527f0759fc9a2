/*
 * Defines withdrawal statuses as registered constants with ordinals 0 to 6, each added to
 * LIST_BY_ID as the class initializes, so its ordinal equals its list index. valueOf and
 * dynValueOf turn a number back into the shared constant, while cloneInternal makes an
 * unregistered copy.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Status of a withdrawal.
 */
public class WithdrawalStatus extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final WithdrawalStatus UNDEFINED = new WithdrawalStatus("UNDEFINED", 0);
    public static final WithdrawalStatus IN_PROGRESS = new WithdrawalStatus("IN_PROGRESS", 1);
    public static final WithdrawalStatus PROCESSED = new WithdrawalStatus("PROCESSED", 2);
    public static final WithdrawalStatus COMPLETED = new WithdrawalStatus("COMPLETED", 3);
    public static final WithdrawalStatus CANCELLING = new WithdrawalStatus("CANCELLING", 4);
    public static final WithdrawalStatus CANCELLED = new WithdrawalStatus("CANCELLED", 5);
    public static final WithdrawalStatus REJECTED = new WithdrawalStatus("REJECTED", 6);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public WithdrawalStatus() {
    }

    /**
     * Constants must be declared in ordinal order with no gaps, or an ordinal would no longer
     * equal the index it is stored at.
     */
    private WithdrawalStatus(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(5) returns CANCELLED, the sixth constant added. A value below 0 or above 6 makes
     * Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static WithdrawalStatus valueOf(int ordinal) {
        return (WithdrawalStatus) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        WithdrawalStatus to = new WithdrawalStatus();
        copySelf(to);
        return to;
    }

    protected void copySelf(WithdrawalStatus to) {
        super.copySelf(to);
    }

    public String toString() {
        return "WithdrawalStatus{" + super.toString() + "}";
    }
}
