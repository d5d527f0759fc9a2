/*
 * Defines eight day constants on top of BaseEnum: UNDEFINED at ordinal 0 and MONDAY through SUNDAY
 * at 1 to 7. The static block registers each constant by name and appends it to a Vector in
 * ordinal order, so the Vector index equals the ordinal and valueOf can map an ordinal straight
 * back to the shared instance. DailyScheduleTO uses UNDEFINED as its default and as its
 * replacement for null. Stream reading and writing need protocol version 134 or above.
 */
package com.fenvetro.dxmobile.markets.api.verification.callschedule;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class DayOfWeekEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Index i holds the constant with ordinal i; appending a constant out of order in the static
     * block would make valueOf return the wrong day.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final DayOfWeekEnum UNDEFINED = new DayOfWeekEnum("UNDEFINED", 0);
    public static final DayOfWeekEnum MONDAY = new DayOfWeekEnum("MONDAY", 1);
    public static final DayOfWeekEnum TUESDAY = new DayOfWeekEnum("TUESDAY", 2);
    public static final DayOfWeekEnum WEDNESDAY = new DayOfWeekEnum("WEDNESDAY", 3);
    public static final DayOfWeekEnum THURSDAY = new DayOfWeekEnum("THURSDAY", 4);
    public static final DayOfWeekEnum FRIDAY = new DayOfWeekEnum("FRIDAY", 5);
    public static final DayOfWeekEnum SATURDAY = new DayOfWeekEnum("SATURDAY", 6);
    public static final DayOfWeekEnum SUNDAY = new DayOfWeekEnum("SUNDAY", 7);

    // Register constants by name and by ordinal position
    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("MONDAY", MONDAY);
        LIST_BY_ID.addElement(MONDAY);
        MAP_BY_NAME.put("TUESDAY", TUESDAY);
        LIST_BY_ID.addElement(TUESDAY);
        MAP_BY_NAME.put("WEDNESDAY", WEDNESDAY);
        LIST_BY_ID.addElement(WEDNESDAY);
        MAP_BY_NAME.put("THURSDAY", THURSDAY);
        LIST_BY_ID.addElement(THURSDAY);
        MAP_BY_NAME.put("FRIDAY", FRIDAY);
        LIST_BY_ID.addElement(FRIDAY);
        MAP_BY_NAME.put("SATURDAY", SATURDAY);
        LIST_BY_ID.addElement(SATURDAY);
        MAP_BY_NAME.put("SUNDAY", SUNDAY);
        LIST_BY_ID.addElement(SUNDAY);
    }

    /**
     * valueOf(3) returns WEDNESDAY; an ordinal below 0 or above 7 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException.
     */
    public static DayOfWeekEnum valueOf(int ordinal) {
        DayOfWeekEnum e = (DayOfWeekEnum)LIST_BY_ID.elementAt(ordinal);
        if (e == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return e;
    }

    /**
     * Produces a new instance rather than one of the registered constants, carrying the BaseEnum
     * state that copySelf copies.
     */
    protected Object cloneInternal() {
        DayOfWeekEnum copy = new DayOfWeekEnum();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(DayOfWeekEnum to) {
        super.copySelf(to);
    }

    /**
     * Instance-level lookup that returns the result as a BaseEnum, so callers need not name this
     * class; it forwards to the static valueOf.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }

    public String toString() {
        return "DayOfWeekEnum{" +
                super.toString() +
                '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }

    public DayOfWeekEnum() {}
    private DayOfWeekEnum(String name, int ordinal) { super(name, ordinal); }
}
