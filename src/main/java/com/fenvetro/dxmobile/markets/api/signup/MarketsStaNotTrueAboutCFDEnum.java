package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaNotTrueAboutCFDEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaNotTrueAboutCFDEnum UNKNOWN = new MarketsStaNotTrueAboutCFDEnum("UNKNOWN", 0);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaNotTrueAboutCFDEnum() {
    }

    private MarketsStaNotTrueAboutCFDEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaNotTrueAboutCFDEnum valueOf(int ordinal) {
        return (MarketsStaNotTrueAboutCFDEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaNotTrueAboutCFDEnum to = new MarketsStaNotTrueAboutCFDEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaNotTrueAboutCFDEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaNotTrueAboutCFDEnum{" + super.toString() + "}";
    }
}
