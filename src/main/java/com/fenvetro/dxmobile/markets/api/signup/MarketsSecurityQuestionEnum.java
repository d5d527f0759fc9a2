/*
 * Lists seven answer choices for one sign-up question, with UNKNOWN at ordinal 0. Each constant
 * registers itself in LIST_BY_ID during class initialization, and valueOf reads that Vector by
 * index, so declaration order is what ties an incoming ordinal to its constant. dynValueOf exposes
 * the same lookup through the BaseEnum type, and cloneInternal with copySelf builds a separate
 * instance.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsSecurityQuestionEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Seven constants hold ordinals 0 to 6. Inserting one in the middle would shift every later
     * Vector index away from its ordinal.
     */
    public static final MarketsSecurityQuestionEnum UNKNOWN = new MarketsSecurityQuestionEnum("UNKNOWN", 0);
    public static final MarketsSecurityQuestionEnum FAVORITE_COLOR = new MarketsSecurityQuestionEnum("FAVORITE_COLOR", 1);
    public static final MarketsSecurityQuestionEnum FAVORITE_SPORTS_TEAM_NAME = new MarketsSecurityQuestionEnum("FAVORITE_SPORTS_TEAM_NAME", 2);
    public static final MarketsSecurityQuestionEnum FAVORITE_TEACHERS_NAME = new MarketsSecurityQuestionEnum("FAVORITE_TEACHERS_NAME", 3);
    public static final MarketsSecurityQuestionEnum FAVORITE_TV_PROGRAM = new MarketsSecurityQuestionEnum("FAVORITE_TV_PROGRAM", 4);
    public static final MarketsSecurityQuestionEnum MOTHERS_MAIDEN_NAME = new MarketsSecurityQuestionEnum("MOTHERS_MAIDEN_NAME", 5);
    public static final MarketsSecurityQuestionEnum PETS_NAME = new MarketsSecurityQuestionEnum("PETS_NAME", 6);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsSecurityQuestionEnum() {
    }

    private MarketsSecurityQuestionEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(5) returns MOTHERS_MAIDEN_NAME, while valueOf(7) throws
     * ArrayIndexOutOfBoundsException from elementAt.
     */
    public static MarketsSecurityQuestionEnum valueOf(int ordinal) {
        return (MarketsSecurityQuestionEnum) LIST_BY_ID.elementAt(ordinal);
    }

    /**
     * Lets code that holds only a BaseEnum turn an ordinal into this class's constant.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsSecurityQuestionEnum to = new MarketsSecurityQuestionEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsSecurityQuestionEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsSecurityQuestionEnum{" + super.toString() + "}";
    }
}
