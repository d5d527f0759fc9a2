/*
 * A closed set of six BaseEnum constants, with ordinals 0 to 5, registered during static
 * initialization in a name table and an ordinal-indexed list that valueOf and dynValueOf read.
 * Reading and writing are passed to BaseEnum only for protocol version 51 and above.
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

/**
 * Markets vip level
 */
public class MarketsVipLevelEnum extends BaseEnum implements CustomSerializable {

    /**
     * Must stay declared above the constants, because static initializers run in textual order and
     * the constructor writes to both tables.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Unknown
     */
    public static final MarketsVipLevelEnum UNKNOWN = new MarketsVipLevelEnum("UNKNOWN", 0);
    /**
     * List index follows declaration order, so MINI at ordinal 1 is the second element added; a
     * new constant needs the next free ordinal and must be placed last.
     */
    public static final MarketsVipLevelEnum MINI = new MarketsVipLevelEnum("MINI", 1);
    public static final MarketsVipLevelEnum STANDARD = new MarketsVipLevelEnum("STANDARD", 2);
    public static final MarketsVipLevelEnum VIP = new MarketsVipLevelEnum("VIP", 3);
    public static final MarketsVipLevelEnum PLATINUM = new MarketsVipLevelEnum("PLATINUM", 4);
    public static final MarketsVipLevelEnum PRACTICE = new MarketsVipLevelEnum("PRACTICE", 5);


    public MarketsVipLevelEnum() {}

    private MarketsVipLevelEnum(String name, int ordinal) {
        super(name, ordinal);

        MAP_BY_NAME.put(name, this);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(4) returns PLATINUM; an ordinal outside 0 to 5 throws ArrayIndexOutOfBoundsException
     * from elementAt rather than the IllegalArgumentException below.
     */
    public static MarketsVipLevelEnum valueOf(int ordinal) {
        final MarketsVipLevelEnum e = (MarketsVipLevelEnum)LIST_BY_ID.elementAt(ordinal);
        if (e == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return e;
    }

    /**
     * Builds the copy through the no-arg constructor, which registers nothing, then copies
     * BaseEnum state into it.
     */
    protected Object cloneInternal() {
        MarketsVipLevelEnum tmp = new MarketsVipLevelEnum();
        copySelf(tmp);
        return tmp;
    }

    protected void copySelf(MarketsVipLevelEnum dest) {
        super.copySelf(dest);
    }

    public BaseEnum dynValueOf(int ordinal) {
        final MarketsVipLevelEnum e = (MarketsVipLevelEnum)LIST_BY_ID.elementAt(ordinal);
        if (e == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return e;
    }

    /**
     * Version 50 is rejected with InvalidObjectException before BaseEnum reads anything; writeSelf
     * applies the same bound, so both directions agree.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 51) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);

    }

    public String toString() {
        return "MarketsVipLevelEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 51) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);

    }
}
