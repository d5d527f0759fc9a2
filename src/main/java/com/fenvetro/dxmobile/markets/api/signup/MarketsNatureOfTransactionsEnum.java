/*
 * Defines four transaction-nature constants whose ordinals come from declaration order, registered
 * by the private constructor into a name table and an ordered list. Ordinal lookups read that
 * list; read and write delegate to BaseEnum once the stream's protocol version reaches 80.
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

public class MarketsNatureOfTransactionsEnum extends BaseEnum implements CustomSerializable {
    /**
     * Must be declared before the constants, whose constructors write to it and LIST_BY_ID during
     * static initialization.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * UNKNOWN is ordinal 0 and OTHER is 3; new constants belong at the end to keep these numbers.
     */
    public static final MarketsNatureOfTransactionsEnum UNKNOWN = new MarketsNatureOfTransactionsEnum("UNKNOWN");
    public static final MarketsNatureOfTransactionsEnum SHORT_TERM_INVESTMENT = new MarketsNatureOfTransactionsEnum("SHORT_TERM_INVESTMENT");
    public static final MarketsNatureOfTransactionsEnum LONG_TERM_INVESTMENT = new MarketsNatureOfTransactionsEnum("LONG_TERM_INVESTMENT");
    public static final MarketsNatureOfTransactionsEnum OTHER = new MarketsNatureOfTransactionsEnum("OTHER");

    public MarketsNatureOfTransactionsEnum() {
    }

    // Registers the constant under its name, with the next ordinal in declaration order.
    private MarketsNatureOfTransactionsEnum(final String name) {
        // Ordinal equals the list length before this constant is added.
        super(name, LIST_BY_ID.size());
        MAP_BY_NAME.put(name, this);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsNatureOfTransactionsEnum valueOf(int ordinal) {
        // Ordinals outside 0 to 3 raise ArrayIndexOutOfBoundsException from elementAt before the
        // null check.
        MarketsNatureOfTransactionsEnum found = (MarketsNatureOfTransactionsEnum) LIST_BY_ID.elementAt(ordinal);
        if (found == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return found;
    }

    protected Object cloneInternal() {
        // Yields an unregistered copy rather than the shared constant.
        MarketsNatureOfTransactionsEnum copy = new MarketsNatureOfTransactionsEnum();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(MarketsNatureOfTransactionsEnum to) {
        super.copySelf(to);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Same lookup as valueOf, exposed through the BaseEnum return type.
        MarketsNatureOfTransactionsEnum found = (MarketsNatureOfTransactionsEnum) LIST_BY_ID.elementAt(ordinal);
        if (found == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return found;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // This class accepts protocol version 80 and up, lower than the 137 used by the leverage
        // and marital-status enums; version 79 throws here.
        if (version < 80) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
    }

    public java.lang.String toString() {
        return "MarketsNatureOfTransactionsEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Same version-80 floor as readSelf, checked before writing.
        if (version < 80) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
    }

}
