package com.fenvetro.dxmarket.api.position.history;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Position side filter of the position history.
 */
public class PositionSideEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final PositionSideEnum ALL = new PositionSideEnum("ALL", 0);
    public static final PositionSideEnum BUY = new PositionSideEnum("BUY", 1);
    public static final PositionSideEnum SELL = new PositionSideEnum("SELL", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public PositionSideEnum() {
    }

    private PositionSideEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static PositionSideEnum valueOf(int ordinal) {
        return (PositionSideEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        PositionSideEnum to = new PositionSideEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(PositionSideEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "PositionSideEnum{" + super.toString() + "}";
    }
}
