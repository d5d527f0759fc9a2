/*
 * Answer constants for one form question, created during class initialization and registered by
 * ordinal in a private Vector so that decoded ordinals resolve to the shared instances. The static
 * valueOf does the lookup, and dynValueOf offers the same lookup through a BaseEnum reference.
 * cloneInternal works with copySelf to produce an unregistered copy.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsTotalTransactionsVolumeForexEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Registration happens inside the constructor, so these constants must stay below LIST_BY_ID,
     * and each ordinal must equal the constant's position in this list.
     */
    public static final MarketsTotalTransactionsVolumeForexEnum UNKNOWN = new MarketsTotalTransactionsVolumeForexEnum("UNKNOWN", 0);
    public static final MarketsTotalTransactionsVolumeForexEnum NONE = new MarketsTotalTransactionsVolumeForexEnum("NONE", 1);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_TO_500 = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_TO_500", 2);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_500_TO_2500 = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_500_TO_2500", 3);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_TO_1K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_TO_1K", 4);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_1K_TO_50K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_1K_TO_50K", 5);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_2500_TO_10000 = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_2500_TO_10000", 6);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_TO_5K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_TO_5K", 7);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_5K_TO_50K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_5K_TO_50K", 8);
    /**
     * VOLUME_OVER_10000 sits at 9, ahead of VOLUME_50K_TO_250K at 10, so a higher ordinal does not
     * mean a larger volume.
     */
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_OVER_10000 = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_OVER_10000", 9);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_50K_TO_250K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_50K_TO_250K", 10);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_OVER_250K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_OVER_250K", 11);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsTotalTransactionsVolumeForexEnum() {
    }

    private MarketsTotalTransactionsVolumeForexEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsTotalTransactionsVolumeForexEnum valueOf(int ordinal) {
        // The index equals the ordinal, so valueOf(11) gives VOLUME_OVER_250K. An ordinal of 12 or
        // a negative value throws ArrayIndexOutOfBoundsException from Vector.elementAt.
        return (MarketsTotalTransactionsVolumeForexEnum) LIST_BY_ID.elementAt(ordinal);
    }

    /**
     * Lets code that holds only a BaseEnum turn an ordinal into a constant of this same class,
     * always through the registered list.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsTotalTransactionsVolumeForexEnum to = new MarketsTotalTransactionsVolumeForexEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsTotalTransactionsVolumeForexEnum to) {
        // The class has no fields of its own, so only the base state is copied. A field added to
        // this class would need copying here for clones to keep it.
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsTotalTransactionsVolumeForexEnum{" + super.toString() + "}";
    }
}
