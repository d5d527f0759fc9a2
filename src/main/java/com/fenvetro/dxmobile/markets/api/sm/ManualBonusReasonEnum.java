/*
 * Closed set of reasons for a manually granted bonus, on the same pattern as the other BaseEnum
 * types here. Constructing a constant appends it to LIST_BY_ID, so an ordinal indexes straight
 * into that list, and valueOf returns the one shared instance for it.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Why a bonus was granted by hand.
 */
public class ManualBonusReasonEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * UNDEFINED at ordinal 0 is the value PendingBonusTO starts with. Ordinals 0 to 7 follow
     * construction order, so valueOf(6) yields REFER_A_FRIEND.
     */
    public static final ManualBonusReasonEnum UNDEFINED = new ManualBonusReasonEnum("UNDEFINED", 0);
    public static final ManualBonusReasonEnum FIRST_DEPOSIT = new ManualBonusReasonEnum("FIRST_DEPOSIT", 1);
    public static final ManualBonusReasonEnum ADDITIONAL_BONUS_FOR_FD = new ManualBonusReasonEnum("ADDITIONAL_BONUS_FOR_FD", 2);
    public static final ManualBonusReasonEnum VERIFIED_POI = new ManualBonusReasonEnum("VERIFIED_POI", 3);
    public static final ManualBonusReasonEnum VERIFIED_POR = new ManualBonusReasonEnum("VERIFIED_POR", 4);
    public static final ManualBonusReasonEnum QUIZ_ASIC_BONUS = new ManualBonusReasonEnum("QUIZ_ASIC_BONUS", 5);
    public static final ManualBonusReasonEnum REFER_A_FRIEND = new ManualBonusReasonEnum("REFER_A_FRIEND", 6);
    public static final ManualBonusReasonEnum REBATE = new ManualBonusReasonEnum("REBATE", 7);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public ManualBonusReasonEnum() {
    }

    /**
     * Only this private constructor registers. A constant added out of ordinal order would sit at
     * a list index that differs from its ordinal.
     */
    private ManualBonusReasonEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static ManualBonusReasonEnum valueOf(int ordinal) {
        // An ordinal outside 0 to 7 makes Vector.elementAt throw ArrayIndexOutOfBoundsException
        // rather than return null.
        return (ManualBonusReasonEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The copy comes from the unregistered constructor, so cloning never grows LIST_BY_ID.
     */
    protected Object cloneInternal() {
        ManualBonusReasonEnum to = new ManualBonusReasonEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(ManualBonusReasonEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "ManualBonusReasonEnum{" + super.toString() + "}";
    }
}
