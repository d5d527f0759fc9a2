/*
 * Defines a fixed set of card-brand constants, each built with a name and an ordinal and appended
 * to a shared Vector while the class initializes. The constants are appended in declaration order
 * with ordinals 0 through 4, so each constant's ordinal equals its index in that Vector, and
 * valueOf relies on this to map an ordinal back to the shared constant.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Credit card brand.
 */
public class CreditCardTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final CreditCardTypeEnum UNDEFINED = new CreditCardTypeEnum("UNDEFINED", 0);
    public static final CreditCardTypeEnum VISA = new CreditCardTypeEnum("VISA", 1);
    public static final CreditCardTypeEnum MASTERCARD = new CreditCardTypeEnum("MASTERCARD", 2);
    public static final CreditCardTypeEnum AMERICAN_EXPRESS = new CreditCardTypeEnum("AMERICAN_EXPRESS", 3);
    public static final CreditCardTypeEnum DINERS = new CreditCardTypeEnum("DINERS", 4);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public CreditCardTypeEnum() {
    }

    private CreditCardTypeEnum(String name, int ordinal) {
        super(name, ordinal);
        // This appends rather than storing at the ordinal, so a new constant must take the next
        // unused ordinal and be declared in that position.
        LIST_BY_ID.addElement(this);
    }

    public static CreditCardTypeEnum valueOf(int ordinal) {
        // For example, valueOf(3) yields AMERICAN_EXPRESS, while an ordinal outside 0 to 4 makes
        // elementAt throw ArrayIndexOutOfBoundsException.
        return (CreditCardTypeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        CreditCardTypeEnum to = new CreditCardTypeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(CreditCardTypeEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "CreditCardTypeEnum{" + super.toString() + "}";
    }
}
