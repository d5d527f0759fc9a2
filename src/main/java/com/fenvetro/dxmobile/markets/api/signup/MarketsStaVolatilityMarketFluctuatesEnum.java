package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaVolatilityMarketFluctuatesEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaVolatilityMarketFluctuatesEnum UNKNOWN = new MarketsStaVolatilityMarketFluctuatesEnum("UNKNOWN", 0);
    public static final MarketsStaVolatilityMarketFluctuatesEnum FLUCTUATES_FALSE = new MarketsStaVolatilityMarketFluctuatesEnum("FLUCTUATES_FALSE", 1);
    public static final MarketsStaVolatilityMarketFluctuatesEnum FLUCTUATES_TRUE = new MarketsStaVolatilityMarketFluctuatesEnum("FLUCTUATES_TRUE", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaVolatilityMarketFluctuatesEnum() {
    }

    private MarketsStaVolatilityMarketFluctuatesEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaVolatilityMarketFluctuatesEnum valueOf(int ordinal) {
        return (MarketsStaVolatilityMarketFluctuatesEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaVolatilityMarketFluctuatesEnum to = new MarketsStaVolatilityMarketFluctuatesEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaVolatilityMarketFluctuatesEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaVolatilityMarketFluctuatesEnum{" + super.toString() + "}";
    }
}
