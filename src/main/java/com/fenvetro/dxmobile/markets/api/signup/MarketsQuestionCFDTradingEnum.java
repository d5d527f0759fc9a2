package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsQuestionCFDTradingEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsQuestionCFDTradingEnum UNKNOWN = new MarketsQuestionCFDTradingEnum("UNKNOWN", 0);
    public static final MarketsQuestionCFDTradingEnum ALL = new MarketsQuestionCFDTradingEnum("ALL", 1);
    public static final MarketsQuestionCFDTradingEnum COMPLEX_FINANCIAL_PRODUCTS = new MarketsQuestionCFDTradingEnum("COMPLEX_FINANCIAL_PRODUCTS", 2);
    public static final MarketsQuestionCFDTradingEnum NO_OWNERSHIP = new MarketsQuestionCFDTradingEnum("NO_OWNERSHIP", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsQuestionCFDTradingEnum() {
    }

    private MarketsQuestionCFDTradingEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsQuestionCFDTradingEnum valueOf(int ordinal) {
        return (MarketsQuestionCFDTradingEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsQuestionCFDTradingEnum to = new MarketsQuestionCFDTradingEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsQuestionCFDTradingEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsQuestionCFDTradingEnum{" + super.toString() + "}";
    }
}
