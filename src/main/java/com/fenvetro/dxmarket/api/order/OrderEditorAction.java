/*
 * Defines the four editor actions ISSUE, CANCEL, MODIFY and PROTECT as BaseEnum instances with
 * ordinals 0 to 3. Each is registered by name in MAP_BY_NAME and by position in LIST_BY_ID. The
 * static valueOf and the instance dynValueOf both look up by index in LIST_BY_ID, so each
 * constant's ordinal must equal its position in the Vector. Streaming defers to BaseEnum but
 * refuses protocol versions below 6.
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

public class OrderEditorAction extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME;
    private static final Vector LIST_BY_ID;
    public static final OrderEditorAction ISSUE;
    public static final OrderEditorAction CANCEL;
    public static final OrderEditorAction MODIFY;
    public static final OrderEditorAction PROTECT;

    static {
        MAP_BY_NAME = new Hashtable();
        LIST_BY_ID = new Vector();
        // Order matters here: addElement appends, so ISSUE lands at index 0 to match ordinal 0,
        // and so on up to PROTECT at index 3.
        ISSUE = new OrderEditorAction("ISSUE", 0);
        MAP_BY_NAME.put("ISSUE", ISSUE);
        LIST_BY_ID.addElement(ISSUE);
        CANCEL = new OrderEditorAction("CANCEL", 1);
        MAP_BY_NAME.put("CANCEL", CANCEL);
        LIST_BY_ID.addElement(CANCEL);
        MODIFY = new OrderEditorAction("MODIFY", 2);
        MAP_BY_NAME.put("MODIFY", MODIFY);
        LIST_BY_ID.addElement(MODIFY);
        PROTECT = new OrderEditorAction("PROTECT", 3);
        MAP_BY_NAME.put("PROTECT", PROTECT);
        LIST_BY_ID.addElement(PROTECT);
    }

    /**
     * Public no-argument constructor used by cloneInternal, which fills the new object through
     * copySelf.
     */
    public OrderEditorAction() {
    }

    private OrderEditorAction(String name, int ordinal) {
        super(name, ordinal);
    }

    public static OrderEditorAction valueOf(int ordinal) {
        // An ordinal outside 0 to 3 makes elementAt throw ArrayIndexOutOfBoundsException;
        // valueOf(2) returns MODIFY.
        OrderEditorAction action = (OrderEditorAction)LIST_BY_ID.elementAt(ordinal);
        if(action == null) {
            throw new IllegalArgumentException(new StringBuffer("No element with ordinal: ").append(ordinal).toString());
        } else {
            return action;
        }
    }

    protected Object cloneInternal() {
        OrderEditorAction action = new OrderEditorAction();
        this.copySelf(action);
        return action;
    }

    protected void copySelf(OrderEditorAction action) {
        super.copySelf(action);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Instance counterpart of valueOf, reachable through a BaseEnum reference, with the same
        // lookup and the same failure for an out-of-range ordinal.
        OrderEditorAction action = (OrderEditorAction)LIST_BY_ID.elementAt(ordinal);
        if(action == null) {
            throw new IllegalArgumentException(new StringBuffer("No element with ordinal: ").append(ordinal).toString());
        } else {
            return action;
        }
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Versions below 6 are refused in both directions; from 6 on, only the BaseEnum fields are
        // read.
        if(protocolVersion < 6) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.readSelf(stream);
        }
    }

    public String toString() {
        return "OrderEditorAction{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if(protocolVersion < 6) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.writeSelf(stream);
        }
    }
}
