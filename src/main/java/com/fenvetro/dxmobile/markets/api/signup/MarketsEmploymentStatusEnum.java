/*
 * Defines the six employment-status values, each appended to LIST_BY_ID as it is created so that
 * its vector position equals its ordinal. valueOf and dynValueOf resolve an ordinal through that
 * vector, and cloneInternal with copySelf builds unregistered copies.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsEmploymentStatusEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals 0 to 5 must stay contiguous and in declaration order, because lookup is by vector
     * position.
     */
    public static final MarketsEmploymentStatusEnum UNKNOWN = new MarketsEmploymentStatusEnum("UNKNOWN", 0);
    public static final MarketsEmploymentStatusEnum RETIRED = new MarketsEmploymentStatusEnum("RETIRED", 1);
    public static final MarketsEmploymentStatusEnum SALARIED_EMPLOYEE = new MarketsEmploymentStatusEnum("SALARIED_EMPLOYEE", 2);
    public static final MarketsEmploymentStatusEnum SELF_EMPLOYEE = new MarketsEmploymentStatusEnum("SELF_EMPLOYEE", 3);
    public static final MarketsEmploymentStatusEnum STUDENT = new MarketsEmploymentStatusEnum("STUDENT", 4);
    public static final MarketsEmploymentStatusEnum UNEMPLOYED = new MarketsEmploymentStatusEnum("UNEMPLOYED", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsEmploymentStatusEnum() {
    }

    private MarketsEmploymentStatusEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * For example, valueOf(4) returns STUDENT, and valueOf(6) throws
     * ArrayIndexOutOfBoundsException, since the vector holds only six entries.
     */
    public static MarketsEmploymentStatusEnum valueOf(int ordinal) {
        return (MarketsEmploymentStatusEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsEmploymentStatusEnum to = new MarketsEmploymentStatusEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsEmploymentStatusEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsEmploymentStatusEnum{" + super.toString() + "}";
    }
}
