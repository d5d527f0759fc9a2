/*
 * A closed set of nine BaseEnum constants, with ordinals 0 to 8, built during static
 * initialization. The private constructor registers each constant in a name table and in an
 * ordinal-indexed list, and valueOf and dynValueOf read that list back. Serialization is handed to
 * BaseEnum only once the stream's protocol version reaches 80.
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

public class MarketsTypesOfServicesEnum extends BaseEnum implements CustomSerializable {

    /**
     * Static fields initialize in textual order, so both tables must stay above the constants;
     * below them, the constructor would find null and throw NullPointerException.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * List position equals ordinal only because constants are appended in declaration order with
     * ordinals 0, 1, 2 and so on.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsTypesOfServicesEnum UNKNOWN = new MarketsTypesOfServicesEnum("UNKNOWN", 0);
    public static final MarketsTypesOfServicesEnum RECEPTION_AND_TRANSMISSION_OF_ORDERS = new MarketsTypesOfServicesEnum("RECEPTION_AND_TRANSMISSION_OF_ORDERS", 1);
    public static final MarketsTypesOfServicesEnum EXECUTION_OF_ORDERS = new MarketsTypesOfServicesEnum("EXECUTION_OF_ORDERS", 2);
    public static final MarketsTypesOfServicesEnum PROPRIETARY_TRADING = new MarketsTypesOfServicesEnum("PROPRIETARY_TRADING", 3);
    public static final MarketsTypesOfServicesEnum PORTFOLIO_MANAGEMENT = new MarketsTypesOfServicesEnum("PORTFOLIO_MANAGEMENT", 4);
    public static final MarketsTypesOfServicesEnum INVESTMENT_ADVICE = new MarketsTypesOfServicesEnum("INVESTMENT_ADVICE", 5);
    public static final MarketsTypesOfServicesEnum UNDERWRITING = new MarketsTypesOfServicesEnum("UNDERWRITING", 6);
    public static final MarketsTypesOfServicesEnum PLACEMENT_OF_FINANCIAL_INSTRUMENTS = new MarketsTypesOfServicesEnum("PLACEMENT_OF_FINANCIAL_INSTRUMENTS", 7);
    public static final MarketsTypesOfServicesEnum NONE_OF_THE_ABOVE = new MarketsTypesOfServicesEnum("NONE_OF_THE_ABOVE", 8);


    /**
     * Creates an instance that is in neither table; cloneInternal fills it through copySelf, and
     * valueOf never returns it.
     */
    public MarketsTypesOfServicesEnum() {}

    private MarketsTypesOfServicesEnum(String name, int ordinal) {
        super(name, ordinal);

        MAP_BY_NAME.put(name, this);
        LIST_BY_ID.addElement(this);
    }

    /**
     * For example, valueOf(3) returns PROPRIETARY_TRADING; an ordinal below 0 or above 8 makes
     * elementAt throw ArrayIndexOutOfBoundsException before the null check.
     */
    public static MarketsTypesOfServicesEnum valueOf(int ordinal) {
        final MarketsTypesOfServicesEnum e = (MarketsTypesOfServicesEnum)LIST_BY_ID.elementAt(ordinal);
        if (e == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return e;
    }

    /**
     * The copy is a new object, so it is never == to the constant it was copied from.
     */
    protected Object cloneInternal() {
        MarketsTypesOfServicesEnum tmp = new MarketsTypesOfServicesEnum();
        copySelf(tmp);
        return tmp;
    }

    protected void copySelf(MarketsTypesOfServicesEnum dest) {
        super.copySelf(dest);
    }

    public BaseEnum dynValueOf(int ordinal) {
        final MarketsTypesOfServicesEnum e = (MarketsTypesOfServicesEnum)LIST_BY_ID.elementAt(ordinal);
        if (e == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return e;
    }

    /**
     * The check runs before BaseEnum reads anything: protocol version 79 fails with
     * InvalidObjectException, while 80 and above go on to BaseEnum.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 80) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "MarketsTypesOfServicesEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 80) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
    }
}
