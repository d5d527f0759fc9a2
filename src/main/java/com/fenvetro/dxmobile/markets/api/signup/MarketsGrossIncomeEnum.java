/*
 * Holds the gross income bands as shared constants and maps between each constant and its int
 * ordinal. The constants fill LIST_BY_ID in declaration order while the class initializes, and
 * valueOf and dynValueOf look a constant up by its position in that list. cloneInternal builds an
 * unregistered instance and fills it through copySelf, which passes the copying to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsGrossIncomeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * The eleven constants take ordinals 0 to 10, matching the order in which they are appended to
     * LIST_BY_ID.
     */
    public static final MarketsGrossIncomeEnum UNKNOWN = new MarketsGrossIncomeEnum("UNKNOWN", 0);
    public static final MarketsGrossIncomeEnum LESS_THAN_25000 = new MarketsGrossIncomeEnum("LESS_THAN_25000", 1);
    public static final MarketsGrossIncomeEnum BETWEEN_25001_TO_100000 = new MarketsGrossIncomeEnum("BETWEEN_25001_TO_100000", 2);
    public static final MarketsGrossIncomeEnum BETWEEN_25001_TO_50000 = new MarketsGrossIncomeEnum("BETWEEN_25001_TO_50000", 3);
    public static final MarketsGrossIncomeEnum BETWEEN_50001_TO_100000 = new MarketsGrossIncomeEnum("BETWEEN_50001_TO_100000", 4);
    public static final MarketsGrossIncomeEnum BETWEEN_100001_TO_250000 = new MarketsGrossIncomeEnum("BETWEEN_100001_TO_250000", 5);
    public static final MarketsGrossIncomeEnum OVER_250000 = new MarketsGrossIncomeEnum("OVER_250000", 6);
    public static final MarketsGrossIncomeEnum BETWEEN_250001_TO_500000 = new MarketsGrossIncomeEnum("BETWEEN_250001_TO_500000", 7);
    public static final MarketsGrossIncomeEnum BETWEEN_500001_TO_750000 = new MarketsGrossIncomeEnum("BETWEEN_500001_TO_750000", 8);
    public static final MarketsGrossIncomeEnum BETWEEN_750001_TO_1000000 = new MarketsGrossIncomeEnum("BETWEEN_750001_TO_1000000", 9);
    public static final MarketsGrossIncomeEnum OVER_1000000 = new MarketsGrossIncomeEnum("OVER_1000000", 10);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsGrossIncomeEnum() {
    }

    private MarketsGrossIncomeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(6) returns OVER_250000, the seventh entry. An ordinal of 11 or more, or below 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static MarketsGrossIncomeEnum valueOf(int ordinal) {
        return (MarketsGrossIncomeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    /**
     * Lets code that holds only a BaseEnum reference, for example an unregistered instance,
     * resolve an ordinal to the registered constant of this class.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsGrossIncomeEnum to = new MarketsGrossIncomeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsGrossIncomeEnum to) {
        super.copySelf(to);
    }

    /**
     * Wraps BaseEnum's text in the class name and braces, so a log line shows which answer type
     * the value belongs to.
     */
    public String toString() {
        return "MarketsGrossIncomeEnum{" + super.toString() + "}";
    }
}
