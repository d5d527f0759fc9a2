package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsSourceOfFundsEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsSourceOfFundsEnum UNKNOWN = new MarketsSourceOfFundsEnum("UNKNOWN", 0);
    public static final MarketsSourceOfFundsEnum EMPLOYMENT = new MarketsSourceOfFundsEnum("EMPLOYMENT", 1);
    public static final MarketsSourceOfFundsEnum GIFT = new MarketsSourceOfFundsEnum("GIFT", 2);
    public static final MarketsSourceOfFundsEnum INHERITANCE = new MarketsSourceOfFundsEnum("INHERITANCE", 3);
    public static final MarketsSourceOfFundsEnum OTHER = new MarketsSourceOfFundsEnum("OTHER", 4);
    public static final MarketsSourceOfFundsEnum SAVINGS_AND_INVESTMENTS = new MarketsSourceOfFundsEnum("SAVINGS_AND_INVESTMENTS", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsSourceOfFundsEnum() {
    }

    private MarketsSourceOfFundsEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsSourceOfFundsEnum valueOf(int ordinal) {
        return (MarketsSourceOfFundsEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsSourceOfFundsEnum to = new MarketsSourceOfFundsEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsSourceOfFundsEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsSourceOfFundsEnum{" + super.toString() + "}";
    }
}
