package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsQuestionLeverageBehaviorEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsQuestionLeverageBehaviorEnum UNKNOWN = new MarketsQuestionLeverageBehaviorEnum("UNKNOWN", 0);
    public static final MarketsQuestionLeverageBehaviorEnum NONE = new MarketsQuestionLeverageBehaviorEnum("NONE", 1);
    public static final MarketsQuestionLeverageBehaviorEnum LEVERAGE_INCREASE_OR_LOSSES = new MarketsQuestionLeverageBehaviorEnum("LEVERAGE_INCREASE_OR_LOSSES", 2);
    public static final MarketsQuestionLeverageBehaviorEnum LEVERAGE_RISK_FREE = new MarketsQuestionLeverageBehaviorEnum("LEVERAGE_RISK_FREE", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsQuestionLeverageBehaviorEnum() {
    }

    private MarketsQuestionLeverageBehaviorEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsQuestionLeverageBehaviorEnum valueOf(int ordinal) {
        return (MarketsQuestionLeverageBehaviorEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsQuestionLeverageBehaviorEnum to = new MarketsQuestionLeverageBehaviorEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsQuestionLeverageBehaviorEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsQuestionLeverageBehaviorEnum{" + super.toString() + "}";
    }
}
