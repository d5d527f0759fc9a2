/*
 * Holds the origin-of-funds answers as shared constants, each with a name and an ordinal kept in
 * BaseEnum. As the class initializes, the constants append themselves to LIST_BY_ID in source
 * order, and valueOf and dynValueOf resolve an ordinal by that list position. cloneInternal with
 * copySelf returns a copy that is never registered.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsOriginOfFundsEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Eight constants, ordinals 0 to 7, with UNKNOWN at 0 because it is appended first.
     */
    public static final MarketsOriginOfFundsEnum UNKNOWN = new MarketsOriginOfFundsEnum("UNKNOWN", 0);
    public static final MarketsOriginOfFundsEnum CREDIT_CARD = new MarketsOriginOfFundsEnum("CREDIT_CARD", 1);
    public static final MarketsOriginOfFundsEnum CREDIT_CARD_EU = new MarketsOriginOfFundsEnum("CREDIT_CARD_EU", 2);
    public static final MarketsOriginOfFundsEnum CREDIT_CARD_NON_EU = new MarketsOriginOfFundsEnum("CREDIT_CARD_NON_EU", 3);
    public static final MarketsOriginOfFundsEnum EWALLET_METHODS = new MarketsOriginOfFundsEnum("EWALLET_METHODS", 4);
    public static final MarketsOriginOfFundsEnum WIRE_TRANSFER = new MarketsOriginOfFundsEnum("WIRE_TRANSFER", 5);
    public static final MarketsOriginOfFundsEnum WIRE_TRANSFER_EU = new MarketsOriginOfFundsEnum("WIRE_TRANSFER_EU", 6);
    public static final MarketsOriginOfFundsEnum WIRE_TRANSFER_NON_EU = new MarketsOriginOfFundsEnum("WIRE_TRANSFER_NON_EU", 7);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsOriginOfFundsEnum() {
    }

    private MarketsOriginOfFundsEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(5) returns WIRE_TRANSFER, the sixth entry. valueOf(8) or a negative value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static MarketsOriginOfFundsEnum valueOf(int ordinal) {
        return (MarketsOriginOfFundsEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * Uses the unregistered constructor, so cloning never adds an entry to LIST_BY_ID or shifts
     * valueOf's indices.
     */
    protected Object cloneInternal() {
        MarketsOriginOfFundsEnum to = new MarketsOriginOfFundsEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsOriginOfFundsEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsOriginOfFundsEnum{" + super.toString() + "}";
    }
}
