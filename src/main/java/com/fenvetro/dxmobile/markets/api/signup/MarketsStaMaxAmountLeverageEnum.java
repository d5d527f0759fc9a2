package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaMaxAmountLeverageEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaMaxAmountLeverageEnum UNKNOWN = new MarketsStaMaxAmountLeverageEnum("UNKNOWN", 0);
    public static final MarketsStaMaxAmountLeverageEnum LEVERAGE_10_000 = new MarketsStaMaxAmountLeverageEnum("LEVERAGE_10_000", 1);
    public static final MarketsStaMaxAmountLeverageEnum LEVERAGE_50_000 = new MarketsStaMaxAmountLeverageEnum("LEVERAGE_50_000", 2);
    public static final MarketsStaMaxAmountLeverageEnum LEVERAGE_100_000 = new MarketsStaMaxAmountLeverageEnum("LEVERAGE_100_000", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaMaxAmountLeverageEnum() {
    }

    private MarketsStaMaxAmountLeverageEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaMaxAmountLeverageEnum valueOf(int ordinal) {
        return (MarketsStaMaxAmountLeverageEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaMaxAmountLeverageEnum to = new MarketsStaMaxAmountLeverageEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaMaxAmountLeverageEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaMaxAmountLeverageEnum{" + super.toString() + "}";
    }
}
