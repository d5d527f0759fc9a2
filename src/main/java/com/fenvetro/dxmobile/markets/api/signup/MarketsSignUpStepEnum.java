package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsSignUpStepEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsSignUpStepEnum UNKNOWN = new MarketsSignUpStepEnum("UNKNOWN", 0);
    public static final MarketsSignUpStepEnum STEP_1 = new MarketsSignUpStepEnum("STEP_1", 1);
    public static final MarketsSignUpStepEnum STEP_2 = new MarketsSignUpStepEnum("STEP_2", 2);
    public static final MarketsSignUpStepEnum STEP_3 = new MarketsSignUpStepEnum("STEP_3", 3);
    public static final MarketsSignUpStepEnum STEP_4 = new MarketsSignUpStepEnum("STEP_4", 4);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsSignUpStepEnum() {
    }

    private MarketsSignUpStepEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsSignUpStepEnum valueOf(int ordinal) {
        return (MarketsSignUpStepEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsSignUpStepEnum to = new MarketsSignUpStepEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsSignUpStepEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsSignUpStepEnum{" + super.toString() + "}";
    }
}
