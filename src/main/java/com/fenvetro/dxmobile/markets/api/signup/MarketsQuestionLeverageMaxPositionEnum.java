/*
 * Holds the fixed answer values for one sign-up question as shared constants, each with a name and
 * an ordinal. The private constructor appends each constant to LIST_BY_ID, so its index there
 * equals its ordinal. valueOf and dynValueOf map a received ordinal back to that constant, while
 * cloneInternal makes an unregistered copy instead.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsQuestionLeverageMaxPositionEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals run 0 to 5 without gaps, in declaration order. A new constant must take the next
     * ordinal and be declared last, or valueOf would return the wrong entry.
     */
    public static final MarketsQuestionLeverageMaxPositionEnum UNKNOWN = new MarketsQuestionLeverageMaxPositionEnum("UNKNOWN", 0);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_3K = new MarketsQuestionLeverageMaxPositionEnum("USD_3K", 1);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_5K = new MarketsQuestionLeverageMaxPositionEnum("USD_5K", 2);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_30K = new MarketsQuestionLeverageMaxPositionEnum("USD_30K", 3);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_50K = new MarketsQuestionLeverageMaxPositionEnum("USD_50K", 4);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_500K = new MarketsQuestionLeverageMaxPositionEnum("USD_500K", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsQuestionLeverageMaxPositionEnum() {
    }

    private MarketsQuestionLeverageMaxPositionEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * Indexes the Vector directly, so valueOf(2) yields USD_5K. An ordinal below 0 or above 5
     * makes elementAt throw ArrayIndexOutOfBoundsException instead of falling back to UNKNOWN.
     */
    public static MarketsQuestionLeverageMaxPositionEnum valueOf(int ordinal) {
        return (MarketsQuestionLeverageMaxPositionEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsQuestionLeverageMaxPositionEnum to = new MarketsQuestionLeverageMaxPositionEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsQuestionLeverageMaxPositionEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsQuestionLeverageMaxPositionEnum{" + super.toString() + "}";
    }
}
