/*
 * Fixed set of six constants for a trading-volume answer. The private constructor registers each
 * one in LIST_BY_ID in declaration order, so each constant's list index equals its ordinal.
 * valueOf and dynValueOf resolve an ordinal through that list. The public no-argument constructor,
 * used by cloneInternal, makes instances that stay outside the list.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsTradingVolumeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsTradingVolumeEnum UNKNOWN = new MarketsTradingVolumeEnum("UNKNOWN", 0);
    public static final MarketsTradingVolumeEnum NONE = new MarketsTradingVolumeEnum("NONE", 1);
    /**
     * LESS_THAN_5000 sits at index 2 because two constants were registered before it. Reordering
     * these lines without renumbering would break valueOf.
     */
    public static final MarketsTradingVolumeEnum LESS_THAN_5000 = new MarketsTradingVolumeEnum("LESS_THAN_5000", 2);
    public static final MarketsTradingVolumeEnum BETWEEN_5001_TO_50000 = new MarketsTradingVolumeEnum("BETWEEN_5001_TO_50000", 3);
    public static final MarketsTradingVolumeEnum BETWEEN_50001_TO_150000 = new MarketsTradingVolumeEnum("BETWEEN_50001_TO_150000", 4);
    public static final MarketsTradingVolumeEnum OVER_150000 = new MarketsTradingVolumeEnum("OVER_150000", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsTradingVolumeEnum() {
    }

    private MarketsTradingVolumeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(5) returns OVER_150000. An ordinal of 6 or a negative one throws
     * ArrayIndexOutOfBoundsException from Vector.elementAt.
     */
    public static MarketsTradingVolumeEnum valueOf(int ordinal) {
        return (MarketsTradingVolumeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsTradingVolumeEnum to = new MarketsTradingVolumeEnum();
        copySelf(to);
        return to;
    }

    /**
     * Overload typed to this class; it adds no fields and only forwards to the base copy.
     */
    protected void copySelf(MarketsTradingVolumeEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsTradingVolumeEnum{" + super.toString() + "}";
    }
}
