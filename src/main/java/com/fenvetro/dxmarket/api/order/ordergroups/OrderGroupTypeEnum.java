package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Defines order group type.
 * <ul>
 *   <li>SINGLE - single order request</li>
 *   <li>IF_THEN - order replace in If/Then request</li>
 *   <li>OCO - order replace in OCO request</li>
 *   <li>IF_THEN_OCO - order replace in IF_THEN_OCO request</li>
 * </ul>
 */
public class OrderGroupTypeEnum extends BaseEnum implements CustomSerializable {
    /**
     * Keyed by constant name. Holds the same five constants as LIST_BY_ID.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Position in this Vector equals the ordinal, because the static block appends constants in
     * ordinal order 0 to 4. Both collections are declared above the static block so they exist
     * before it fills them.
     */
    private static final Vector LIST_BY_ID = new Vector();
    /**
     * Neutral unknown value.
     */
    public static final OrderGroupTypeEnum UNKNOWN;
    /**
     * Single order request
     */
    public static final OrderGroupTypeEnum SINGLE;
    /**
     * Order replace in If/Then request
     */
    public static final OrderGroupTypeEnum IF_THEN;
    /**
     * Order replace in OCO request
     */
    public static final OrderGroupTypeEnum OCO;
    /**
     * Order replace in IF_THEN_OCO request
     */
    public static final OrderGroupTypeEnum IF_THEN_OCO;


    static {
        // Each constant must be put in both collections right after it is created, in ascending
        // ordinal order. A new constant takes the next ordinal (5) and is appended last. Otherwise
        // valueOf would return the wrong constant.
        UNKNOWN =
            new OrderGroupTypeEnum("UNKNOWN", 0);
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        SINGLE =
            new OrderGroupTypeEnum("SINGLE", 1);
        MAP_BY_NAME.put("SINGLE", SINGLE);
        LIST_BY_ID.addElement(SINGLE);
        IF_THEN =
            new OrderGroupTypeEnum("IF_THEN", 2);
        MAP_BY_NAME.put("IF_THEN", IF_THEN);
        LIST_BY_ID.addElement(IF_THEN);
        OCO =
            new OrderGroupTypeEnum("OCO", 3);
        MAP_BY_NAME.put("OCO", OCO);
        LIST_BY_ID.addElement(OCO);
        IF_THEN_OCO =
            new OrderGroupTypeEnum("IF_THEN_OCO", 4);
        MAP_BY_NAME.put("IF_THEN_OCO", IF_THEN_OCO);
        LIST_BY_ID.addElement(IF_THEN_OCO);
    }

    /**
     * Public default constructor, also used for cloning.
     */
    public OrderGroupTypeEnum() {
    }

    /**
     * Internal constructor. Used for enums creation in static blocks
     * @param name short name
     * @param ordinal ordinal
     */
    private OrderGroupTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Static method to get enumeration by ordinal. Static constructors are hidden to provide singleton-like behavior.
     * @param ordinal enumeration ordinal
     * @return enumeration with given ordinal
     * @throws IllegalArgumentException if no such enumeration is found
     */
    public static OrderGroupTypeEnum valueOf(int ordinal) {
        // The ordinal is used directly as a Vector index, so only 0 through 4 resolve to a
        // constant.
        final java.lang.Object object = LIST_BY_ID.elementAt(ordinal);
        if (object == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ")
                .append(ordinal).toString());
        else {
            return (OrderGroupTypeEnum) object;
        }
    }

    /**
     * Builds a new instance through the public constructor and lets copySelf fill in the inherited
     * state.
     */
    protected java.lang.Object cloneInternal() {
        final OrderGroupTypeEnum clone = new OrderGroupTypeEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(OrderGroupTypeEnum to) {
        super.copySelf(to);
    }

    /**
     * Instance-level counterpart of valueOf for callers that hold only a BaseEnum. It uses the
     * same positional lookup.
     */
    public BaseEnum dynValueOf(int ordinal) {
        final java.lang.Object object = LIST_BY_ID.elementAt(ordinal);
        if (object == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ")
                .append(ordinal).toString());
        else {
            return (OrderGroupTypeEnum) object;
        }
    }

    public void readSelf(CustomInputStream in) throws java.io.IOException {
        final int version = in.getProtocolVersion();
        // Protocol versions below 64 are refused. writeSelf applies the same check, so reading and
        // writing fail alike.
        if (version < 64)
            throw new java.io.InvalidObjectException(new StringBuffer()
                .append("Unable to serialize/deserialize this class for protocol version ").append(version)
                .toString());
        // Only superclass state is read, because this class adds no fields.
        super.readSelf(in);
    }

    public java.lang.String toString() {
        return new StringBuffer().append("OrderGroupTypeEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws java.io.IOException {
        final int version = out.getProtocolVersion();
        if (version < 64)
            throw new java.io.InvalidObjectException(new StringBuffer()
                .append("Unable to serialize/deserialize this class for protocol version ").append(version)
                .toString());
        super.writeSelf(out);
    }
}
