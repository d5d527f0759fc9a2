package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaTrueAboutCFDEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaTrueAboutCFDEnum UNKNOWN = new MarketsStaTrueAboutCFDEnum("UNKNOWN", 0);
    public static final MarketsStaTrueAboutCFDEnum BOTH_OF_ABOVE = new MarketsStaTrueAboutCFDEnum("BOTH_OF_ABOVE", 1);
    public static final MarketsStaTrueAboutCFDEnum COMPLEX_PRODUCTS = new MarketsStaTrueAboutCFDEnum("COMPLEX_PRODUCTS", 2);
    public static final MarketsStaTrueAboutCFDEnum UNDERSTANDING_RISKS = new MarketsStaTrueAboutCFDEnum("UNDERSTANDING_RISKS", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaTrueAboutCFDEnum() {
    }

    private MarketsStaTrueAboutCFDEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaTrueAboutCFDEnum valueOf(int ordinal) {
        return (MarketsStaTrueAboutCFDEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaTrueAboutCFDEnum to = new MarketsStaTrueAboutCFDEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaTrueAboutCFDEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaTrueAboutCFDEnum{" + super.toString() + "}";
    }
}
