package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class TradeQuiz3AnswerEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final TradeQuiz3AnswerEnum UNKNOWN = new TradeQuiz3AnswerEnum("UNKNOWN", 0);
    public static final TradeQuiz3AnswerEnum Q3_ANSWER1 = new TradeQuiz3AnswerEnum("Q3_ANSWER1", 1);
    public static final TradeQuiz3AnswerEnum Q3_ANSWER2 = new TradeQuiz3AnswerEnum("Q3_ANSWER2", 2);
    public static final TradeQuiz3AnswerEnum Q3_ANSWER3 = new TradeQuiz3AnswerEnum("Q3_ANSWER3", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public TradeQuiz3AnswerEnum() {
    }

    private TradeQuiz3AnswerEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static TradeQuiz3AnswerEnum valueOf(int ordinal) {
        return (TradeQuiz3AnswerEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        TradeQuiz3AnswerEnum to = new TradeQuiz3AnswerEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(TradeQuiz3AnswerEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "TradeQuiz3AnswerEnum{" + super.toString() + "}";
    }
}
