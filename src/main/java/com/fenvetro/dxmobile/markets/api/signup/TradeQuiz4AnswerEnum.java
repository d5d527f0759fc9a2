package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class TradeQuiz4AnswerEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final TradeQuiz4AnswerEnum UNKNOWN = new TradeQuiz4AnswerEnum("UNKNOWN", 0);
    public static final TradeQuiz4AnswerEnum Q4_ANSWER1 = new TradeQuiz4AnswerEnum("Q4_ANSWER1", 1);
    public static final TradeQuiz4AnswerEnum Q4_ANSWER2 = new TradeQuiz4AnswerEnum("Q4_ANSWER2", 2);
    public static final TradeQuiz4AnswerEnum Q4_ANSWER3 = new TradeQuiz4AnswerEnum("Q4_ANSWER3", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public TradeQuiz4AnswerEnum() {
    }

    private TradeQuiz4AnswerEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static TradeQuiz4AnswerEnum valueOf(int ordinal) {
        return (TradeQuiz4AnswerEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        TradeQuiz4AnswerEnum to = new TradeQuiz4AnswerEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(TradeQuiz4AnswerEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "TradeQuiz4AnswerEnum{" + super.toString() + "}";
    }
}
