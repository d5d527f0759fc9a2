/*
 * Holds a fixed set of shared constants for how often leveraged products are traded, each carrying
 * a name and an ordinal through BaseEnum, and turns an ordinal back into its constant. During
 * class initialization each private constructor appends its constant to LIST_BY_ID in declaration
 * order, so a constant's position in that list is its lookup key. valueOf and dynValueOf read that
 * position, while cloneInternal and copySelf build a separate copy that is never registered.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsFrequencyTradingLeveragedProductsEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals run 0 to 5 in declaration order. valueOf indexes by list position, not by the
     * number passed here, so the two agree only while each new constant goes last with the next
     * ordinal.
     */
    public static final MarketsFrequencyTradingLeveragedProductsEnum UNKNOWN = new MarketsFrequencyTradingLeveragedProductsEnum("UNKNOWN", 0);
    public static final MarketsFrequencyTradingLeveragedProductsEnum NEVER = new MarketsFrequencyTradingLeveragedProductsEnum("NEVER", 1);
    public static final MarketsFrequencyTradingLeveragedProductsEnum SEVERAL_TIMES_A_YEAR = new MarketsFrequencyTradingLeveragedProductsEnum("SEVERAL_TIMES_A_YEAR", 2);
    public static final MarketsFrequencyTradingLeveragedProductsEnum MONTHLY = new MarketsFrequencyTradingLeveragedProductsEnum("MONTHLY", 3);
    public static final MarketsFrequencyTradingLeveragedProductsEnum WEEKLY = new MarketsFrequencyTradingLeveragedProductsEnum("WEEKLY", 4);
    public static final MarketsFrequencyTradingLeveragedProductsEnum DAILY = new MarketsFrequencyTradingLeveragedProductsEnum("DAILY", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsFrequencyTradingLeveragedProductsEnum() {
    }

    private MarketsFrequencyTradingLeveragedProductsEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(3) returns MONTHLY, the fourth constant added. A negative ordinal or one above 5
     * makes Vector.elementAt throw ArrayIndexOutOfBoundsException; it does not fall back to
     * UNKNOWN.
     */
    public static MarketsFrequencyTradingLeveragedProductsEnum valueOf(int ordinal) {
        return (MarketsFrequencyTradingLeveragedProductsEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The result is a new, unregistered object, so comparing it with == against a constant such as
     * NEVER is false.
     */
    protected Object cloneInternal() {
        MarketsFrequencyTradingLeveragedProductsEnum to = new MarketsFrequencyTradingLeveragedProductsEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsFrequencyTradingLeveragedProductsEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsFrequencyTradingLeveragedProductsEnum{" + super.toString() + "}";
    }
}
