/*
 * Defines six instrument trading statuses as fixed singleton instances of a BaseEnum subclass,
 * each with a name and an integer id from 0 to 5. Static initializers register each constant in a
 * name table and an id-ordered list as soon as it is built, and valueOf and dynValueOf map an
 * integer back to its constant through that list. Serialization is left to BaseEnum but refused
 * for protocol versions below 50.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class InstrumentTradingStatusEnum extends BaseEnum implements CustomSerializable {
    /**
     * Both tables are declared above the constants so they already exist when each constant's
     * static block runs; static initializers execute in textual order, and moving these lower
     * would leave them null at the first put.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    public static final InstrumentTradingStatusEnum UNDEFINED = new InstrumentTradingStatusEnum("UNDEFINED", 0);

    static {
        // Each constant is appended right after it is built, so its index in LIST_BY_ID equals its
        // id; a constant added out of id order would make valueOf return the wrong status.
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final InstrumentTradingStatusEnum OPENED = new InstrumentTradingStatusEnum("OPENED", 1);

    static {
        MAP_BY_NAME.put("OPENED", OPENED);
        LIST_BY_ID.addElement(OPENED);
    }

    public static final InstrumentTradingStatusEnum CLOSED = new InstrumentTradingStatusEnum("CLOSED", 2);

    static {
        MAP_BY_NAME.put("CLOSED", CLOSED);
        LIST_BY_ID.addElement(CLOSED);
    }

    public static final InstrumentTradingStatusEnum CLOSE_ONLY = new InstrumentTradingStatusEnum("CLOSE_ONLY", 3);

    static {
        MAP_BY_NAME.put("CLOSE_ONLY", CLOSE_ONLY);
        LIST_BY_ID.addElement(CLOSE_ONLY);
    }

    public static final InstrumentTradingStatusEnum SELL_ONLY = new InstrumentTradingStatusEnum("SELL_ONLY", 4);

    static {
        MAP_BY_NAME.put("SELL_ONLY", SELL_ONLY);
        LIST_BY_ID.addElement(SELL_ONLY);
    }

    public static final InstrumentTradingStatusEnum BUY_ONLY = new InstrumentTradingStatusEnum("BUY_ONLY", 5);

    static {
        MAP_BY_NAME.put("BUY_ONLY", BUY_ONLY);
        LIST_BY_ID.addElement(BUY_ONLY);
    }

    /**
     * Blank instance with no name or id; cloneInternal builds one and copySelf then fills it from
     * the source.
     */
    public InstrumentTradingStatusEnum() {
    }

    private InstrumentTradingStatusEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Looks up by list position, which matches the id, so valueOf(3) yields CLOSE_ONLY; an ordinal
     * outside 0..5 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static InstrumentTradingStatusEnum valueOf(int ordinal) {
        InstrumentTradingStatusEnum n = (InstrumentTradingStatusEnum) LIST_BY_ID.elementAt(ordinal);
        if (n == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return n;
    }

    protected Object cloneInternal() {
        InstrumentTradingStatusEnum dst = new InstrumentTradingStatusEnum();
        copySelf(dst);
        return dst;
    }

    protected void copySelf(InstrumentTradingStatusEnum dst) {
        super.copySelf(dst);
    }

    /**
     * Same lookup and range as valueOf, reached through an instance and typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        InstrumentTradingStatusEnum n = (InstrumentTradingStatusEnum) LIST_BY_ID.elementAt(ordinal);
        if (n == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return n;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The version check runs before super.readSelf, so nothing is consumed from the stream for
        // versions below 50.
        if (version < 50) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer().append("InstrumentTradingStatusEnum{")
                .append(super.toString())
                .append("}")
                .toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 50) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
    }
}
