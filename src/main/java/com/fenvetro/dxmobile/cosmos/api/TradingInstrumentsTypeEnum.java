/*
 * Defines a fixed set of five instrument-list types (POPULAR, FAVORITES, ORDERED_FAVORITES,
 * CATEGORY, CUSTOM) on top of BaseEnum. Each constant is registered at class load in a name table
 * and in a list indexed by ordinal. valueOf and dynValueOf turn an ordinal back into the shared
 * constant. Serialization delegates to BaseEnum once protocol version 55 or later is confirmed.
 */
package com.fenvetro.dxmobile.cosmos.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class TradingInstrumentsTypeEnum extends BaseEnum implements CustomSerializable {
    /**
     * Maps each constant's name string to the constant itself, filled by the static blocks below.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Index i holds the constant with ordinal i. This holds only because each static block appends
     * its constant right after creating it, in ordinal order 0 to 4, so a new constant must be
     * added the same way with the next ordinal.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final TradingInstrumentsTypeEnum POPULAR = new TradingInstrumentsTypeEnum("POPULAR", 0);
    static {
        MAP_BY_NAME.put("POPULAR", POPULAR);
        LIST_BY_ID.addElement(POPULAR);
    }
    public static final TradingInstrumentsTypeEnum FAVORITES = new TradingInstrumentsTypeEnum("FAVORITES", 1);
    static {
        MAP_BY_NAME.put("FAVORITES", FAVORITES);
        LIST_BY_ID.addElement(FAVORITES);
    }
    public static final TradingInstrumentsTypeEnum ORDERED_FAVORITES = new TradingInstrumentsTypeEnum("ORDERED_FAVORITES", 2);
    static {
        MAP_BY_NAME.put("ORDERED_FAVORITES", ORDERED_FAVORITES);
        LIST_BY_ID.addElement(ORDERED_FAVORITES);
    }
    public static final TradingInstrumentsTypeEnum CATEGORY = new TradingInstrumentsTypeEnum("CATEGORY", 3);
    static {
        MAP_BY_NAME.put("CATEGORY", CATEGORY);
        LIST_BY_ID.addElement(CATEGORY);
    }
    public static final TradingInstrumentsTypeEnum CUSTOM = new TradingInstrumentsTypeEnum("CUSTOM", 4);
    static {
        MAP_BY_NAME.put("CUSTOM", CUSTOM);
        LIST_BY_ID.addElement(CUSTOM);
    }

    /**
     * Looks up by position; for example, valueOf(2) returns ORDERED_FAVORITES. An ordinal outside
     * 0–4 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static TradingInstrumentsTypeEnum valueOf(int ordinal) {
        TradingInstrumentsTypeEnum result = (TradingInstrumentsTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Public no-arg constructor used by cloneInternal, which then fills the new instance through
     * copySelf.
     */
    public TradingInstrumentsTypeEnum() {
    }
    private TradingInstrumentsTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }
    protected Object cloneInternal() {
        TradingInstrumentsTypeEnum cloned = new TradingInstrumentsTypeEnum();
        copySelf(cloned);
        return cloned;
    }

    protected void copySelf(TradingInstrumentsTypeEnum cloned) {
        super.copySelf(cloned);
    }

    /**
     * Instance form of valueOf with the same lookup, returning the shared constant typed as
     * BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        TradingInstrumentsTypeEnum result = (TradingInstrumentsTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }
    /**
     * Only BaseEnum state is on the stream, and versions below 55 throw before reading.
     */
    public void readSelf(CustomInputStream in$) throws IOException {
        int version$ = in$.getProtocolVersion();
        if (version$ >= 55) {
            super.readSelf(in$);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version$);
        }
    }
    public String toString() {
        return "TradingInstrumentsTypeEnum" + "{" +
            super.toString() +
        "}";
    }
    /**
     * Mirror of readSelf with the same version 55 threshold, so both sides agree on when the
     * object may be sent.
     */
    public void writeSelf(CustomOutputStream out$) throws IOException {
        int version$ = out$.getProtocolVersion();
        if (version$ >= 55) {
            super.writeSelf(out$);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version$);
        }
    }
}
