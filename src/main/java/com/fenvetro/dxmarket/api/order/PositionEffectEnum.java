/*
 * Defines three position-effect constants, UNDEFINED, OPENING and CLOSING, with ordinals 0 to 2,
 * on top of BaseEnum. Each constant is registered by name and by ordinal in static tables, and
 * valueOf and dynValueOf look constants up by ordinal. Stream serialization defers to BaseEnum but
 * is refused for protocol versions below 129.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class PositionEffectEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * The static block fills this table, and each constant's index in it equals its ordinal.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final PositionEffectEnum UNDEFINED = new PositionEffectEnum("UNDEFINED", 0);
    public static final PositionEffectEnum OPENING = new PositionEffectEnum("OPENING", 1);
    public static final PositionEffectEnum CLOSING = new PositionEffectEnum("CLOSING", 2);

    /**
     * Public no-argument constructor used by cloneInternal to make a blank instance that copySelf
     * then fills.
     */
    public PositionEffectEnum() {
        super();
    }

    private PositionEffectEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public static PositionEffectEnum valueOf(int ordinal) {
        // Looks the constant up by position in LIST_BY_ID; for example, valueOf(2) returns
        // CLOSING.
        PositionEffectEnum result = (PositionEffectEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return result;
    }

    protected Object cloneInternal() {
        PositionEffectEnum instance = new PositionEffectEnum();
        copySelf(instance);
        return instance;
    }

    protected void copySelf(PositionEffectEnum p) {
        super.copySelf(p);

    }

    /**
     * Instance-level counterpart of valueOf that returns the BaseEnum type and uses the same
     * table.
     */
    public BaseEnum dynValueOf(int ordinal) {
        PositionEffectEnum result = (PositionEffectEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return result;
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int version = input.getProtocolVersion();
        // Versions below 129 fail with InvalidObjectException before BaseEnum reads anything;
        // writeSelf applies the same threshold.
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(input);

    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("PositionEffectEnum{");

        buf.append(super.toString());

        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int version = output.getProtocolVersion();
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(output);

    }

    static {
        // Constants are added with ordinals 0, 1 and 2 in turn, so each list index matches its
        // ordinal; a new constant must be appended the same way to keep that match.
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("OPENING", OPENING);
        LIST_BY_ID.addElement(OPENING);
        MAP_BY_NAME.put("CLOSING", CLOSING);
        LIST_BY_ID.addElement(CLOSING);
    }

}
