/*
 * Defines four fixed, numbered constants on top of BaseEnum and finds them again by ordinal. A
 * static block registers each constant by name and in an ordinal-indexed list; valueOf and
 * dynValueOf read that list. readSelf and writeSelf hand off to BaseEnum once the protocol version
 * is at least 150.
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

public class TradePlatformTypeEnum extends BaseEnum implements CustomSerializable {
    /**
     * Declared before the constants, so both tables exist when the static block fills them; the
     * block must come after the constants because Hashtable.put rejects null values.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();
    public static final TradePlatformTypeEnum UNDEFINED = new TradePlatformTypeEnum("UNDEFINED", 0);
    public static final TradePlatformTypeEnum MT4 = new TradePlatformTypeEnum("MT4", 1);
    public static final TradePlatformTypeEnum MT5 = new TradePlatformTypeEnum("MT5", 2);
    public static final TradePlatformTypeEnum COSMOS = new TradePlatformTypeEnum("COSMOS", 3);

    /**
     * Makes an instance with no name or ordinal; cloneInternal uses it and then fills it through
     * copySelf.
     */
    public TradePlatformTypeEnum() {
    }

    private TradePlatformTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    static {
        // Appending in ordinal order keeps each constant's index in LIST_BY_ID equal to its
        // ordinal; a new constant needs the next ordinal and must be appended here in that order.
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("MT4", MT4);
        LIST_BY_ID.addElement(MT4);
        MAP_BY_NAME.put("MT5", MT5);
        LIST_BY_ID.addElement(MT5);
        MAP_BY_NAME.put("COSMOS", COSMOS);
        LIST_BY_ID.addElement(COSMOS);
    }

    /**
     * Indexes the list directly, e.g. 2 gives MT5; an ordinal outside 0..3 makes Vector.elementAt
     * throw ArrayIndexOutOfBoundsException.
     */
    public static TradePlatformTypeEnum valueOf(int ordinal) {
        TradePlatformTypeEnum res = (TradePlatformTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (res != null) {
            return res;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }

    protected Object cloneInternal() {
        TradePlatformTypeEnum clone = new TradePlatformTypeEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(TradePlatformTypeEnum clone) {
        super.copySelf(clone);
    }

    /**
     * Instance form of valueOf with the same lookup, typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        TradePlatformTypeEnum res = (TradePlatformTypeEnum) LIST_BY_ID.elementAt(ordinal);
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
        return new StringBuffer().append("TradePlatformTypeEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int pv = out.getProtocolVersion();
        if (pv < 150) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(pv).toString());
        }
        super.writeSelf(out);
    }
}
