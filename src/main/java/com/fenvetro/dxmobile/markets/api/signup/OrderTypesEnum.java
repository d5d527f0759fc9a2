/*
 * A closed set of four BaseEnum constants, with ordinals 0 to 3, registered during static
 * initialization in a name table and an ordinal-indexed list that valueOf and dynValueOf read.
 * Serialization in either direction requires protocol version 166 or above.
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

public class OrderTypesEnum extends BaseEnum implements CustomSerializable {

    /**
     * Both tables sit above the constants because static initializers run top to bottom and each
     * constructor call writes to them.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    public static final OrderTypesEnum UNKNOWN = new OrderTypesEnum("UNKNOWN", 0);
    public static final OrderTypesEnum HOLD_POSITION = new OrderTypesEnum("HOLD_POSITION", 1);
    public static final OrderTypesEnum TAKE_PROFIT = new OrderTypesEnum("TAKE_PROFIT", 2);
    public static final OrderTypesEnum STOP_LOSS = new OrderTypesEnum("STOP_LOSS", 3);


    public OrderTypesEnum() {}

    /**
     * The ordinal passed here must equal the count of constants already added, since valueOf reads
     * LIST_BY_ID by position.
     */
    private OrderTypesEnum(String name, int ordinal) {
        super(name, ordinal);

        MAP_BY_NAME.put(name, this);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(2) returns TAKE_PROFIT; 4 or a negative value makes elementAt throw
     * ArrayIndexOutOfBoundsException.
     */
    public static OrderTypesEnum valueOf(int ordinal) {
        final OrderTypesEnum e = (OrderTypesEnum)LIST_BY_ID.elementAt(ordinal);
        if (e == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return e;
    }

    protected Object cloneInternal() {
        OrderTypesEnum tmp = new OrderTypesEnum();
        copySelf(tmp);
        return tmp;
    }

    protected void copySelf(OrderTypesEnum dest) {
        super.copySelf(dest);
    }

    /**
     * Instance form of valueOf that returns the BaseEnum supertype, with the same lookup and the
     * same bounds.
     */
    public BaseEnum dynValueOf(int ordinal) {
        final OrderTypesEnum e = (OrderTypesEnum)LIST_BY_ID.elementAt(ordinal);
        if (e == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return e;
    }

    /**
     * Version 165 fails with InvalidObjectException before BaseEnum reads anything.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 166) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);

    }

    public String toString() {
        return "OrderTypesEnum{" + super.toString() + "}";
    }

    /**
     * Uses the same bound of 166 as readSelf, checked before anything is written.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 166) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);

    }
}
