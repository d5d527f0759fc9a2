package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsQuestionFacebookEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsQuestionFacebookEnum UNKNOWN = new MarketsQuestionFacebookEnum("UNKNOWN", 0);
    public static final MarketsQuestionFacebookEnum OWN_SHARES = new MarketsQuestionFacebookEnum("OWN_SHARES", 1);
    public static final MarketsQuestionFacebookEnum NOT_OWN_SHARES = new MarketsQuestionFacebookEnum("NOT_OWN_SHARES", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsQuestionFacebookEnum() {
    }

    private MarketsQuestionFacebookEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsQuestionFacebookEnum valueOf(int ordinal) {
        return (MarketsQuestionFacebookEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsQuestionFacebookEnum to = new MarketsQuestionFacebookEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsQuestionFacebookEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsQuestionFacebookEnum{" + super.toString() + "}";
    }
}
