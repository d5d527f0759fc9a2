/*
 * Defines the fixed set of currency values. Each value is built once while the class initializes
 * and appended to LIST_BY_ID, so its position in that vector equals the ordinal it was given.
 * valueOf looks a value up by ordinal, and the instance method dynValueOf wraps it so that code
 * holding any instance can turn a number into a constant without naming this class. cloneInternal
 * makes a new, unregistered object and fills it through copySelf, so a copy is never the same
 * reference as a constant.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsCurrencyEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals run from 0 to 26 with no gaps, and each one must equal the number of constants
     * declared above it, because valueOf indexes the vector by position. A new value goes at the
     * end with ordinal 27; renumbering would make existing ordinals resolve to other constants.
     */
    public static final MarketsCurrencyEnum UNKNOWN = new MarketsCurrencyEnum("UNKNOWN", 0);
    public static final MarketsCurrencyEnum AED = new MarketsCurrencyEnum("AED", 1);
    public static final MarketsCurrencyEnum AUD = new MarketsCurrencyEnum("AUD", 2);
    public static final MarketsCurrencyEnum AZN = new MarketsCurrencyEnum("AZN", 3);
    public static final MarketsCurrencyEnum BGN = new MarketsCurrencyEnum("BGN", 4);
    public static final MarketsCurrencyEnum CAD = new MarketsCurrencyEnum("CAD", 5);
    public static final MarketsCurrencyEnum CHF = new MarketsCurrencyEnum("CHF", 6);
    public static final MarketsCurrencyEnum CNY = new MarketsCurrencyEnum("CNY", 7);
    public static final MarketsCurrencyEnum COP = new MarketsCurrencyEnum("COP", 8);
    public static final MarketsCurrencyEnum CUP = new MarketsCurrencyEnum("CUP", 9);
    public static final MarketsCurrencyEnum CZK = new MarketsCurrencyEnum("CZK", 10);
    public static final MarketsCurrencyEnum DKK = new MarketsCurrencyEnum("DKK", 11);
    public static final MarketsCurrencyEnum EGP = new MarketsCurrencyEnum("EGP", 12);
    public static final MarketsCurrencyEnum EUR = new MarketsCurrencyEnum("EUR", 13);
    public static final MarketsCurrencyEnum GBP = new MarketsCurrencyEnum("GBP", 14);
    public static final MarketsCurrencyEnum HRK = new MarketsCurrencyEnum("HRK", 15);
    public static final MarketsCurrencyEnum ILS = new MarketsCurrencyEnum("ILS", 16);
    public static final MarketsCurrencyEnum INR = new MarketsCurrencyEnum("INR", 17);
    public static final MarketsCurrencyEnum JPY = new MarketsCurrencyEnum("JPY", 18);
    public static final MarketsCurrencyEnum LBP = new MarketsCurrencyEnum("LBP", 19);
    public static final MarketsCurrencyEnum LKR = new MarketsCurrencyEnum("LKR", 20);
    public static final MarketsCurrencyEnum NZD = new MarketsCurrencyEnum("NZD", 21);
    public static final MarketsCurrencyEnum PLN = new MarketsCurrencyEnum("PLN", 22);
    /**
     * CNY (7) and RMB (23) are separate constants, and nothing here maps one to the other.
     */
    public static final MarketsCurrencyEnum RMB = new MarketsCurrencyEnum("RMB", 23);
    public static final MarketsCurrencyEnum RON = new MarketsCurrencyEnum("RON", 24);
    public static final MarketsCurrencyEnum RUB = new MarketsCurrencyEnum("RUB", 25);
    public static final MarketsCurrencyEnum USD = new MarketsCurrencyEnum("USD", 26);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsCurrencyEnum() {
    }

    private MarketsCurrencyEnum(String name, int ordinal) {
        super(name, ordinal);
        // Appending in declaration order is what makes LIST_BY_ID.elementAt(ordinal) return this
        // constant.
        LIST_BY_ID.addElement(this);
    }

    /**
     * For example, valueOf(13) returns EUR. valueOf(27) or a negative ordinal makes
     * Vector.elementAt throw ArrayIndexOutOfBoundsException, since only indices 0 to 26 exist.
     */
    public static MarketsCurrencyEnum valueOf(int ordinal) {
        return (MarketsCurrencyEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsCurrencyEnum to = new MarketsCurrencyEnum();
        copySelf(to);
        return to;
    }

    /**
     * Adds nothing to the base copy, so the clone carries only the state that BaseEnum.copySelf
     * transfers.
     */
    protected void copySelf(MarketsCurrencyEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsCurrencyEnum{" + super.toString() + "}";
    }
}
