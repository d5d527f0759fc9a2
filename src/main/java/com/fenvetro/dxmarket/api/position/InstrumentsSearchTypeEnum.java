package com.fenvetro.dxmarket.api.position;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * How instruments are matched by a search.
 */
public class InstrumentsSearchTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final InstrumentsSearchTypeEnum UNDEFINED = new InstrumentsSearchTypeEnum("UNDEFINED", 0);
    public static final InstrumentsSearchTypeEnum SYMBOL = new InstrumentsSearchTypeEnum("SYMBOL", 1);
    public static final InstrumentsSearchTypeEnum NAME_DESCRIPTION = new InstrumentsSearchTypeEnum("NAME_DESCRIPTION", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public InstrumentsSearchTypeEnum() {
    }

    private InstrumentsSearchTypeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static InstrumentsSearchTypeEnum valueOf(int ordinal) {
        return (InstrumentsSearchTypeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        InstrumentsSearchTypeEnum to = new InstrumentsSearchTypeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(InstrumentsSearchTypeEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "InstrumentsSearchTypeEnum{" + super.toString() + "}";
    }
}
