package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaEventsLikelyCauseVolatilityEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaEventsLikelyCauseVolatilityEnum UNKNOWN = new MarketsStaEventsLikelyCauseVolatilityEnum("UNKNOWN", 0);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaEventsLikelyCauseVolatilityEnum() {
    }

    private MarketsStaEventsLikelyCauseVolatilityEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaEventsLikelyCauseVolatilityEnum valueOf(int ordinal) {
        return (MarketsStaEventsLikelyCauseVolatilityEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaEventsLikelyCauseVolatilityEnum to = new MarketsStaEventsLikelyCauseVolatilityEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaEventsLikelyCauseVolatilityEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaEventsLikelyCauseVolatilityEnum{" + super.toString() + "}";
    }
}
