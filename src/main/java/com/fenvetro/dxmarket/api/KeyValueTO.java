/*
 * Holds one string key and one string value, both non-null and defaulting to empty, with setters
 * guarded by the base-class read-only and null checks. Equality, hashing, diff and patch first
 * apply the base-class step and then handle key and value, in that order. Serialization writes the
 * base state, then key, then value, and refuses protocol versions below 38 on both read and write.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class KeyValueTO extends DiffableObject implements CustomSerializable {
    /**
     * Returned by getEmptyInstance as the reference for an unset key-value pair.
     */
    public static final KeyValueTO EMPTY = new KeyValueTO();

	private String key;
	private String value;

	/**
	 * Creates empty instance.
	 */
	public KeyValueTO() {
		super();
		key = "";
		value = "";
	}

	public DiffableObject getEmptyInstance() {
        return EMPTY;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		checkReadOnly();
		checkIfNull(key);
		this.key = key;
	}

	public void setValue(String value) {
		checkReadOnly();
		checkIfNull(value);
		this.value = value;
	}

	protected Object cloneInternal() {
		KeyValueTO ins = new KeyValueTO();
		copySelf(ins);
		return ins;
	}

	protected void copySelf(KeyValueTO ins) {
		super.copySelf(ins);
		ins.key = key;
		ins.value = value;
	}
	
	protected void diffImpl(DiffableObject o) {
        // The base-class diff runs before the fields, in the same order that patchImpl uses.
        super.diffImpl(o);
        KeyValueTO _o = (KeyValueTO)o;
        key = (String)Util.diff(key, _o.key);
        value = (String)Util.diff(value, _o.value);
	}
	
	public boolean equals(Object o) {
        // Base-class equality is checked before the cast; key and value are then compared
        // null-safely.
        if (!super.equals(o)) {
            return false;
        }

		KeyValueTO that = (KeyValueTO) o;
        if (this.key != null ? !this.key.equals(that.key) : that.key != null) {
            return false;
        }
        if (this.value != null ? !this.value.equals(that.value) : that.value != null) {
            return false;
        }

		return true;
	}

	public int hashCode() {
		// Seeds with the base hash and folds in key then value with multiplier 31, matching the
		// fields that equals compares.
		int res = super.hashCode();
		res = res * 31 + (key != null ? key.hashCode() : 0);
		res = res * 31 + (value != null ? value.hashCode() : 0);
		return res;
	}
	
	protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        KeyValueTO _o = (KeyValueTO)o;
        key = (String)Util.patch(key, _o.key);
        value = (String)Util.patch(value, _o.value);
	}

	public String toString() {
		return "KeyValueTO{" +
				"key=" + key + ", " +
				"value=" + value + ", " + 
				super.toString() + "}";
	}
	
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
		// Below version 38 this class has no wire form, so reading is refused before the base
		// class consumes any data.
		if (protocolVersion < 38) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
        super.readSelf(in);
        // Key comes before value, the order writeSelf uses.
        this.key = in.readString();
        this.value = in.readString();
    }
    
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 38) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
        super.writeSelf(out);
        out.writeString(this.key);
        out.writeString(this.value);
    }
}
