package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class LeveragedTradesInCFDEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final LeveragedTradesInCFDEnum UNKNOWN = new LeveragedTradesInCFDEnum("UNKNOWN", 0);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public LeveragedTradesInCFDEnum() {
    }

    private LeveragedTradesInCFDEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static LeveragedTradesInCFDEnum valueOf(int ordinal) {
        return (LeveragedTradesInCFDEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        LeveragedTradesInCFDEnum to = new LeveragedTradesInCFDEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(LeveragedTradesInCFDEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "LeveragedTradesInCFDEnum{" + super.toString() + "}";
    }
}
