package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaLeverageRisksEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaLeverageRisksEnum UNKNOWN = new MarketsStaLeverageRisksEnum("UNKNOWN", 0);
    public static final MarketsStaLeverageRisksEnum LEVERAGE_FALSE = new MarketsStaLeverageRisksEnum("LEVERAGE_FALSE", 1);
    public static final MarketsStaLeverageRisksEnum LEVERAGE_TRUE = new MarketsStaLeverageRisksEnum("LEVERAGE_TRUE", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaLeverageRisksEnum() {
    }

    private MarketsStaLeverageRisksEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaLeverageRisksEnum valueOf(int ordinal) {
        return (MarketsStaLeverageRisksEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaLeverageRisksEnum to = new MarketsStaLeverageRisksEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaLeverageRisksEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaLeverageRisksEnum{" + super.toString() + "}";
    }
}
