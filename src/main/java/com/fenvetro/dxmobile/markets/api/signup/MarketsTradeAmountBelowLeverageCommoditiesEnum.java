/*
 * Answer constants for one form question, each registered during class initialization into a
 * private Vector indexed by ordinal. Lookups by ordinal go through valueOf or the instance-level
 * dynValueOf. Copies come from cloneInternal, which fills a fresh, unregistered object through
 * copySelf.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsTradeAmountBelowLeverageCommoditiesEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * The ordinal passed here must match this constant's position in LIST_BY_ID. A gap or a
     * repeated ordinal would make valueOf return a neighbouring constant or fail.
     */
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum UNKNOWN = new MarketsTradeAmountBelowLeverageCommoditiesEnum("UNKNOWN", 0);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum NONE = new MarketsTradeAmountBelowLeverageCommoditiesEnum("NONE", 1);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_1_10 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_1_10", 2);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_1_25 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_1_25", 3);
    /**
     * The names overlap, for example AMOUNT_1_25 at 3 and AMOUNT_11_25 at 4, so each ordinal
     * stands for its own answer and not for a point on one scale.
     */
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_11_25 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_11_25", 4);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_25_100 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_25_100", 5);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_26_40 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_26_40", 6);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_MORE_THAN_40 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_MORE_THAN_40", 7);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_MORE_THAN_100 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_MORE_THAN_100", 8);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsTradeAmountBelowLeverageCommoditiesEnum() {
    }

    private MarketsTradeAmountBelowLeverageCommoditiesEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsTradeAmountBelowLeverageCommoditiesEnum valueOf(int ordinal) {
        // Nine constants give valid ordinals 0 to 8. valueOf(8) returns AMOUNT_MORE_THAN_100, and
        // valueOf(9) throws ArrayIndexOutOfBoundsException.
        return (MarketsTradeAmountBelowLeverageCommoditiesEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsTradeAmountBelowLeverageCommoditiesEnum to = new MarketsTradeAmountBelowLeverageCommoditiesEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsTradeAmountBelowLeverageCommoditiesEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        // Wraps the base class text in the class name, so printed values show which enum type they
        // come from.
        return "MarketsTradeAmountBelowLeverageCommoditiesEnum{" + super.toString() + "}";
    }
}
