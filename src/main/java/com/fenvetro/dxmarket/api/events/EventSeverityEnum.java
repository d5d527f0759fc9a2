/*
 * Defines four fixed event severities, NORMAL, MINOR, MAJOR and CRITICAL, as BaseEnum instances
 * with ordinals 0 to 3. Each constant is registered in a by-name Hashtable and a by-ordinal Vector
 * right after it is created. valueOf and dynValueOf look a constant up by ordinal, and the stream
 * methods refuse protocol versions below 26 before handing off to BaseEnum.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class EventSeverityEnum extends BaseEnum implements CustomSerializable {
    
    private final static Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * An index in this Vector equals the ordinal only because each static block runs in textual
     * order right after its constant. A new constant must be declared and registered in ordinal
     * order.
     */
    private final static Vector LIST_BY_ID = new Vector();
    
    public final static EventSeverityEnum NORMAL = new EventSeverityEnum("NORMAL", 0);
    
    static {
        MAP_BY_NAME.put("NORMAL", NORMAL);
        LIST_BY_ID.addElement(NORMAL);
    }
    
    public final static EventSeverityEnum MINOR = new EventSeverityEnum("MINOR", 1);
    
    static {
        MAP_BY_NAME.put("MINOR", MINOR);
        LIST_BY_ID.addElement(MINOR);
    }
    
    public final static EventSeverityEnum MAJOR = new EventSeverityEnum("MAJOR", 2);
    
    static {
        MAP_BY_NAME.put("MAJOR", MAJOR);
        LIST_BY_ID.addElement(MAJOR);
    }
    
    public final static EventSeverityEnum CRITICAL = new EventSeverityEnum("CRITICAL", 3);
    
    static {
        MAP_BY_NAME.put("CRITICAL", CRITICAL);
        LIST_BY_ID.addElement(CRITICAL);
    }
    
    /**
     * Public no-argument constructor that cloneInternal uses before copySelf fills the new object
     * through BaseEnum.
     */
    public EventSeverityEnum() {
        super();
    }
    
    private EventSeverityEnum(String name, int ordinal) {
        super(name, ordinal);
    }
    
    /**
     * Returns the shared constant at that index, e.g. valueOf(2) gives MAJOR. An ordinal outside
     * 0..3 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static EventSeverityEnum valueOf(int ordinal) {
        EventSeverityEnum element;
        element = (EventSeverityEnum) LIST_BY_ID.elementAt(ordinal);
        if (element == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return element;
    }
    
    protected Object cloneInternal() {
        // A clone is always a new object, so comparing it with == against the shared constants is
        // false.
        EventSeverityEnum res = new EventSeverityEnum();
        copySelf(res);
        return res;
    }
    
    protected void copySelf(EventSeverityEnum to) {
        super.copySelf(to);
    }
    
    /**
     * Instance-level counterpart of valueOf, with the same lookup and the same behavior for
     * out-of-range ordinals, typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        EventSeverityEnum element = (EventSeverityEnum) LIST_BY_ID.elementAt(ordinal);
        if (element == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return element;
    }
    
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 26 are rejected before BaseEnum reads anything.
        if (version < 26)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
    }
    
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("EventSeverityEnum").append("{");
        buff.append(super.toString());
        buff.append("}");
        return buff.toString();
    }
    
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Uses the same version 26 limit as readSelf, so both directions accept the same protocol
        // versions.
        if (version < 26)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
    }
}
