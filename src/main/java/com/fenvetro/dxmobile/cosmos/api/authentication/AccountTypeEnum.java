/*
 * Defines a fixed set of account types (undefined, demo, real) as BaseEnum instances with numeric
 * ids. The static block registers each constant in a name table and an id-ordered list, and
 * valueOf and dynValueOf read that list to map an id back to the shared constant. Clones are built
 * through the public no-argument constructor, and reading and writing refuse protocol versions
 * below 46.
 */
package com.fenvetro.dxmobile.cosmos.api.authentication;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class AccountTypeEnum extends BaseEnum implements CustomSerializable {
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();
	
	public static final AccountTypeEnum UNDEFINED = new AccountTypeEnum("UNDEFINED", 0); 
	public static final AccountTypeEnum DEMO_ACCOUNT = new AccountTypeEnum("DEMO_ACCOUNT", 1); 
	public static final AccountTypeEnum REAL_ACCOUNT = new AccountTypeEnum("REAL_ACCOUNT", 2); 
	
	public AccountTypeEnum() {
		super(); 
	}

	private AccountTypeEnum(String name, int id) {
		super(name, id);
    }

    /**
     * Returns {@link AccountTypeEnum} instance by given id
     */
    public static AccountTypeEnum valueOf(int id) {
        // The list index equals the id because the static block adds the constants in id order, so
        // valueOf(2) returns REAL_ACCOUNT; an id outside 0..2 makes elementAt throw
        // ArrayIndexOutOfBoundsException.
        AccountTypeEnum result = (AccountTypeEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return result;
    }

	protected Object cloneInternal() {
		AccountTypeEnum clone = new AccountTypeEnum();
		copySelf(clone);
		return clone;
	}
    
	protected void copySelf(AccountTypeEnum clone) {
		super.copySelf(clone);
	}

	/**
	 * Instance-side counterpart of valueOf that resolves through the same list.
	 */
	public BaseEnum dynValueOf(int id) {
		AccountTypeEnum result = (AccountTypeEnum) LIST_BY_ID.elementAt(id);
		if(result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + id);
		} 
		return result;
	}

    public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Versions below 46 are rejected before the base class reads anything.
		if (version < 46)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
    }

    public String toString() {
    	return "AccountTypeEnum{" + 
			super.toString() + 
			"}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// Same version floor as readSelf, checked before the base class writes anything.
		if (version < 46)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
    }

    static { 
		// Runs after the constants are built; adding them in id order keeps each list position
		// equal to its id.
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		MAP_BY_NAME.put("DEMO_ACCOUNT", DEMO_ACCOUNT);
		LIST_BY_ID.addElement(DEMO_ACCOUNT);
		MAP_BY_NAME.put("REAL_ACCOUNT", REAL_ACCOUNT);
		LIST_BY_ID.addElement(REAL_ACCOUNT);
	}
}
