package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaKnowledgeOfMarketsEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaKnowledgeOfMarketsEnum UNKNOWN = new MarketsStaKnowledgeOfMarketsEnum("UNKNOWN", 0);
    public static final MarketsStaKnowledgeOfMarketsEnum CAN_BE_PACTICED = new MarketsStaKnowledgeOfMarketsEnum("CAN_BE_PACTICED", 1);
    public static final MarketsStaKnowledgeOfMarketsEnum DO_NOT_NEED_KNOWLEDGE = new MarketsStaKnowledgeOfMarketsEnum("DO_NOT_NEED_KNOWLEDGE", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaKnowledgeOfMarketsEnum() {
    }

    private MarketsStaKnowledgeOfMarketsEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaKnowledgeOfMarketsEnum valueOf(int ordinal) {
        return (MarketsStaKnowledgeOfMarketsEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaKnowledgeOfMarketsEnum to = new MarketsStaKnowledgeOfMarketsEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaKnowledgeOfMarketsEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaKnowledgeOfMarketsEnum{" + super.toString() + "}";
    }
}
