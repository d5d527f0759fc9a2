/*
 * Answer constants for one form question, built during class initialization and appended to a
 * private Vector whose index is the ordinal. valueOf resolves ordinals through that Vector, and
 * dynValueOf does the same for callers typed as BaseEnum. cloneInternal and copySelf together
 * yield copies that stay outside the Vector.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsTradeAmountBelowLeverageForexEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Declaration order is registration order, so UNKNOWN must stay first to be found at index 0.
     */
    public static final MarketsTradeAmountBelowLeverageForexEnum UNKNOWN = new MarketsTradeAmountBelowLeverageForexEnum("UNKNOWN", 0);
    public static final MarketsTradeAmountBelowLeverageForexEnum NONE = new MarketsTradeAmountBelowLeverageForexEnum("NONE", 1);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_1_10 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_1_10", 2);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_1_25 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_1_25", 3);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_11_25 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_11_25", 4);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_25_100 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_25_100", 5);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_26_40 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_26_40", 6);
    /**
     * AMOUNT_MORE_THAN_40 is 7 and AMOUNT_MORE_THAN_100 is 8. A new answer goes after 8, or else
     * every later ordinal has to shift.
     */
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_MORE_THAN_40 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_MORE_THAN_40", 7);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_MORE_THAN_100 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_MORE_THAN_100", 8);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsTradeAmountBelowLeverageForexEnum() {
    }

    private MarketsTradeAmountBelowLeverageForexEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsTradeAmountBelowLeverageForexEnum valueOf(int ordinal) {
        // valueOf(2) returns AMOUNT_1_10. Ordinals outside 0 to 8 make Vector.elementAt throw
        // ArrayIndexOutOfBoundsException, which this method does not catch.
        return (MarketsTradeAmountBelowLeverageForexEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        // The copy is a fresh object, so it keeps the base state set by copySelf but is not the
        // registered constant and cannot be reached through valueOf.
        MarketsTradeAmountBelowLeverageForexEnum to = new MarketsTradeAmountBelowLeverageForexEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsTradeAmountBelowLeverageForexEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsTradeAmountBelowLeverageForexEnum{" + super.toString() + "}";
    }
}
