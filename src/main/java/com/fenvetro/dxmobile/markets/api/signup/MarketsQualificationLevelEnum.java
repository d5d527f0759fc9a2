/*
 * Holds the qualification-level answers as shared constants and converts between a constant and
 * its int ordinal. The private constructor appends each constant to LIST_BY_ID as the class
 * initializes, and valueOf and dynValueOf look up by list position. cloneInternal builds an
 * unregistered copy, which copySelf fills through BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsQualificationLevelEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Six constants, ordinals 0 to 5, listed in the same order as they are registered.
     */
    public static final MarketsQualificationLevelEnum UNKNOWN = new MarketsQualificationLevelEnum("UNKNOWN", 0);
    public static final MarketsQualificationLevelEnum NONE = new MarketsQualificationLevelEnum("NONE", 1);
    public static final MarketsQualificationLevelEnum STUDY_LAST_3_YEARS = new MarketsQualificationLevelEnum("STUDY_LAST_3_YEARS", 2);
    public static final MarketsQualificationLevelEnum WORKED_LAST_3_YEARS = new MarketsQualificationLevelEnum("WORKED_LAST_3_YEARS", 3);
    public static final MarketsQualificationLevelEnum HIGHER_EDUCATION_TRAINING = new MarketsQualificationLevelEnum("HIGHER_EDUCATION_TRAINING", 4);
    public static final MarketsQualificationLevelEnum PROFESSIONAL = new MarketsQualificationLevelEnum("PROFESSIONAL", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsQualificationLevelEnum() {
    }

    private MarketsQualificationLevelEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(5) returns PROFESSIONAL, and valueOf(1) returns NONE. valueOf(6) throws
     * ArrayIndexOutOfBoundsException rather than returning UNKNOWN.
     */
    public static MarketsQualificationLevelEnum valueOf(int ordinal) {
        return (MarketsQualificationLevelEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsQualificationLevelEnum to = new MarketsQualificationLevelEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsQualificationLevelEnum to) {
        super.copySelf(to);
    }

    /**
     * Wraps BaseEnum's text in the class name and braces.
     */
    public String toString() {
        return "MarketsQualificationLevelEnum{" + super.toString() + "}";
    }
}
