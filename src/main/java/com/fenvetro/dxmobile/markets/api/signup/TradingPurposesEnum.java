package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class TradingPurposesEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final TradingPurposesEnum UNKNOWN = new TradingPurposesEnum("UNKNOWN", 0);
    public static final TradingPurposesEnum INTEND_TO_INVEST = new TradingPurposesEnum("INTEND_TO_INVEST", 1);
    public static final TradingPurposesEnum LONG_SHORT_INSTRUMENTS = new TradingPurposesEnum("LONG_SHORT_INSTRUMENTS", 2);
    public static final TradingPurposesEnum MULTIPLE_INSTRUMENTS = new TradingPurposesEnum("MULTIPLE_INSTRUMENTS", 3);
    public static final TradingPurposesEnum SPECULATIVE = new TradingPurposesEnum("SPECULATIVE", 4);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public TradingPurposesEnum() {
    }

    private TradingPurposesEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static TradingPurposesEnum valueOf(int ordinal) {
        return (TradingPurposesEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        TradingPurposesEnum to = new TradingPurposesEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(TradingPurposesEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "TradingPurposesEnum{" + super.toString() + "}";
    }
}
