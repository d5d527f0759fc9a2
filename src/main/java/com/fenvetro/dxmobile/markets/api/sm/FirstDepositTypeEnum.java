/*
 * Closed set of first-deposit offer kinds built on BaseEnum. Each constant adds itself to
 * LIST_BY_ID as it is constructed, so its list position equals its ordinal. valueOf and dynValueOf
 * turn an ordinal back into the shared constant. Instances made with the public constructor, as
 * cloneInternal does, stay out of the list.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Kind of a first deposit bonus offer.
 */
public class FirstDepositTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals run 0 to 5 with no gaps, in construction order, so valueOf(3) returns BEST_VALUE. A
     * new constant must take the next ordinal at the end, or lookups return the wrong constant.
     */
    public static final FirstDepositTypeEnum UNDEFINED = new FirstDepositTypeEnum("UNDEFINED", 0);
    public static final FirstDepositTypeEnum NORMAL = new FirstDepositTypeEnum("NORMAL", 1);
    public static final FirstDepositTypeEnum MOST_POPULAR = new FirstDepositTypeEnum("MOST_POPULAR", 2);
    public static final FirstDepositTypeEnum BEST_VALUE = new FirstDepositTypeEnum("BEST_VALUE", 3);
    public static final FirstDepositTypeEnum BIGGEST_VALUE = new FirstDepositTypeEnum("BIGGEST_VALUE", 4);
    public static final FirstDepositTypeEnum NO_BONUS = new FirstDepositTypeEnum("NO_BONUS", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public FirstDepositTypeEnum() {
    }

    private FirstDepositTypeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static FirstDepositTypeEnum valueOf(int ordinal) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an ordinal below 0 or above
        // 5.
        return (FirstDepositTypeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        FirstDepositTypeEnum to = new FirstDepositTypeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(FirstDepositTypeEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "FirstDepositTypeEnum{" + super.toString() + "}";
    }
}
