/*
 * Defines three shared constants on top of BaseEnum: UNKNOWN, RETAIL and ELECTIVE_PROFESSIONAL,
 * with ordinals 0 to 2. The static block registers each constant by name and appends it to a
 * Vector in ordinal order, so valueOf and dynValueOf can map an ordinal back to the registered
 * instance. Reading and writing delegate to BaseEnum but refuse any stream whose protocol version
 * is below 131.
 */
package com.fenvetro.dxmobile.markets.api.trading.professional;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ClientClassificationEnum extends BaseEnum implements CustomSerializable {
    /**
     * Both registries are declared ahead of the constants and the static block, so they already
     * exist when the static block adds to them.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    public static final ClientClassificationEnum UNKNOWN = new ClientClassificationEnum("UNKNOWN", 0);
    public static final ClientClassificationEnum RETAIL = new ClientClassificationEnum("RETAIL", 1);
    public static final ClientClassificationEnum ELECTIVE_PROFESSIONAL = new ClientClassificationEnum("ELECTIVE_PROFESSIONAL", 2);

    // Register constants by name and by ordinal position
    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("RETAIL", RETAIL);
        LIST_BY_ID.addElement(RETAIL);
        MAP_BY_NAME.put("ELECTIVE_PROFESSIONAL", ELECTIVE_PROFESSIONAL);
        LIST_BY_ID.addElement(ELECTIVE_PROFESSIONAL);
    }

    /**
     * Looks up by Vector index, which works only because the constants were appended in ordinal
     * order; valueOf(2) returns ELECTIVE_PROFESSIONAL, while any ordinal outside 0..2 makes
     * Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static ClientClassificationEnum valueOf(int ordinal) {
        ClientClassificationEnum e = (ClientClassificationEnum)LIST_BY_ID.elementAt(ordinal);
        if (e == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return e;
    }

    /**
     * Builds a new instance through the public no-argument constructor and lets copySelf fill in
     * the BaseEnum state, so the copy is a separate object from the registered constant.
     */
    protected Object cloneInternal() {
        ClientClassificationEnum copy = new ClientClassificationEnum();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(ClientClassificationEnum to) {
        super.copySelf(to);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // A stream below protocol version 131 is rejected before any field is read, the same limit
        // that writeSelf applies.
        if (protocolVersion < 131)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }

    public String toString() {
        return "ClientClassificationEnum{" +
                super.toString() +
                '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 131)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }

    public ClientClassificationEnum() {}
    private ClientClassificationEnum(String name, int ordinal) { super(name, ordinal); }
}
