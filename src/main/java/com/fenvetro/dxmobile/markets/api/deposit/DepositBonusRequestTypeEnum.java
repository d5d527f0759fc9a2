package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * What a deposit URL request asks for.
 */
public class DepositBonusRequestTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final DepositBonusRequestTypeEnum UNDEFINED = new DepositBonusRequestTypeEnum("UNDEFINED", 0);
    public static final DepositBonusRequestTypeEnum DEPOSIT_URL = new DepositBonusRequestTypeEnum("DEPOSIT_URL", 1);
    public static final DepositBonusRequestTypeEnum DEPOSIT_BONUS = new DepositBonusRequestTypeEnum("DEPOSIT_BONUS", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public DepositBonusRequestTypeEnum() {
    }

    private DepositBonusRequestTypeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static DepositBonusRequestTypeEnum valueOf(int ordinal) {
        return (DepositBonusRequestTypeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        DepositBonusRequestTypeEnum to = new DepositBonusRequestTypeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(DepositBonusRequestTypeEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "DepositBonusRequestTypeEnum{" + super.toString() + "}";
    }
}
