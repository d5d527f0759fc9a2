/*
 * Defines the order expiration kinds UNDEFINED, DAY, GTC and IOC as BaseEnum instances with
 * ordinals 0 to 3. Each is registered by name in MAP_BY_NAME and by position in LIST_BY_ID.
 * Lookups by ordinal index LIST_BY_ID, so each ordinal must match its insertion position. Unlike
 * OrderEditorAction, streaming has no protocol-version check and passes straight to BaseEnum.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderExpirationEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME;
    private static final Vector LIST_BY_ID;
    public static final OrderExpirationEnum UNDEFINED;
    public static final OrderExpirationEnum DAY;
    public static final OrderExpirationEnum GTC;
    public static final OrderExpirationEnum IOC;

    static {
        MAP_BY_NAME = new Hashtable();
        LIST_BY_ID = new Vector();
        // UNDEFINED takes ordinal 0 at index 0; OrderIssueRequestTO uses it as its default
        // expiration.
        UNDEFINED = new OrderExpirationEnum("UNDEFINED", 0);
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        DAY = new OrderExpirationEnum("DAY", 1);
        MAP_BY_NAME.put("DAY", DAY);
        LIST_BY_ID.addElement(DAY);
        GTC = new OrderExpirationEnum("GTC", 2);
        MAP_BY_NAME.put("GTC", GTC);
        LIST_BY_ID.addElement(GTC);
        IOC = new OrderExpirationEnum("IOC", 3);
        MAP_BY_NAME.put("IOC", IOC);
        LIST_BY_ID.addElement(IOC);
    }

    public OrderExpirationEnum() {
    }

    private OrderExpirationEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public static OrderExpirationEnum valueOf(int ordinal) {
        // An ordinal outside 0 to 3 makes elementAt throw ArrayIndexOutOfBoundsException;
        // valueOf(3) returns IOC.
        OrderExpirationEnum expiration = (OrderExpirationEnum)LIST_BY_ID.elementAt(ordinal);
        if(expiration == null) {
            throw new IllegalArgumentException(new StringBuffer("No element with ordinal: ").append(ordinal).toString());
        } else {
            return expiration;
        }
    }

    protected Object cloneInternal() {
        // Built with the public no-argument constructor, with its state supplied only by copySelf.
        OrderExpirationEnum expiration = new OrderExpirationEnum();
        this.copySelf(expiration);
        return expiration;
    }

    protected void copySelf(OrderExpirationEnum expiration) {
        super.copySelf(expiration);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Same lookup as the static valueOf, exposed through the BaseEnum type.
        OrderExpirationEnum expiration = (OrderExpirationEnum)LIST_BY_ID.elementAt(ordinal);
        if(expiration == null) {
            throw new IllegalArgumentException(new StringBuffer("No element with ordinal: ").append(ordinal).toString());
        } else {
            return expiration;
        }
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        super.readSelf(stream);
    }

    public String toString() {
        return "OrderExpirationEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        super.writeSelf(stream);
    }
}
