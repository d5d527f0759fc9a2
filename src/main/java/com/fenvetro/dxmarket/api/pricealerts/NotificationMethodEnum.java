/*
 * Defines a fixed set of notification-method constants, each with a name and an ordinal from 0 to
 * 4, and turns an ordinal back into its constant. Each constant is created and then, in the static
 * block right after it, put into a name map and appended to an ordinal-indexed list, so a
 * constant's list index equals its ordinal. Reading and writing go to the base class once the
 * stream's protocol version is at least 131.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class NotificationMethodEnum extends BaseEnum implements CustomSerializable {

    /**
     * Both lookup tables must be declared above the constants: static initializers run in textual
     * order, so a table declared below would still be null when the first static block calls put
     * or addElement.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Appending in ordinal order keeps index equal to ordinal: UNDEFINED is element 0, so SMS, the
     * fourth one added, sits at index 3 and valueOf(3) returns it. A new constant must take the
     * next ordinal and be appended after WEB_PUSH.
     */
    public static final NotificationMethodEnum UNDEFINED = new NotificationMethodEnum("UNDEFINED", 0);
    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }
    public static final NotificationMethodEnum EMAIL = new NotificationMethodEnum("EMAIL", 1);
    static {
        MAP_BY_NAME.put("EMAIL", EMAIL);
        LIST_BY_ID.addElement(EMAIL);
    }
    public static final NotificationMethodEnum PUSH = new NotificationMethodEnum("PUSH", 2);
    static {
        MAP_BY_NAME.put("PUSH", PUSH);
        LIST_BY_ID.addElement(PUSH);
    }
    public static final NotificationMethodEnum SMS = new NotificationMethodEnum("SMS", 3);
    static {
        MAP_BY_NAME.put("SMS", SMS);
        LIST_BY_ID.addElement(SMS);
    }
    public static final NotificationMethodEnum WEB_PUSH = new NotificationMethodEnum("WEB_PUSH", 4);
    static {
        MAP_BY_NAME.put("WEB_PUSH", WEB_PUSH);
        LIST_BY_ID.addElement(WEB_PUSH);
    }

    /**
     * Passes no name or ordinal to the base class; cloneInternal creates its result with this
     * constructor and then calls copySelf on it.
     */
    public NotificationMethodEnum() {
    }

    private NotificationMethodEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Indexes LIST_BY_ID directly. For an ordinal outside 0..4, Vector.elementAt throws
     * ArrayIndexOutOfBoundsException before the null test is reached.
     */
    public static NotificationMethodEnum valueOf(int ordinal) {
        NotificationMethodEnum result = (NotificationMethodEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException ("No element with ordinal: " + ordinal);
        return result;
    }

    protected Object cloneInternal() {
        NotificationMethodEnum result = new NotificationMethodEnum();
        copySelf(result);
        return result;
    }

    protected void copySelf(NotificationMethodEnum result) {
        super.copySelf(result);
    }

    /**
     * Instance-level form of valueOf, with the same lookup and the same exceptions, returning
     * BaseEnum so code that holds only a BaseEnum can resolve an ordinal.
     */
    public BaseEnum dynValueOf(int v) {
        NotificationMethodEnum result = (NotificationMethodEnum) LIST_BY_ID.elementAt(v);
        if (result == null)
            throw new IllegalArgumentException ("No element with ordinal: " + v);
        return result;
    }

    /**
     * Any version below 131 throws InvalidObjectException before anything is read; writeSelf
     * applies the same bound before writing.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 131)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                    version
            );
        super.readSelf(in);
    }

    public String toString() {
        return "NotificationMethodEnum{" +
            super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 131)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                    version
            );
        super.writeSelf(out);
    }

}
