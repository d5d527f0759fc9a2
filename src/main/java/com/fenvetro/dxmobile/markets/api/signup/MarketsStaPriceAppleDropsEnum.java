package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaPriceAppleDropsEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaPriceAppleDropsEnum UNKNOWN = new MarketsStaPriceAppleDropsEnum("UNKNOWN", 0);
    public static final MarketsStaPriceAppleDropsEnum MOVE_OPPOSITE_DIRECTION = new MarketsStaPriceAppleDropsEnum("MOVE_OPPOSITE_DIRECTION", 1);
    public static final MarketsStaPriceAppleDropsEnum MOVE_SAME_DIRECTION = new MarketsStaPriceAppleDropsEnum("MOVE_SAME_DIRECTION", 2);
    public static final MarketsStaPriceAppleDropsEnum NOT_AFFECTED = new MarketsStaPriceAppleDropsEnum("NOT_AFFECTED", 3);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaPriceAppleDropsEnum() {
    }

    private MarketsStaPriceAppleDropsEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaPriceAppleDropsEnum valueOf(int ordinal) {
        return (MarketsStaPriceAppleDropsEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaPriceAppleDropsEnum to = new MarketsStaPriceAppleDropsEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaPriceAppleDropsEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaPriceAppleDropsEnum{" + super.toString() + "}";
    }
}
