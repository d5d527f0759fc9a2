package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsSignUpModeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsSignUpModeEnum UNKNOWN = new MarketsSignUpModeEnum("UNKNOWN", 0);
    public static final MarketsSignUpModeEnum SHORT = new MarketsSignUpModeEnum("SHORT", 1);
    public static final MarketsSignUpModeEnum PARTIAL = new MarketsSignUpModeEnum("PARTIAL", 2);
    public static final MarketsSignUpModeEnum FULL = new MarketsSignUpModeEnum("FULL", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsSignUpModeEnum() {
    }

    private MarketsSignUpModeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsSignUpModeEnum valueOf(int ordinal) {
        return (MarketsSignUpModeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsSignUpModeEnum to = new MarketsSignUpModeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsSignUpModeEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsSignUpModeEnum{" + super.toString() + "}";
    }
}
