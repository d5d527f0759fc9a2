package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Price a stop order is triggered by.
 */
public class StopTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final StopTypeEnum DEFAULT = new StopTypeEnum("DEFAULT", 0);
    public static final StopTypeEnum BID = new StopTypeEnum("BID", 1);
    public static final StopTypeEnum ASK = new StopTypeEnum("ASK", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public StopTypeEnum() {
    }

    private StopTypeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static StopTypeEnum valueOf(int ordinal) {
        return (StopTypeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        StopTypeEnum to = new StopTypeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(StopTypeEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "StopTypeEnum{" + super.toString() + "}";
    }
}
