package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsQuestionAppleEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsQuestionAppleEnum UNKNOWN = new MarketsQuestionAppleEnum("UNKNOWN", 0);
    public static final MarketsQuestionAppleEnum NOT_AFFECTED = new MarketsQuestionAppleEnum("NOT_AFFECTED", 1);
    public static final MarketsQuestionAppleEnum OPPOSITE_DIRECTION = new MarketsQuestionAppleEnum("OPPOSITE_DIRECTION", 2);
    public static final MarketsQuestionAppleEnum SAME_DIRECTION = new MarketsQuestionAppleEnum("SAME_DIRECTION", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsQuestionAppleEnum() {
    }

    private MarketsQuestionAppleEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsQuestionAppleEnum valueOf(int ordinal) {
        return (MarketsQuestionAppleEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsQuestionAppleEnum to = new MarketsQuestionAppleEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsQuestionAppleEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsQuestionAppleEnum{" + super.toString() + "}";
    }
}
