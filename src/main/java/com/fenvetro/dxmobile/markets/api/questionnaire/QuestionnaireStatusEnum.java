/*
 * Fixed set of six questionnaire statuses whose ordinals 0 to 5 equal their positions in
 * LIST_BY_ID, which valueOf and dynValueOf read to turn a number back into the shared constant.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Status of a questionnaire.
 */
public class QuestionnaireStatusEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final QuestionnaireStatusEnum UNKNOWN = new QuestionnaireStatusEnum("UNKNOWN", 0);
    public static final QuestionnaireStatusEnum NOT_STARTED = new QuestionnaireStatusEnum("NOT_STARTED", 1);
    public static final QuestionnaireStatusEnum IN_PROGRESS = new QuestionnaireStatusEnum("IN_PROGRESS", 2);
    public static final QuestionnaireStatusEnum IN_REVIEW = new QuestionnaireStatusEnum("IN_REVIEW", 3);
    public static final QuestionnaireStatusEnum APPROVED = new QuestionnaireStatusEnum("APPROVED", 4);
    public static final QuestionnaireStatusEnum REJECTED = new QuestionnaireStatusEnum("REJECTED", 5);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public QuestionnaireStatusEnum() {
    }

    private QuestionnaireStatusEnum(String name, int ordinal) {
        // Appends each constant as it is built, so a constant's index is its declaration position
        // and the ordinal argument must match it; APPROVED is the fifth built and sits at index 4.
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static QuestionnaireStatusEnum valueOf(int ordinal) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for a negative ordinal or one
        // above 5.
        return (QuestionnaireStatusEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        // The clone comes from the no-arg constructor, so it never joins LIST_BY_ID.
        QuestionnaireStatusEnum to = new QuestionnaireStatusEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(QuestionnaireStatusEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "QuestionnaireStatusEnum{" + super.toString() + "}";
    }
}
