/*
 * Defines three fixed, numbered account type constants on top of BaseEnum, with UNDEFINED at
 * ordinal 0. A static block registers each constant by name and in an ordinal-indexed list used by
 * valueOf and dynValueOf. Serialization is handed to BaseEnum for protocol versions of 150 and
 * above.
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

public class TradingAccountTypeEnum extends BaseEnum implements CustomSerializable {
    /**
     * These tables are initialized before the constants by declaration order, and the static block
     * after the constants fills them.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();
    public static final TradingAccountTypeEnum UNDEFINED = new TradingAccountTypeEnum("UNDEFINED", 0);
    public static final TradingAccountTypeEnum REAL = new TradingAccountTypeEnum("REAL", 1);
    public static final TradingAccountTypeEnum DEMO = new TradingAccountTypeEnum("DEMO", 2);

    /**
     * Creates an empty instance that cloneInternal completes through copySelf.
     */
    public TradingAccountTypeEnum() {
    }

    private TradingAccountTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    static {
        // Each constant is appended in ordinal order, so its list index equals its ordinal; a new
        // type needs ordinal 3 and must be appended last.
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("REAL", REAL);
        LIST_BY_ID.addElement(REAL);
        MAP_BY_NAME.put("DEMO", DEMO);
        LIST_BY_ID.addElement(DEMO);
    }

    /**
     * Looks the ordinal up as a list index, e.g. 2 gives DEMO; values outside 0..2 make
     * Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static TradingAccountTypeEnum valueOf(int ordinal) {
        TradingAccountTypeEnum res = (TradingAccountTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (res != null) {
            return res;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }

    protected Object cloneInternal() {
        TradingAccountTypeEnum clone = new TradingAccountTypeEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(TradingAccountTypeEnum clone) {
        super.copySelf(clone);
    }

    /**
     * Same lookup as valueOf, called on an instance and typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        TradingAccountTypeEnum res = (TradingAccountTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (res != null) {
            return res;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int pv = in.getProtocolVersion();
        if (pv < 150) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(pv).toString());
        }
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer().append("TradingAccountTypeEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Writing at protocol version 149 or lower throws InvalidObjectException, matching the
        // limit in readSelf.
        int pv = out.getProtocolVersion();
        if (pv < 150) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(pv).toString());
        }
        super.writeSelf(out);
    }
}
