package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaMarginCallEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaMarginCallEnum UNKNOWN = new MarketsStaMarginCallEnum("UNKNOWN", 0);
    public static final MarketsStaMarginCallEnum ADD_FUNDS = new MarketsStaMarginCallEnum("ADD_FUNDS", 1);
    public static final MarketsStaMarginCallEnum POSITIONS_OPENED = new MarketsStaMarginCallEnum("POSITIONS_OPENED", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaMarginCallEnum() {
    }

    private MarketsStaMarginCallEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaMarginCallEnum valueOf(int ordinal) {
        return (MarketsStaMarginCallEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaMarginCallEnum to = new MarketsStaMarginCallEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaMarginCallEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaMarginCallEnum{" + super.toString() + "}";
    }
}
