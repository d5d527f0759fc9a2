package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsScoreLevelEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsScoreLevelEnum UNKNOWN = new MarketsScoreLevelEnum("UNKNOWN", 0);
    public static final MarketsScoreLevelEnum NONE = new MarketsScoreLevelEnum("NONE", 1);
    public static final MarketsScoreLevelEnum LOW = new MarketsScoreLevelEnum("LOW", 2);
    public static final MarketsScoreLevelEnum MEDIUM = new MarketsScoreLevelEnum("MEDIUM", 3);
    public static final MarketsScoreLevelEnum HIGH = new MarketsScoreLevelEnum("HIGH", 4);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsScoreLevelEnum() {
    }

    private MarketsScoreLevelEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsScoreLevelEnum valueOf(int ordinal) {
        return (MarketsScoreLevelEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsScoreLevelEnum to = new MarketsScoreLevelEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsScoreLevelEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsScoreLevelEnum{" + super.toString() + "}";
    }
}
