package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaDeliveryPeriodEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaDeliveryPeriodEnum UNKNOWN = new MarketsStaDeliveryPeriodEnum("UNKNOWN", 0);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaDeliveryPeriodEnum() {
    }

    private MarketsStaDeliveryPeriodEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaDeliveryPeriodEnum valueOf(int ordinal) {
        return (MarketsStaDeliveryPeriodEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaDeliveryPeriodEnum to = new MarketsStaDeliveryPeriodEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaDeliveryPeriodEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaDeliveryPeriodEnum{" + super.toString() + "}";
    }
}
