package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsTradingExperienceEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsTradingExperienceEnum UNKNOWN = new MarketsTradingExperienceEnum("UNKNOWN", 0);
    public static final MarketsTradingExperienceEnum NONE = new MarketsTradingExperienceEnum("NONE", 1);
    public static final MarketsTradingExperienceEnum ONE_TO_SIX = new MarketsTradingExperienceEnum("ONE_TO_SIX", 2);
    public static final MarketsTradingExperienceEnum SIX_TO_TWELVE = new MarketsTradingExperienceEnum("SIX_TO_TWELVE", 3);
    public static final MarketsTradingExperienceEnum OVER_TWELVE = new MarketsTradingExperienceEnum("OVER_TWELVE", 4);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsTradingExperienceEnum() {
    }

    private MarketsTradingExperienceEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsTradingExperienceEnum valueOf(int ordinal) {
        return (MarketsTradingExperienceEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsTradingExperienceEnum to = new MarketsTradingExperienceEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsTradingExperienceEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsTradingExperienceEnum{" + super.toString() + "}";
    }
}
