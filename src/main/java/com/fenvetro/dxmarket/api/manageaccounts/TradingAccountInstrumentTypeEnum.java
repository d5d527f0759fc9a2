/*
 * Defines three fixed, numbered instrument-type constants on top of BaseEnum, with UNDEFINED at
 * ordinal 0. A static block registers each constant by name and in a list whose index matches its
 * ordinal, and valueOf and dynValueOf look constants up in that list. Serialization goes to
 * BaseEnum and is refused for protocol versions below 150.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class TradingAccountInstrumentTypeEnum extends BaseEnum implements CustomSerializable {
    /**
     * Both tables must be created before the constants and filled after them, which the order of
     * these declarations and the static block keeps.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();
    public static final TradingAccountInstrumentTypeEnum UNDEFINED = new TradingAccountInstrumentTypeEnum("UNDEFINED", 0);
    public static final TradingAccountInstrumentTypeEnum CFD = new TradingAccountInstrumentTypeEnum("CFD", 1);
    public static final TradingAccountInstrumentTypeEnum SPREAD_BETTING = new TradingAccountInstrumentTypeEnum("SPREAD_BETTING", 2);

    /**
     * Creates an unnamed instance that cloneInternal fills through copySelf.
     */
    public TradingAccountInstrumentTypeEnum() {
    }

    private TradingAccountInstrumentTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    static {
        // Adding constants in ordinal order is what makes LIST_BY_ID's index equal the ordinal;
        // keep that order when adding a type.
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("CFD", CFD);
        LIST_BY_ID.addElement(CFD);
        MAP_BY_NAME.put("SPREAD_BETTING", SPREAD_BETTING);
        LIST_BY_ID.addElement(SPREAD_BETTING);
    }

    /**
     * Direct index lookup, e.g. 1 gives CFD; anything outside 0..2 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException.
     */
    public static TradingAccountInstrumentTypeEnum valueOf(int ordinal) {
        TradingAccountInstrumentTypeEnum res = (TradingAccountInstrumentTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (res != null) {
            return res;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }

    protected Object cloneInternal() {
        TradingAccountInstrumentTypeEnum clone = new TradingAccountInstrumentTypeEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(TradingAccountInstrumentTypeEnum clone) {
        super.copySelf(clone);
    }

    /**
     * Same lookup as valueOf, reachable through an instance and typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        TradingAccountInstrumentTypeEnum res = (TradingAccountInstrumentTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (res != null) {
            return res;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Version 149 or lower throws InvalidObjectException before BaseEnum reads anything;
        // writeSelf applies the same limit.
        int pv = in.getProtocolVersion();
        if (pv < 150) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(pv).toString());
        }
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer().append("TradingAccountInstrumentTypeEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int pv = out.getProtocolVersion();
        if (pv < 150) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(pv).toString());
        }
        super.writeSelf(out);
    }
}
