/*
 * Fixed set of registered constants for one sign-up answer, each a BaseEnum with a name and an
 * ordinal. The private constructor appends every constant to LIST_BY_ID while the class
 * initializes, so a constant's Vector position equals its ordinal. valueOf and dynValueOf look
 * constants up by that position. Instances from the public no-argument constructor never enter the
 * list.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsTradingFrequencyEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Each ordinal must equal the constant's declaration position: UNKNOWN is added first, at
     * index 0, so valueOf(0) returns it.
     */
    public static final MarketsTradingFrequencyEnum UNKNOWN = new MarketsTradingFrequencyEnum("UNKNOWN", 0);
    public static final MarketsTradingFrequencyEnum NONE = new MarketsTradingFrequencyEnum("NONE", 1);
    public static final MarketsTradingFrequencyEnum ONE_TO_FIVE = new MarketsTradingFrequencyEnum("ONE_TO_FIVE", 2);
    public static final MarketsTradingFrequencyEnum SIX_TO_TWENTY = new MarketsTradingFrequencyEnum("SIX_TO_TWENTY", 3);
    public static final MarketsTradingFrequencyEnum TWENTY_ONE_TO_FIFTY = new MarketsTradingFrequencyEnum("TWENTY_ONE_TO_FIFTY", 4);
    public static final MarketsTradingFrequencyEnum OVER_FIFTY = new MarketsTradingFrequencyEnum("OVER_FIFTY", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsTradingFrequencyEnum() {
    }

    private MarketsTradingFrequencyEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(3) returns SIX_TO_TWENTY. An ordinal below 0 or above 5 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException.
     */
    public static MarketsTradingFrequencyEnum valueOf(int ordinal) {
        return (MarketsTradingFrequencyEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsTradingFrequencyEnum to = new MarketsTradingFrequencyEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsTradingFrequencyEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsTradingFrequencyEnum{" + super.toString() + "}";
    }
}
