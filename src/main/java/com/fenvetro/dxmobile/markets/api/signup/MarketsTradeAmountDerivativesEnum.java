/*
 * Answer constants for one form question, registered by ordinal into a private Vector during class
 * initialization. valueOf and dynValueOf use that Vector to return the shared instance for a
 * decoded ordinal, and cloneInternal with copySelf makes unregistered copies.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsTradeAmountDerivativesEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Five constants with ordinals 0 to 4 that match their order here. valueOf(4) gives
     * AMOUNT_MORE_THAN_100, and valueOf(5) throws ArrayIndexOutOfBoundsException.
     */
    public static final MarketsTradeAmountDerivativesEnum UNKNOWN = new MarketsTradeAmountDerivativesEnum("UNKNOWN", 0);
    public static final MarketsTradeAmountDerivativesEnum NONE = new MarketsTradeAmountDerivativesEnum("NONE", 1);
    public static final MarketsTradeAmountDerivativesEnum AMOUNT_1_25 = new MarketsTradeAmountDerivativesEnum("AMOUNT_1_25", 2);
    public static final MarketsTradeAmountDerivativesEnum AMOUNT_25_100 = new MarketsTradeAmountDerivativesEnum("AMOUNT_25_100", 3);
    public static final MarketsTradeAmountDerivativesEnum AMOUNT_MORE_THAN_100 = new MarketsTradeAmountDerivativesEnum("AMOUNT_MORE_THAN_100", 4);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsTradeAmountDerivativesEnum() {
    }

    private MarketsTradeAmountDerivativesEnum(String name, int ordinal) {
        super(name, ordinal);
        // Appending in the constructor is what fills the lookup list. A constant created before
        // LIST_BY_ID is initialized would fail here with a NullPointerException.
        LIST_BY_ID.addElement(this);
    }

    public static MarketsTradeAmountDerivativesEnum valueOf(int ordinal) {
        return (MarketsTradeAmountDerivativesEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsTradeAmountDerivativesEnum to = new MarketsTradeAmountDerivativesEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsTradeAmountDerivativesEnum to) {
        // Only the base state is copied, since this class adds no fields.
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsTradeAmountDerivativesEnum{" + super.toString() + "}";
    }
}
