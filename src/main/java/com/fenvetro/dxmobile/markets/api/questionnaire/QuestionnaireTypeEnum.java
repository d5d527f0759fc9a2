package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Type of a questionnaire.
 */
public class QuestionnaireTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final QuestionnaireTypeEnum UNKNOWN = new QuestionnaireTypeEnum("UNKNOWN", 0);
    public static final QuestionnaireTypeEnum ELECTIVE_PROFESSIONAL = new QuestionnaireTypeEnum("ELECTIVE_PROFESSIONAL", 1);
    public static final QuestionnaireTypeEnum MULTIPLE_QUIZZES = new QuestionnaireTypeEnum("MULTIPLE_QUIZZES", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public QuestionnaireTypeEnum() {
    }

    private QuestionnaireTypeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static QuestionnaireTypeEnum valueOf(int ordinal) {
        return (QuestionnaireTypeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        QuestionnaireTypeEnum to = new QuestionnaireTypeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(QuestionnaireTypeEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "QuestionnaireTypeEnum{" + super.toString() + "}";
    }
}
