/*
 * A closed set of answer constants for one form question. Each constant is created once during
 * class initialization with a name and an ordinal, and is appended to a shared Vector. valueOf and
 * dynValueOf map an ordinal back to that shared constant by its index. cloneInternal and copySelf
 * build a separate, unregistered instance that holds the same base state.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsTotalTransactionsVolumeCommoditiesEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals must run 0, 1, 2 in declaration order, because the private constructor appends each
     * constant and valueOf reads by position. Adding a constant anywhere but the end means
     * renumbering every later one.
     */
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum UNKNOWN = new MarketsTotalTransactionsVolumeCommoditiesEnum("UNKNOWN", 0);
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum NONE = new MarketsTotalTransactionsVolumeCommoditiesEnum("NONE", 1);
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_TO_500 = new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_TO_500", 2);
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_500_TO_2500 = new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_500_TO_2500", 3);
    /**
     * Ordinals follow declaration order, not the amounts in the names: VOLUME_TO_1K is 4 while
     * VOLUME_500_TO_2500 is 3, so comparing ordinals does not rank volumes.
     */
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_TO_1K = new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_TO_1K", 4);
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_1K_TO_50K = new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_1K_TO_50K", 5);
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_2500_TO_10000 = new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_2500_TO_10000", 6);
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_TO_5K = new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_TO_5K", 7);
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_5K_TO_50K = new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_5K_TO_50K", 8);
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_OVER_10000 = new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_OVER_10000", 9);
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_50K_TO_250K = new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_50K_TO_250K", 10);
    public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_OVER_250K = new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_OVER_250K", 11);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsTotalTransactionsVolumeCommoditiesEnum() {
    }

    private MarketsTotalTransactionsVolumeCommoditiesEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsTotalTransactionsVolumeCommoditiesEnum valueOf(int ordinal) {
        // The index equals the ordinal, so valueOf(3) returns VOLUME_500_TO_2500. A negative
        // ordinal, or one of 12 or more, makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException instead of falling back to UNKNOWN.
        return (MarketsTotalTransactionsVolumeCommoditiesEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        // The copy is built through the no-arg constructor, so it is never appended to LIST_BY_ID
        // and is never == to a registered constant.
        MarketsTotalTransactionsVolumeCommoditiesEnum to = new MarketsTotalTransactionsVolumeCommoditiesEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsTotalTransactionsVolumeCommoditiesEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsTotalTransactionsVolumeCommoditiesEnum{" + super.toString() + "}";
    }
}
