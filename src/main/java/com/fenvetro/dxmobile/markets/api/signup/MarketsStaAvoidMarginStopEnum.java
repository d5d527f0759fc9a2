package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaAvoidMarginStopEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaAvoidMarginStopEnum UNKNOWN = new MarketsStaAvoidMarginStopEnum("UNKNOWN", 0);
    public static final MarketsStaAvoidMarginStopEnum CLOSE_POSITIONS = new MarketsStaAvoidMarginStopEnum("CLOSE_POSITIONS", 1);
    public static final MarketsStaAvoidMarginStopEnum OPEN_POSITIONS = new MarketsStaAvoidMarginStopEnum("OPEN_POSITIONS", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaAvoidMarginStopEnum() {
    }

    private MarketsStaAvoidMarginStopEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaAvoidMarginStopEnum valueOf(int ordinal) {
        return (MarketsStaAvoidMarginStopEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaAvoidMarginStopEnum to = new MarketsStaAvoidMarginStopEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaAvoidMarginStopEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaAvoidMarginStopEnum{" + super.toString() + "}";
    }
}
