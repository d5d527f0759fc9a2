/*
 * Defines a closed set of social network constants, each a name paired with an ordinal, and turns
 * an ordinal back into its constant. Static blocks run in textual order. Each constant is
 * registered in a by-name Hashtable and appended to a by-ordinal Vector right after it is created,
 * so a constant's ordinal equals its Vector index. readSelf and writeSelf defer to BaseEnum and
 * accept protocol version 126 and later only.
 */
package com.fenvetro.dxmobile.markets.api.authentication.social;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class SocialNetworkTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Private, so only the static constants below are built with a name and ordinal; the ordinal
     * must equal the constant's position in LIST_BY_ID for valueOf to find it.
     */
    private SocialNetworkTypeEnum(String s, int i) {
        super(s, i);
    }

    protected Object cloneInternal() {
        SocialNetworkTypeEnum obj = new SocialNetworkTypeEnum();
        copySelf(obj);
        return obj;
    }

    /**
     * Public no-argument constructor that cloneInternal uses to create the instance that copySelf
     * then fills.
     */
    public SocialNetworkTypeEnum() {
    }

    protected void copySelf(SocialNetworkTypeEnum obj) {
        super.copySelf(obj);
    }

    /**
     * Instance form of valueOf, reading the same shared Vector.
     */
    public BaseEnum dynValueOf(int id) {
        SocialNetworkTypeEnum val;
        if ((val = (SocialNetworkTypeEnum) (LIST_BY_ID.elementAt(id))) == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        } else {
            return val;
        }
    }

    public static SocialNetworkTypeEnum valueOf(int id) {
        SocialNetworkTypeEnum val;
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an id below 0 or past the
        // last index. So valueOf(4) returns APPLE, while valueOf(5) fails with that exception
        // instead of the IllegalArgumentException below.
        if ((val = (SocialNetworkTypeEnum) (LIST_BY_ID.elementAt(id))) == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        } else {
            return val;
        }
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 126 throw InvalidObjectException; otherwise BaseEnum reads the whole
        // state.
        if (version < 126) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            return;
        }
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 126) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            return;
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("SocialNetworkTypeEnum{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Both collections must be declared above the constants. Static initializers run top to
     * bottom, so a constant's static block would hit a null collection if these came later.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    public static final SocialNetworkTypeEnum UNDEFINED = new SocialNetworkTypeEnum("UNDEFINED", 0);

    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        // Constants are appended in ordinal order 0 to 4. A new constant needs the next ordinal
        // and must be appended in the same sequence to keep index and ordinal equal.
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final SocialNetworkTypeEnum FACEBOOK = new SocialNetworkTypeEnum("FACEBOOK", 1);

    static {
        MAP_BY_NAME.put("FACEBOOK", FACEBOOK);
        LIST_BY_ID.addElement(FACEBOOK);
    }

    public static final SocialNetworkTypeEnum GOOGLE = new SocialNetworkTypeEnum("GOOGLE", 2);

    static {
        MAP_BY_NAME.put("GOOGLE", GOOGLE);
        LIST_BY_ID.addElement(GOOGLE);
    }

    public static final SocialNetworkTypeEnum LINKEDIN = new SocialNetworkTypeEnum("LINKEDIN", 3);

    static {
        MAP_BY_NAME.put("LINKEDIN", LINKEDIN);
        LIST_BY_ID.addElement(LINKEDIN);
    }

    public static final SocialNetworkTypeEnum APPLE = new SocialNetworkTypeEnum("APPLE", 4);

    static {
        MAP_BY_NAME.put("APPLE", APPLE);
        LIST_BY_ID.addElement(APPLE);
    }
}
