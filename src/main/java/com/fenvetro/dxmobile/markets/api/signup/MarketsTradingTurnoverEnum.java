/*
 * Fixed set of thirty constants for a turnover answer of the sign-up form, each a BaseEnum built
 * with a name and an ordinal. Class initialization runs the private constructor for each constant
 * in declaration order and appends it to LIST_BY_ID, so list index and ordinal coincide. valueOf
 * and dynValueOf resolve ordinals through that list. cloneInternal builds unregistered copies
 * through the no-argument constructor.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsTradingTurnoverEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * The ordinals run 0 to 29 without gaps, in declaration order. A constant inserted anywhere
     * but the end would land at a Vector index that differs from its ordinal, and valueOf would
     * then return the wrong answer.
     */
    public static final MarketsTradingTurnoverEnum UNKNOWN = new MarketsTradingTurnoverEnum("UNKNOWN", 0);
    public static final MarketsTradingTurnoverEnum AT_250 = new MarketsTradingTurnoverEnum("AT_250", 1);
    public static final MarketsTradingTurnoverEnum AT_500 = new MarketsTradingTurnoverEnum("AT_500", 2);
    public static final MarketsTradingTurnoverEnum AT_1000 = new MarketsTradingTurnoverEnum("AT_1000", 3);
    public static final MarketsTradingTurnoverEnum LESS_THAN_1000 = new MarketsTradingTurnoverEnum("LESS_THAN_1000", 4);
    public static final MarketsTradingTurnoverEnum BETWEEN_1001_TO_5000 = new MarketsTradingTurnoverEnum("BETWEEN_1001_TO_5000", 5);
    /**
     * Ordinals follow declaration order, not amount: AT_3000 has ordinal 6, after
     * BETWEEN_1001_TO_5000 at 5. Comparing ordinals therefore does not compare turnover amounts.
     */
    public static final MarketsTradingTurnoverEnum AT_3000 = new MarketsTradingTurnoverEnum("AT_3000", 6);
    public static final MarketsTradingTurnoverEnum AT_5000 = new MarketsTradingTurnoverEnum("AT_5000", 7);
    public static final MarketsTradingTurnoverEnum BETWEEN_5001_TO_10000 = new MarketsTradingTurnoverEnum("BETWEEN_5001_TO_10000", 8);
    public static final MarketsTradingTurnoverEnum AT_10000 = new MarketsTradingTurnoverEnum("AT_10000", 9);
    public static final MarketsTradingTurnoverEnum OVER_10000 = new MarketsTradingTurnoverEnum("OVER_10000", 10);
    public static final MarketsTradingTurnoverEnum AT_15000 = new MarketsTradingTurnoverEnum("AT_15000", 11);
    public static final MarketsTradingTurnoverEnum AT_20000 = new MarketsTradingTurnoverEnum("AT_20000", 12);
    public static final MarketsTradingTurnoverEnum LESS_THAN_25000 = new MarketsTradingTurnoverEnum("LESS_THAN_25000", 13);
    public static final MarketsTradingTurnoverEnum BETWEEN_25001_TO_100000 = new MarketsTradingTurnoverEnum("BETWEEN_25001_TO_100000", 14);
    public static final MarketsTradingTurnoverEnum AT_30000 = new MarketsTradingTurnoverEnum("AT_30000", 15);
    public static final MarketsTradingTurnoverEnum AT_50000 = new MarketsTradingTurnoverEnum("AT_50000", 16);
    public static final MarketsTradingTurnoverEnum AT_75000 = new MarketsTradingTurnoverEnum("AT_75000", 17);
    public static final MarketsTradingTurnoverEnum AT_100000 = new MarketsTradingTurnoverEnum("AT_100000", 18);
    public static final MarketsTradingTurnoverEnum BELOW_100000 = new MarketsTradingTurnoverEnum("BELOW_100000", 19);
    public static final MarketsTradingTurnoverEnum BETWEEN_100001_TO_1000000 = new MarketsTradingTurnoverEnum("BETWEEN_100001_TO_1000000", 20);
    public static final MarketsTradingTurnoverEnum BETWEEN_100001_TO_250000 = new MarketsTradingTurnoverEnum("BETWEEN_100001_TO_250000", 21);
    public static final MarketsTradingTurnoverEnum AT_150000 = new MarketsTradingTurnoverEnum("AT_150000", 22);
    public static final MarketsTradingTurnoverEnum BETWEEN_250001_TO_1000000 = new MarketsTradingTurnoverEnum("BETWEEN_250001_TO_1000000", 23);
    public static final MarketsTradingTurnoverEnum AT_300000 = new MarketsTradingTurnoverEnum("AT_300000", 24);
    public static final MarketsTradingTurnoverEnum AT_500000 = new MarketsTradingTurnoverEnum("AT_500000", 25);
    public static final MarketsTradingTurnoverEnum AT_750000 = new MarketsTradingTurnoverEnum("AT_750000", 26);
    public static final MarketsTradingTurnoverEnum AT_1000000 = new MarketsTradingTurnoverEnum("AT_1000000", 27);
    public static final MarketsTradingTurnoverEnum OVER_1000000 = new MarketsTradingTurnoverEnum("OVER_1000000", 28);
    public static final MarketsTradingTurnoverEnum OVER_1000001 = new MarketsTradingTurnoverEnum("OVER_1000001", 29);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsTradingTurnoverEnum() {
    }

    /**
     * Registration happens here, after super(name, ordinal), so a constant's list position depends
     * only on call order. The ordinal argument itself is never checked against the list size.
     */
    private MarketsTradingTurnoverEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * Indexes the shared list directly: valueOf(29) returns OVER_1000001, while 30 or a negative
     * ordinal makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static MarketsTradingTurnoverEnum valueOf(int ordinal) {
        return (MarketsTradingTurnoverEnum) LIST_BY_ID.elementAt(ordinal);
    }

    /**
     * Instance form of valueOf, so code holding only a BaseEnum reference can resolve an ordinal
     * of this type. It returns the registered constant, not a new object.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The copy comes from the no-argument constructor, so cloning never grows LIST_BY_ID. copySelf
     * then fills the copy through the base class.
     */
    protected Object cloneInternal() {
        MarketsTradingTurnoverEnum to = new MarketsTradingTurnoverEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsTradingTurnoverEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsTradingTurnoverEnum{" + super.toString() + "}";
    }
}
