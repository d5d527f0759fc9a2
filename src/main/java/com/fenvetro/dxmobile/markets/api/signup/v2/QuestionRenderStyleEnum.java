/*
 * Defines a closed set of named constants with ids 0 to 3. Each private constructor call registers
 * the constant in a name map and appends it to an id-ordered list. Lookup by id reads that list by
 * position, so it works only because the constants are declared in ascending id order starting at
 * 0. Serialization is left to BaseEnum behind a protocol-version check.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

@SuppressWarnings({"RedundantIfStatement", "ControlFlowStatementWithoutBraces"})
public class QuestionRenderStyleEnum extends BaseEnum implements CustomSerializable {
    // Both registries must be declared above the constants, because static initializers run top to
    // bottom and the constructor writes into them.
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    // A constant's index in this list equals its id only because they are appended in order 0, 1,
    // 2, 3; a new constant needs the next free id.
    private static final Vector LIST_BY_ID = new Vector();

    public static final QuestionRenderStyleEnum UNKNOWN = new QuestionRenderStyleEnum("UNKNOWN", 0);
    public static final QuestionRenderStyleEnum LIST = new QuestionRenderStyleEnum("LIST", 1);
    public static final QuestionRenderStyleEnum CHECKBOX = new QuestionRenderStyleEnum("CHECKBOX", 2);
    public static final QuestionRenderStyleEnum RADIO = new QuestionRenderStyleEnum("RADIO", 3);

    // Public no-argument constructor; it does not register anything. cloneInternal uses it to
    // create an instance before copying state in.
    public QuestionRenderStyleEnum() {
    }

    private QuestionRenderStyleEnum(String name, int id) {
        super(name, id);
        MAP_BY_NAME.put(name, this);
        LIST_BY_ID.addElement(this);
    }

    // Looks up the constant by list position; for example, valueOf(2) returns CHECKBOX. For an id
    // outside 0 to 3, Vector.elementAt throws ArrayIndexOutOfBoundsException before the null check
    // runs.
    public static QuestionRenderStyleEnum valueOf(int id) {
        QuestionRenderStyleEnum ret = (QuestionRenderStyleEnum)LIST_BY_ID.elementAt(id);
        if (ret == null) throw new IllegalArgumentException("No element with ordinal: " + id);
        return ret;
    }

    protected Object cloneInternal() {
        QuestionRenderStyleEnum that = new QuestionRenderStyleEnum();
        copySelf(that);
        return that;
    }

    protected void copySelf(QuestionRenderStyleEnum that) {
        super.copySelf(that);
    }

    // Instance version of valueOf for callers that hold a BaseEnum; it does the same positional
    // lookup.
    public BaseEnum dynValueOf(int id) {
        QuestionRenderStyleEnum ret = (QuestionRenderStyleEnum)LIST_BY_ID.elementAt(id);
        if (ret == null) throw new IllegalArgumentException("No element with ordinal: " + id);
        return ret;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        if (in.getProtocolVersion() < 129) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        // All state is read by BaseEnum; this class adds only the version gate.
        super.readSelf(in);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("QuestionRenderStyleEnum{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 129) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        // Writing likewise adds only the version gate on top of BaseEnum.
        super.writeSelf(out);
    }
}
