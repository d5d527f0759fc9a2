/*
 * Fixed set of fifteen occupation answers, each a BaseEnum that the private constructor appends to
 * LIST_BY_ID while the class initializes. Because appending follows declaration order, a
 * constant's list index equals its ordinal. valueOf and dynValueOf rely on this to map an ordinal
 * back to the shared constant. The public no-argument constructor, used by cloneInternal, creates
 * instances outside that list.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class TradeWorkPositionEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * After UNKNOWN the constants run alphabetically, yet valueOf uses the ordinal, not the name.
     * Inserting a new position alphabetically and renumbering would change which constant every
     * later ordinal resolves to.
     */
    public static final TradeWorkPositionEnum UNKNOWN = new TradeWorkPositionEnum("UNKNOWN", 0);
    public static final TradeWorkPositionEnum ACADEMIC_OR_PROFESSOR = new TradeWorkPositionEnum("ACADEMIC_OR_PROFESSOR", 1);
    public static final TradeWorkPositionEnum ACCOUNTANT = new TradeWorkPositionEnum("ACCOUNTANT", 2);
    public static final TradeWorkPositionEnum ADMINISTRATOR_SECRETARY_RECEPTIONIST = new TradeWorkPositionEnum("ADMINISTRATOR_SECRETARY_RECEPTIONIST", 3);
    public static final TradeWorkPositionEnum AUDITOR = new TradeWorkPositionEnum("AUDITOR", 4);
    public static final TradeWorkPositionEnum CONSULTANT = new TradeWorkPositionEnum("CONSULTANT", 5);
    public static final TradeWorkPositionEnum DOCTOR = new TradeWorkPositionEnum("DOCTOR", 6);
    public static final TradeWorkPositionEnum LAWYER = new TradeWorkPositionEnum("LAWYER", 7);
    public static final TradeWorkPositionEnum MANAGER = new TradeWorkPositionEnum("MANAGER", 8);
    public static final TradeWorkPositionEnum NOT_WORKING = new TradeWorkPositionEnum("NOT_WORKING", 9);
    public static final TradeWorkPositionEnum NURSE = new TradeWorkPositionEnum("NURSE", 10);
    public static final TradeWorkPositionEnum OTHER = new TradeWorkPositionEnum("OTHER", 11);
    public static final TradeWorkPositionEnum SALES_OR_PROMOTIONS_OR_MARKETING = new TradeWorkPositionEnum("SALES_OR_PROMOTIONS_OR_MARKETING", 12);
    public static final TradeWorkPositionEnum SENIOR_EXECUTIVE_OR_PARTNER = new TradeWorkPositionEnum("SENIOR_EXECUTIVE_OR_PARTNER", 13);
    public static final TradeWorkPositionEnum TEACHER = new TradeWorkPositionEnum("TEACHER", 14);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public TradeWorkPositionEnum() {
    }

    private TradeWorkPositionEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(14) returns TEACHER and valueOf(9) returns NOT_WORKING. An ordinal of 15 or a
     * negative one throws ArrayIndexOutOfBoundsException.
     */
    public static TradeWorkPositionEnum valueOf(int ordinal) {
        return (TradeWorkPositionEnum) LIST_BY_ID.elementAt(ordinal);
    }

    /**
     * Delegates to the static valueOf, returning the shared constant rather than this instance.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The fresh instance is unregistered, so cloning leaves the fifteen-entry list unchanged.
     */
    protected Object cloneInternal() {
        TradeWorkPositionEnum to = new TradeWorkPositionEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(TradeWorkPositionEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "TradeWorkPositionEnum{" + super.toString() + "}";
    }
}
