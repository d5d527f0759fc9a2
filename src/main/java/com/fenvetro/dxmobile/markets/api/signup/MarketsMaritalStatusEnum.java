/*
 * Defines seven marital-status constants, each given a name and an ordinal matching its
 * declaration position through the private constructor. valueOf and dynValueOf both map an ordinal
 * back to a constant from the same list, while cloning and the protocol-gated read and write
 * delegate to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class MarketsMaritalStatusEnum extends BaseEnum implements CustomSerializable {
    /**
     * Filled by the constructor; both tables must stay above the constants because static fields
     * initialize in text order.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * SINGLE is ordinal 0 and UNKNOWN, declared last, is 6; adding a constant anywhere but the end
     * renumbers the ones after it.
     */
    public static final MarketsMaritalStatusEnum SINGLE = new MarketsMaritalStatusEnum("SINGLE");
    public static final MarketsMaritalStatusEnum MARRIED = new MarketsMaritalStatusEnum("MARRIED");
    public static final MarketsMaritalStatusEnum ENGAGED = new MarketsMaritalStatusEnum("ENGAGED");
    public static final MarketsMaritalStatusEnum DIVORCED = new MarketsMaritalStatusEnum("DIVORCED");
    public static final MarketsMaritalStatusEnum SEPARATED = new MarketsMaritalStatusEnum("SEPARATED");
    public static final MarketsMaritalStatusEnum WIDOW = new MarketsMaritalStatusEnum("WIDOW");
    public static final MarketsMaritalStatusEnum UNKNOWN = new MarketsMaritalStatusEnum("UNKNOWN");

    /**
     * Creates an unregistered instance for cloneInternal to fill through copySelf.
     */
    public MarketsMaritalStatusEnum() {
    }

    // Registers the constant under its name, with the next ordinal in declaration order.
    private MarketsMaritalStatusEnum(final String name) {
        // Ordinal is the list length before this constant is appended, so MARRIED gets 1.
        super(name, LIST_BY_ID.size());
        MAP_BY_NAME.put(name, this);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsMaritalStatusEnum valueOf(int ordinal) {
        // An ordinal outside 0 to 6 makes elementAt throw ArrayIndexOutOfBoundsException rather
        // than reach the check below.
        MarketsMaritalStatusEnum found = (MarketsMaritalStatusEnum) LIST_BY_ID.elementAt(ordinal);
        if (found == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return found;
    }

    protected Object cloneInternal() {
        // Returns a separate object, not the shared constant.
        MarketsMaritalStatusEnum copy = new MarketsMaritalStatusEnum();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(MarketsMaritalStatusEnum to) {
        super.copySelf(to);
    }

    public BaseEnum dynValueOf(int ordinal) {
        MarketsMaritalStatusEnum found = (MarketsMaritalStatusEnum) LIST_BY_ID.elementAt(ordinal);
        if (found == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return found;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Streams below protocol version 137 are rejected before the base class consumes any data.
        if (version < 137) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
    }

    public java.lang.String toString() {
        return "MarketsMaritalStatusEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Writing uses the same 137 floor, so a stream at version 136 supports neither direction.
        if (version < 137) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
    }

}
