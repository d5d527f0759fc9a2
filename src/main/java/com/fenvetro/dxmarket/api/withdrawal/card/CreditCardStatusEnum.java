package com.fenvetro.dxmarket.api.withdrawal.card;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Verification status of a credit card.
 */
public class CreditCardStatusEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final CreditCardStatusEnum UNDEFINED = new CreditCardStatusEnum("UNDEFINED", 0);
    public static final CreditCardStatusEnum PENDING = new CreditCardStatusEnum("PENDING", 1);
    public static final CreditCardStatusEnum APPROVED = new CreditCardStatusEnum("APPROVED", 2);
    public static final CreditCardStatusEnum REJECTED = new CreditCardStatusEnum("REJECTED", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public CreditCardStatusEnum() {
    }

    private CreditCardStatusEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static CreditCardStatusEnum valueOf(int ordinal) {
        return (CreditCardStatusEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        CreditCardStatusEnum to = new CreditCardStatusEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(CreditCardStatusEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "CreditCardStatusEnum{" + super.toString() + "}";
    }
}
