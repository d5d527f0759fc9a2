/*
 * Defines four fixed order event types as BaseEnum instances: CANCELLED_ORDER_EVENT 0,
 * FILLED_ORDER_EVENT 1, PLACED_ORDER_EVENT 2 and REJECTED_ORDER_EVENT 3. Each constant is put into
 * a by-name Hashtable and appended to a by-ordinal Vector right after its declaration. valueOf and
 * dynValueOf map an ordinal back to the shared constant, and reading or writing needs protocol
 * version 26 or later.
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

public class EventTypeEnum extends BaseEnum implements CustomSerializable {
    
    private final static Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * A constant's index here matches its ordinal only because the static blocks run in
     * declaration order. Inserting a constant out of ordinal order would make valueOf return the
     * wrong element.
     */
    private final static Vector LIST_BY_ID = new Vector();
    
    public final static EventTypeEnum CANCELLED_ORDER_EVENT = new EventTypeEnum("CANCELLED_ORDER_EVENT", 0);
    
    static {
        MAP_BY_NAME.put("CANCELLED_ORDER_EVENT", CANCELLED_ORDER_EVENT);
        LIST_BY_ID.addElement(CANCELLED_ORDER_EVENT);
    }
    
    public final static EventTypeEnum FILLED_ORDER_EVENT = new EventTypeEnum("FILLED_ORDER_EVENT", 1);
    
    static {
        MAP_BY_NAME.put("FILLED_ORDER_EVENT", FILLED_ORDER_EVENT);
        LIST_BY_ID.addElement(FILLED_ORDER_EVENT);
    }
    
    public final static EventTypeEnum PLACED_ORDER_EVENT = new EventTypeEnum("PLACED_ORDER_EVENT", 2);
    
    static {
        MAP_BY_NAME.put("PLACED_ORDER_EVENT", PLACED_ORDER_EVENT);
        LIST_BY_ID.addElement(PLACED_ORDER_EVENT);
    }
    
    public final static EventTypeEnum REJECTED_ORDER_EVENT = new EventTypeEnum("REJECTED_ORDER_EVENT", 3);
    
    static {
        MAP_BY_NAME.put("REJECTED_ORDER_EVENT", REJECTED_ORDER_EVENT);
        LIST_BY_ID.addElement(REJECTED_ORDER_EVENT);
    }
    
    /**
     * Public no-argument constructor used by cloneInternal before copySelf copies BaseEnum state
     * into the new object.
     */
    public EventTypeEnum() {
        super();
    }
    
    private EventTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }
    
    /**
     * Example: valueOf(2) returns PLACED_ORDER_EVENT, the same object EventTO uses as its default
     * type. An ordinal outside 0..3 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static EventTypeEnum valueOf(int ordinal) {
        EventTypeEnum element;
        element = (EventTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (element == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return element;
    }
    
    protected Object cloneInternal() {
        // The result is a new object, never one of the shared constants, so an == check against
        // them fails for a clone.
        EventTypeEnum res = new EventTypeEnum();
        copySelf(res);
        return res;
    }
    
    protected void copySelf(EventTypeEnum to) {
        super.copySelf(to);
    }
    
    /**
     * Same lookup as valueOf, exposed as an instance method returning BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        EventTypeEnum element = (EventTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (element == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return element;
    }
    
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 26 are rejected before BaseEnum reads any data.
        if (version < 26)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
    }
    
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("EventTypeEnum").append("{");
        buff.append(super.toString());
        buff.append("}");
        return buff.toString();
    }
    
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Uses the same version 26 limit as readSelf, keeping reading and writing symmetric.
        if (version < 26)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
    }
}
