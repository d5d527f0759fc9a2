/*
 * Fixed set of seven reasons, each registered in LIST_BY_ID by the private constructor as class
 * initialization creates it, so list index and ordinal match for valueOf and dynValueOf. Copies
 * from cloneInternal use the no-argument constructor and are not registered, so valueOf keeps
 * returning the original constants.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class TradeTinAbsenceReasonEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Declaration order sets the Vector index, so the ordinals here must keep running 0 to 6 in
     * line order.
     */
    public static final TradeTinAbsenceReasonEnum UNKNOWN = new TradeTinAbsenceReasonEnum("UNKNOWN", 0);
    public static final TradeTinAbsenceReasonEnum DOES_NOT_ISSUE = new TradeTinAbsenceReasonEnum("DOES_NOT_ISSUE", 1);
    public static final TradeTinAbsenceReasonEnum NOT_RELEVANT = new TradeTinAbsenceReasonEnum("NOT_RELEVANT", 2);
    public static final TradeTinAbsenceReasonEnum NOT_REQUIRED = new TradeTinAbsenceReasonEnum("NOT_REQUIRED", 3);
    public static final TradeTinAbsenceReasonEnum NOT_TAXABLE_PERSON = new TradeTinAbsenceReasonEnum("NOT_TAXABLE_PERSON", 4);
    public static final TradeTinAbsenceReasonEnum OTHER = new TradeTinAbsenceReasonEnum("OTHER", 5);
    public static final TradeTinAbsenceReasonEnum UNABLE_TO_OBTAIN = new TradeTinAbsenceReasonEnum("UNABLE_TO_OBTAIN", 6);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public TradeTinAbsenceReasonEnum() {
    }

    private TradeTinAbsenceReasonEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(6) returns UNABLE_TO_OBTAIN. An ordinal of 7 or a negative one throws
     * ArrayIndexOutOfBoundsException.
     */
    public static TradeTinAbsenceReasonEnum valueOf(int ordinal) {
        return (TradeTinAbsenceReasonEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        TradeTinAbsenceReasonEnum to = new TradeTinAbsenceReasonEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(TradeTinAbsenceReasonEnum to) {
        super.copySelf(to);
    }

    /**
     * Wraps the base text in the class name, so output tells this enum apart from the other answer
     * enums that share the same base.
     */
    public String toString() {
        return "TradeTinAbsenceReasonEnum{" + super.toString() + "}";
    }
}
