/*
 * Fixed set of response statuses built on BaseEnum, where each constant is created with a name and
 * an id and is then registered in a name table and an id-ordered list. valueOf and dynValueOf look
 * a status up by its position in that list, so ids and registration order must agree.
 * Serialization is handled by BaseEnum behind a protocol-version-95 check, and cloning copies
 * through copySelf.
 */
package com.fenvetro.dxmobile.markets.api.content;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ResponseStatus extends BaseEnum implements CustomSerializable {
    /**
     * Maps each constant's name to the constant; the static blocks fill it.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * The index in this list is the id used by valueOf, so constants must be added in id order:
     * SUCCESS_OK at 0 through UNDEFINED at 4.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * The no-argument constructor creates an instance with no name or id; cloneInternal uses it
     * before copying state in.
     */
    public ResponseStatus() {
    }

    private ResponseStatus(String name, int id) {
        super(name, id);
    }

    public static final ResponseStatus SUCCESS_OK = new ResponseStatus("SUCCESS_OK", 0);

    static {
        // This block follows the constant's declaration because static initializers run in textual
        // order, so the constant exists before it is registered.
        MAP_BY_NAME.put("SUCCESS_OK", SUCCESS_OK);
        LIST_BY_ID.addElement(SUCCESS_OK);
    }

    public static final ResponseStatus NOT_MODIFIED = new ResponseStatus("NOT_MODIFIED", 1);

    static {
        MAP_BY_NAME.put("NOT_MODIFIED", NOT_MODIFIED);
        LIST_BY_ID.addElement(NOT_MODIFIED);
    }

    public static final ResponseStatus INTERNAL_ERROR = new ResponseStatus("INTERNAL_ERROR", 2);

    static {
        MAP_BY_NAME.put("INTERNAL_ERROR", INTERNAL_ERROR);
        LIST_BY_ID.addElement(INTERNAL_ERROR);
    }

    public static final ResponseStatus BAD_REQUEST = new ResponseStatus("BAD_REQUEST", 3);

    static {
        MAP_BY_NAME.put("BAD_REQUEST", BAD_REQUEST);
        LIST_BY_ID.addElement(BAD_REQUEST);
    }

    public static final ResponseStatus UNDEFINED = new ResponseStatus("UNDEFINED", 4);

    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static ResponseStatus valueOf(int id) {
        // Looks up by list position; for example, valueOf(1) returns NOT_MODIFIED. Ids below 0 or
        // above 4 make Vector.elementAt throw ArrayIndexOutOfBoundsException.
        ResponseStatus result = (ResponseStatus) LIST_BY_ID.elementAt(id);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + id);
        
        return result;
    }

    protected Object cloneInternal() {
        // The clone is a new instance, not one of the shared constants, and gets BaseEnum state
        // through copySelf.
        ResponseStatus clone = new ResponseStatus();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(ResponseStatus target) {
        super.copySelf(target);
    }

    public BaseEnum dynValueOf(int id) {
        // Instance form of valueOf that returns the same shared constants, for callers holding any
        // BaseEnum.
        ResponseStatus result = (ResponseStatus) LIST_BY_ID.elementAt(id);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + id);
        
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 95) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + protocolVersion);
        }
	// Only BaseEnum state is read; this class puts no fields of its own on the wire.
	super.readSelf(in);

    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ResponseStatus").append("{");
        sb.append(super.toString());
        sb.append("}");

        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 95) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + protocolVersion);
        }
	// As in readSelf, only BaseEnum state is written, after the same version check.
	super.writeSelf(out);

    }
}
