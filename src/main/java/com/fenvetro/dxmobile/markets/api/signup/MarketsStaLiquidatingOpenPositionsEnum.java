package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaLiquidatingOpenPositionsEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaLiquidatingOpenPositionsEnum UNKNOWN = new MarketsStaLiquidatingOpenPositionsEnum("UNKNOWN", 0);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaLiquidatingOpenPositionsEnum() {
    }

    private MarketsStaLiquidatingOpenPositionsEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaLiquidatingOpenPositionsEnum valueOf(int ordinal) {
        return (MarketsStaLiquidatingOpenPositionsEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaLiquidatingOpenPositionsEnum to = new MarketsStaLiquidatingOpenPositionsEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaLiquidatingOpenPositionsEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaLiquidatingOpenPositionsEnum{" + super.toString() + "}";
    }
}
