/*
 * Holds the net worth bands as shared constants and maps each to and from its int ordinal. The
 * private constructor appends every constant to LIST_BY_ID as the class initializes, which makes
 * declaration order the index used by valueOf and, through it, by dynValueOf. cloneInternal
 * creates a fresh, unregistered instance, and copySelf fills it by deferring to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsNetWorthEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * The eighteen constants carry ordinals 0 to 17, each equal to its position in declaration
     * order.
     */
    public static final MarketsNetWorthEnum UNKNOWN = new MarketsNetWorthEnum("UNKNOWN", 0);
    public static final MarketsNetWorthEnum BELOW_25000 = new MarketsNetWorthEnum("BELOW_25000", 1);
    public static final MarketsNetWorthEnum BETWEEN_25000_TO_50000 = new MarketsNetWorthEnum("BETWEEN_25000_TO_50000", 2);
    public static final MarketsNetWorthEnum BETWEEN_50000_TO_75000 = new MarketsNetWorthEnum("BETWEEN_50000_TO_75000", 3);
    public static final MarketsNetWorthEnum BETWEEN_75000_TO_100000 = new MarketsNetWorthEnum("BETWEEN_75000_TO_100000", 4);
    public static final MarketsNetWorthEnum BELOW_100000 = new MarketsNetWorthEnum("BELOW_100000", 5);
    public static final MarketsNetWorthEnum BETWEEN_100000_TO_150000 = new MarketsNetWorthEnum("BETWEEN_100000_TO_150000", 6);
    public static final MarketsNetWorthEnum BETWEEN_100001_TO_250000 = new MarketsNetWorthEnum("BETWEEN_100001_TO_250000", 7);
    public static final MarketsNetWorthEnum BETWEEN_150000_TO_250000 = new MarketsNetWorthEnum("BETWEEN_150000_TO_250000", 8);
    public static final MarketsNetWorthEnum BETWEEN_250000_TO_1000000 = new MarketsNetWorthEnum("BETWEEN_250000_TO_1000000", 9);
    public static final MarketsNetWorthEnum OVER_250000 = new MarketsNetWorthEnum("OVER_250000", 10);
    public static final MarketsNetWorthEnum BETWEEN_250001_TO_1000000 = new MarketsNetWorthEnum("BETWEEN_250001_TO_1000000", 11);
    public static final MarketsNetWorthEnum BETWEEN_1000000_TO_1500000 = new MarketsNetWorthEnum("BETWEEN_1000000_TO_1500000", 12);
    public static final MarketsNetWorthEnum OVER_1000000 = new MarketsNetWorthEnum("OVER_1000000", 13);
    public static final MarketsNetWorthEnum BETWEEN_1500000_TO_2000000 = new MarketsNetWorthEnum("BETWEEN_1500000_TO_2000000", 14);
    public static final MarketsNetWorthEnum BETWEEN_2000000_TO_2500000 = new MarketsNetWorthEnum("BETWEEN_2000000_TO_2500000", 15);
    public static final MarketsNetWorthEnum BETWEEN_2500000_TO_3000000 = new MarketsNetWorthEnum("BETWEEN_2500000_TO_3000000", 16);
    /**
     * Highest ordinal, 17. A new band added after it must take 18 for valueOf to find it.
     */
    public static final MarketsNetWorthEnum OVER_3000000 = new MarketsNetWorthEnum("OVER_3000000", 17);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsNetWorthEnum() {
    }

    /**
     * Each call lands at the end of LIST_BY_ID, so reordering these declarations changes what
     * every later ordinal resolves to.
     */
    private MarketsNetWorthEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(13) returns OVER_1000000, and valueOf(0) returns UNKNOWN. valueOf(18) throws
     * ArrayIndexOutOfBoundsException.
     */
    public static MarketsNetWorthEnum valueOf(int ordinal) {
        return (MarketsNetWorthEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The copy is not one of the shared constants, so == comparisons against them fail even though
     * it comes from one.
     */
    protected Object cloneInternal() {
        MarketsNetWorthEnum to = new MarketsNetWorthEnum();
        copySelf(to);
        return to;
    }

    /**
     * Holds no fields of its own, so everything that is copied is copied by BaseEnum.
     */
    protected void copySelf(MarketsNetWorthEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsNetWorthEnum{" + super.toString() + "}";
    }
}
