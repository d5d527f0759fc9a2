/*
 * Defines the account levels UNDEFINED, CLASSIC and MARKETSX with ids 0, 1 and 2 as a serializable
 * BaseEnum. Each static block registers its constant by name in a table and appends it to an
 * id-ordered list. valueOf and dynValueOf resolve ids through that list. Streaming defers to
 * BaseEnum after refusing protocols below 138.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class AccountLevelEnum extends BaseEnum implements CustomSerializable{
    /**
     * Both registries must be declared above the constants, because static initializers run in
     * textual order. Otherwise they would still be null when the registering blocks run.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * A list position equals the id only because constants are appended in id order 0, 1, 2. A new
     * constant must keep that sequence.
     */
    private static final Vector LIST_BY_ID = new Vector();

    private AccountLevelEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Public no-argument constructor, used by cloneInternal to create the copy target.
     */
    public AccountLevelEnum() {
    }

	public static final AccountLevelEnum UNDEFINED = new AccountLevelEnum("UNDEFINED", 0);
    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final AccountLevelEnum CLASSIC = new AccountLevelEnum("CLASSIC", 1);
    static {
        MAP_BY_NAME.put("CLASSIC", CLASSIC);
        LIST_BY_ID.addElement(CLASSIC);
    }

    public static final AccountLevelEnum MARKETSX = new AccountLevelEnum("MARKETSX", 2);
    static {
        MAP_BY_NAME.put("MARKETSX", MARKETSX);
        LIST_BY_ID.addElement(MARKETSX);
    }

    protected Object cloneInternal() {
        AccountLevelEnum result = new AccountLevelEnum();
        copySelf(result);
        return result;
    }

    protected void copySelf(AccountLevelEnum target) {
        super.copySelf(target);
    }

    public static AccountLevelEnum valueOf(int id) {
        // An id outside 0 to 2, such as 3 or -1, makes elementAt throw
        // ArrayIndexOutOfBoundsException.
        AccountLevelEnum result = (AccountLevelEnum)LIST_BY_ID.elementAt(id);
        if(result == null) throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        return result;
    }

    /**
     * Instance form of valueOf with the same lookup, typed as BaseEnum so code holding any
     * instance can resolve an id.
     */
    public BaseEnum dynValueOf(int id) {
        AccountLevelEnum result = (AccountLevelEnum)LIST_BY_ID.elementAt(id);
        if(result == null) throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        return result;
    }

	public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // The version gate runs before BaseEnum reads its state.
        if(protocolVersion < 138) throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.readSelf(in);
    }

	public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("AccountLevelEnum{");
        result.append(super.toString());
        result.append("}");
        return result.toString();
    }

	public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // The same 138 floor as readSelf keeps writing and reading symmetric.
        if(protocolVersion < 138) throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.writeSelf(out);
    }

}
