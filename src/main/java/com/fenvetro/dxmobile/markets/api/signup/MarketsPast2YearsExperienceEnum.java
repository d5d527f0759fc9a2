/*
 * Holds the answers about the last two years of experience as shared constants, each carrying a
 * name and an ordinal through BaseEnum. Each private constructor call during class initialization
 * appends its constant to LIST_BY_ID, so source order decides which constant valueOf returns for
 * an ordinal. dynValueOf forwards to valueOf, and cloneInternal uses copySelf to fill a copy that
 * is not registered.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsPast2YearsExperienceEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Seven constants, ordinals 0 to 6. The argument passed to each constructor must match the
     * constant's position in the list.
     */
    public static final MarketsPast2YearsExperienceEnum UNKNOWN = new MarketsPast2YearsExperienceEnum("UNKNOWN", 0);
    public static final MarketsPast2YearsExperienceEnum NONE = new MarketsPast2YearsExperienceEnum("NONE", 1);
    public static final MarketsPast2YearsExperienceEnum EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE = new MarketsPast2YearsExperienceEnum("EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE", 2);
    public static final MarketsPast2YearsExperienceEnum EXPERIENCE_BY_ADVICE = new MarketsPast2YearsExperienceEnum("EXPERIENCE_BY_ADVICE", 3);
    public static final MarketsPast2YearsExperienceEnum EXPERIENCE_BY_ROLE_IN_FINANCIAL = new MarketsPast2YearsExperienceEnum("EXPERIENCE_BY_ROLE_IN_FINANCIAL", 4);
    public static final MarketsPast2YearsExperienceEnum EXPERIENCE_BY_TUTORIALS = new MarketsPast2YearsExperienceEnum("EXPERIENCE_BY_TUTORIALS", 5);
    public static final MarketsPast2YearsExperienceEnum EXPERIENCE_MY_OWN = new MarketsPast2YearsExperienceEnum("EXPERIENCE_MY_OWN", 6);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsPast2YearsExperienceEnum() {
    }

    private MarketsPast2YearsExperienceEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(2) returns EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE. valueOf(7) throws
     * ArrayIndexOutOfBoundsException because the list ends at index 6.
     */
    public static MarketsPast2YearsExperienceEnum valueOf(int ordinal) {
        return (MarketsPast2YearsExperienceEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsPast2YearsExperienceEnum to = new MarketsPast2YearsExperienceEnum();
        copySelf(to);
        return to;
    }

    /**
     * Adds nothing beyond BaseEnum's copy, since this class declares no instance fields.
     */
    protected void copySelf(MarketsPast2YearsExperienceEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsPast2YearsExperienceEnum{" + super.toString() + "}";
    }
}
