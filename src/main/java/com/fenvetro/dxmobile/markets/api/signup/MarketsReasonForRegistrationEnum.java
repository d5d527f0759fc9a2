/*
 * Keeps the answer values for a sign-up question as shared constants, each registered into
 * LIST_BY_ID by the private constructor in declaration order. Lookup by ordinal goes through
 * valueOf, or through dynValueOf when the caller holds only a BaseEnum, and cloning yields a fresh
 * unregistered instance.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsReasonForRegistrationEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Declared in ordinal order 0 through 5, so each Vector index equals the ordinal.
     */
    public static final MarketsReasonForRegistrationEnum UNKNOWN = new MarketsReasonForRegistrationEnum("UNKNOWN", 0);
    public static final MarketsReasonForRegistrationEnum ASSETS_SAVING = new MarketsReasonForRegistrationEnum("ASSETS_SAVING", 1);
    public static final MarketsReasonForRegistrationEnum HEDGING = new MarketsReasonForRegistrationEnum("HEDGING", 2);
    public static final MarketsReasonForRegistrationEnum INCOME_EARNING = new MarketsReasonForRegistrationEnum("INCOME_EARNING", 3);
    public static final MarketsReasonForRegistrationEnum OTHER = new MarketsReasonForRegistrationEnum("OTHER", 4);
    public static final MarketsReasonForRegistrationEnum SPECULATIVE_TRADING = new MarketsReasonForRegistrationEnum("SPECULATIVE_TRADING", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsReasonForRegistrationEnum() {
    }

    private MarketsReasonForRegistrationEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(3) returns INCOME_EARNING, while ordinal 6 or any negative ordinal throws
     * ArrayIndexOutOfBoundsException.
     */
    public static MarketsReasonForRegistrationEnum valueOf(int ordinal) {
        return (MarketsReasonForRegistrationEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The result is a new object, so comparing it with == to any constant above is false.
     */
    protected Object cloneInternal() {
        MarketsReasonForRegistrationEnum to = new MarketsReasonForRegistrationEnum();
        copySelf(to);
        return to;
    }

    /**
     * Adds no fields of its own, so the copy gets only what BaseEnum.copySelf transfers.
     */
    protected void copySelf(MarketsReasonForRegistrationEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsReasonForRegistrationEnum{" + super.toString() + "}";
    }
}
