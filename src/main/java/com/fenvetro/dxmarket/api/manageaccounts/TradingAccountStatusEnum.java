/*
 * Defines six fixed, numbered account status constants on top of BaseEnum, from UNDEFINED at 0 to
 * ARCHIVED at 5. A static block registers each constant by name and appends it to a list indexed
 * by ordinal, which valueOf and dynValueOf read. readSelf and writeSelf check that the protocol
 * version is at least 150 and then delegate to BaseEnum.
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

public class TradingAccountStatusEnum extends BaseEnum implements CustomSerializable {
    /**
     * Created before the constants so the static block can fill them; the block runs after every
     * constant exists, since Hashtable.put rejects null.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();
    public static final TradingAccountStatusEnum UNDEFINED = new TradingAccountStatusEnum("UNDEFINED", 0);
    public static final TradingAccountStatusEnum INACTIVE = new TradingAccountStatusEnum("INACTIVE", 1);
    public static final TradingAccountStatusEnum ACTIVE = new TradingAccountStatusEnum("ACTIVE", 2);
    public static final TradingAccountStatusEnum CLOSED = new TradingAccountStatusEnum("CLOSED", 3);
    public static final TradingAccountStatusEnum PENDING = new TradingAccountStatusEnum("PENDING", 4);
    public static final TradingAccountStatusEnum ARCHIVED = new TradingAccountStatusEnum("ARCHIVED", 5);

    /**
     * No-arg constructor used by cloneInternal; the new instance gets its state from copySelf.
     */
    public TradingAccountStatusEnum() {
    }

    private TradingAccountStatusEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    static {
        // Constants are appended strictly in ordinal order 0 through 5, so LIST_BY_ID.elementAt(n)
        // returns the constant with ordinal n; a new status must take ordinal 6 and be appended
        // last.
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("INACTIVE", INACTIVE);
        LIST_BY_ID.addElement(INACTIVE);
        MAP_BY_NAME.put("ACTIVE", ACTIVE);
        LIST_BY_ID.addElement(ACTIVE);
        MAP_BY_NAME.put("CLOSED", CLOSED);
        LIST_BY_ID.addElement(CLOSED);
        MAP_BY_NAME.put("PENDING", PENDING);
        LIST_BY_ID.addElement(PENDING);
        MAP_BY_NAME.put("ARCHIVED", ARCHIVED);
        LIST_BY_ID.addElement(ARCHIVED);
    }

    /**
     * Indexes the list directly, e.g. 4 gives PENDING; 6 or a negative value makes
     * Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static TradingAccountStatusEnum valueOf(int ordinal) {
        TradingAccountStatusEnum res = (TradingAccountStatusEnum) LIST_BY_ID.elementAt(ordinal);
        if (res != null) {
            return res;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }

    protected Object cloneInternal() {
        TradingAccountStatusEnum clone = new TradingAccountStatusEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(TradingAccountStatusEnum clone) {
        super.copySelf(clone);
    }

    /**
     * Instance counterpart of valueOf with the same lookup and range, typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        TradingAccountStatusEnum res = (TradingAccountStatusEnum) LIST_BY_ID.elementAt(ordinal);
        if (res != null) {
            return res;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Reading with protocol version below 150 throws InvalidObjectException before any state
        // is read.
        int pv = in.getProtocolVersion();
        if (pv < 150) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(pv).toString());
        }
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer().append("TradingAccountStatusEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Uses the same 150 limit as readSelf, so this class is written only at versions it can
        // also read.
        int pv = out.getProtocolVersion();
        if (pv < 150) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(pv).toString());
        }
        super.writeSelf(out);
    }
}
