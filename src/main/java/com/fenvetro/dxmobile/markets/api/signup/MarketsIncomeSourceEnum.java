/*
 * Holds the income source answers as shared constants, each with a name and an ordinal kept by
 * BaseEnum. The private constructor runs once per constant at class initialization and appends it
 * to LIST_BY_ID, so lookups by ordinal depend on declaration order. valueOf reads that list,
 * dynValueOf exposes the same lookup through the BaseEnum type, and cloneInternal with copySelf
 * makes a detached copy.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsIncomeSourceEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Fourteen constants, ordinals 0 to 13. A new one must be appended last with ordinal 14, or
     * valueOf will hand back the wrong constant for the shifted positions.
     */
    public static final MarketsIncomeSourceEnum UNKNOWN = new MarketsIncomeSourceEnum("UNKNOWN", 0);
    public static final MarketsIncomeSourceEnum BENEFITS_BORROWING = new MarketsIncomeSourceEnum("BENEFITS_BORROWING", 1);
    public static final MarketsIncomeSourceEnum BUSINESS_ACTIVITIES = new MarketsIncomeSourceEnum("BUSINESS_ACTIVITIES", 2);
    public static final MarketsIncomeSourceEnum EMPLOYMENT = new MarketsIncomeSourceEnum("EMPLOYMENT", 3);
    public static final MarketsIncomeSourceEnum GOVERNMENT_SUPPORT = new MarketsIncomeSourceEnum("GOVERNMENT_SUPPORT", 4);
    public static final MarketsIncomeSourceEnum INHERITANCE = new MarketsIncomeSourceEnum("INHERITANCE", 5);
    public static final MarketsIncomeSourceEnum INVESTMENTS = new MarketsIncomeSourceEnum("INVESTMENTS", 6);
    public static final MarketsIncomeSourceEnum NOT_RELEVANT = new MarketsIncomeSourceEnum("NOT_RELEVANT", 7);
    public static final MarketsIncomeSourceEnum OTHER = new MarketsIncomeSourceEnum("OTHER", 8);
    public static final MarketsIncomeSourceEnum PARTNER_PARENT_FAMILY = new MarketsIncomeSourceEnum("PARTNER_PARENT_FAMILY", 9);
    public static final MarketsIncomeSourceEnum PRIVATE_PENSION = new MarketsIncomeSourceEnum("PRIVATE_PENSION", 10);
    public static final MarketsIncomeSourceEnum RENTAL = new MarketsIncomeSourceEnum("RENTAL", 11);
    public static final MarketsIncomeSourceEnum SALE_PROPERTY = new MarketsIncomeSourceEnum("SALE_PROPERTY", 12);
    public static final MarketsIncomeSourceEnum SAVING = new MarketsIncomeSourceEnum("SAVING", 13);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsIncomeSourceEnum() {
    }

    /**
     * The constant is stored at the next free index, not at the index given by ordinal, so the
     * passed ordinal and the list position must be kept equal by hand.
     */
    private MarketsIncomeSourceEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(13) returns SAVING. valueOf(14) throws ArrayIndexOutOfBoundsException because only
     * indices 0 to 13 exist.
     */
    public static MarketsIncomeSourceEnum valueOf(int ordinal) {
        return (MarketsIncomeSourceEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * Uses the public constructor so the copy is not appended to LIST_BY_ID, which keeps valueOf's
     * indices unchanged however many clones are made.
     */
    protected Object cloneInternal() {
        MarketsIncomeSourceEnum to = new MarketsIncomeSourceEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsIncomeSourceEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsIncomeSourceEnum{" + super.toString() + "}";
    }
}
