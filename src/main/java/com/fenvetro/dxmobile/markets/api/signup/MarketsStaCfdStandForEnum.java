package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaCfdStandForEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaCfdStandForEnum UNKNOWN = new MarketsStaCfdStandForEnum("UNKNOWN", 0);
    public static final MarketsStaCfdStandForEnum COMMISSION_FOR_DIVIDEND = new MarketsStaCfdStandForEnum("COMMISSION_FOR_DIVIDEND", 1);
    public static final MarketsStaCfdStandForEnum CONTRACTS_FOR_DIFFERENCE = new MarketsStaCfdStandForEnum("CONTRACTS_FOR_DIFFERENCE", 2);
    public static final MarketsStaCfdStandForEnum CONTRACTS_FROM_DEED = new MarketsStaCfdStandForEnum("CONTRACTS_FROM_DEED", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaCfdStandForEnum() {
    }

    private MarketsStaCfdStandForEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaCfdStandForEnum valueOf(int ordinal) {
        return (MarketsStaCfdStandForEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaCfdStandForEnum to = new MarketsStaCfdStandForEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaCfdStandForEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaCfdStandForEnum{" + super.toString() + "}";
    }
}
