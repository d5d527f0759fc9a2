/*
 * Holds the net disposable income bands as shared constants, each carrying a name and an ordinal
 * through BaseEnum. Declaring a constant runs the private constructor, which appends it to
 * LIST_BY_ID, so the source order below is the lookup order. valueOf maps an ordinal to a constant
 * by list position, and dynValueOf offers that lookup on a BaseEnum reference. cloneInternal and
 * copySelf produce a copy that stays outside the list.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsNetDisposableIncomeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinal 0 is UNKNOWN, matching its place as the first entry appended.
     */
    public static final MarketsNetDisposableIncomeEnum UNKNOWN = new MarketsNetDisposableIncomeEnum("UNKNOWN", 0);
    public static final MarketsNetDisposableIncomeEnum BELOW_5000 = new MarketsNetDisposableIncomeEnum("BELOW_5000", 1);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_5000_TO_10000 = new MarketsNetDisposableIncomeEnum("BETWEEN_5000_TO_10000", 2);
    public static final MarketsNetDisposableIncomeEnum BELOW_10000 = new MarketsNetDisposableIncomeEnum("BELOW_10000", 3);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_10000_TO_20000 = new MarketsNetDisposableIncomeEnum("BETWEEN_10000_TO_20000", 4);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_10001_TO_25000 = new MarketsNetDisposableIncomeEnum("BETWEEN_10001_TO_25000", 5);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_20000_TO_50000 = new MarketsNetDisposableIncomeEnum("BETWEEN_20000_TO_50000", 6);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_25001_TO_50000 = new MarketsNetDisposableIncomeEnum("BETWEEN_25001_TO_50000", 7);
    public static final MarketsNetDisposableIncomeEnum OVER_50000 = new MarketsNetDisposableIncomeEnum("OVER_50000", 8);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_50001_TO_100000 = new MarketsNetDisposableIncomeEnum("BETWEEN_50001_TO_100000", 9);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_100001_TO_250000 = new MarketsNetDisposableIncomeEnum("BETWEEN_100001_TO_250000", 10);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_250001_TO_500000 = new MarketsNetDisposableIncomeEnum("BETWEEN_250001_TO_500000", 11);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_500001_TO_750000 = new MarketsNetDisposableIncomeEnum("BETWEEN_500001_TO_750000", 12);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_750001_TO_1000000 = new MarketsNetDisposableIncomeEnum("BETWEEN_750001_TO_1000000", 13);
    /**
     * Last of fifteen constants, ordinal 14, so valid lookups span 0 to 14.
     */
    public static final MarketsNetDisposableIncomeEnum OVER_1000000 = new MarketsNetDisposableIncomeEnum("OVER_1000000", 14);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsNetDisposableIncomeEnum() {
    }

    /**
     * Registration order, not the ordinal argument, decides what valueOf returns. Both must move
     * together when a band is added or removed.
     */
    private MarketsNetDisposableIncomeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(8) returns OVER_50000, and valueOf(3) returns BELOW_10000. valueOf(15) throws
     * ArrayIndexOutOfBoundsException instead of returning UNKNOWN.
     */
    public static MarketsNetDisposableIncomeEnum valueOf(int ordinal) {
        return (MarketsNetDisposableIncomeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    /**
     * Forwards to the static lookup, so an unregistered instance can still produce the shared
     * constant for an ordinal.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * Built through the public constructor, so LIST_BY_ID does not grow and existing indices stay
     * valid.
     */
    protected Object cloneInternal() {
        MarketsNetDisposableIncomeEnum to = new MarketsNetDisposableIncomeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsNetDisposableIncomeEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsNetDisposableIncomeEnum{" + super.toString() + "}";
    }
}
