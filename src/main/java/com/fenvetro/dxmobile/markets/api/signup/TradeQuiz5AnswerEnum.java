package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class TradeQuiz5AnswerEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final TradeQuiz5AnswerEnum UNKNOWN = new TradeQuiz5AnswerEnum("UNKNOWN", 0);
    public static final TradeQuiz5AnswerEnum Q5_ANSWER1 = new TradeQuiz5AnswerEnum("Q5_ANSWER1", 1);
    public static final TradeQuiz5AnswerEnum Q5_ANSWER2 = new TradeQuiz5AnswerEnum("Q5_ANSWER2", 2);
    public static final TradeQuiz5AnswerEnum Q5_ANSWER3 = new TradeQuiz5AnswerEnum("Q5_ANSWER3", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public TradeQuiz5AnswerEnum() {
    }

    private TradeQuiz5AnswerEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static TradeQuiz5AnswerEnum valueOf(int ordinal) {
        return (TradeQuiz5AnswerEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        TradeQuiz5AnswerEnum to = new TradeQuiz5AnswerEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(TradeQuiz5AnswerEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "TradeQuiz5AnswerEnum{" + super.toString() + "}";
    }
}
