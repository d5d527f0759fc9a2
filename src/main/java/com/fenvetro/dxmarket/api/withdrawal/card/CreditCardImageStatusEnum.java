/*
 * Defines the states of a card image as registered constants with ordinals 0 to 5. Each constant
 * adds itself to LIST_BY_ID while the class initializes, so valueOf and dynValueOf can return the
 * shared constant for a number read back as an ordinal.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Status of a credit card image sent for verification.
 */
public class CreditCardImageStatusEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Declaration order sets list position: UNDEFINED goes in at index 0, PENDING at 1, and so on.
     * A new status must therefore be appended with ordinal 6.
     */
    public static final CreditCardImageStatusEnum UNDEFINED = new CreditCardImageStatusEnum("UNDEFINED", 0);
    public static final CreditCardImageStatusEnum PENDING = new CreditCardImageStatusEnum("PENDING", 1);
    public static final CreditCardImageStatusEnum IN_PROCESS = new CreditCardImageStatusEnum("IN_PROCESS", 2);
    public static final CreditCardImageStatusEnum APPROVED = new CreditCardImageStatusEnum("APPROVED", 3);
    public static final CreditCardImageStatusEnum REJECTED = new CreditCardImageStatusEnum("REJECTED", 4);
    public static final CreditCardImageStatusEnum EXPIRED = new CreditCardImageStatusEnum("EXPIRED", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public CreditCardImageStatusEnum() {
    }

    private CreditCardImageStatusEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(4) returns REJECTED. Any ordinal outside 0..5 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException.
     */
    public static CreditCardImageStatusEnum valueOf(int ordinal) {
        return (CreditCardImageStatusEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The result is a separate unregistered object, so identity comparison with a constant fails
     * for it.
     */
    protected Object cloneInternal() {
        CreditCardImageStatusEnum to = new CreditCardImageStatusEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(CreditCardImageStatusEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "CreditCardImageStatusEnum{" + super.toString() + "}";
    }
}
