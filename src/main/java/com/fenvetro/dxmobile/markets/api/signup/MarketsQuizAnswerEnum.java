package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsQuizAnswerEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsQuizAnswerEnum UNKNOWN = new MarketsQuizAnswerEnum("UNKNOWN", 0);
    public static final MarketsQuizAnswerEnum ANSWER1 = new MarketsQuizAnswerEnum("ANSWER1", 1);
    public static final MarketsQuizAnswerEnum ANSWER2 = new MarketsQuizAnswerEnum("ANSWER2", 2);
    public static final MarketsQuizAnswerEnum ANSWER3 = new MarketsQuizAnswerEnum("ANSWER3", 3);
    public static final MarketsQuizAnswerEnum ANSWER4 = new MarketsQuizAnswerEnum("ANSWER4", 4);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsQuizAnswerEnum() {
    }

    private MarketsQuizAnswerEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsQuizAnswerEnum valueOf(int ordinal) {
        return (MarketsQuizAnswerEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsQuizAnswerEnum to = new MarketsQuizAnswerEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsQuizAnswerEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsQuizAnswerEnum{" + super.toString() + "}";
    }
}
