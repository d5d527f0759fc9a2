/*
 * Stores string pairs as an ordered list of KeyValueTO entries, searched linearly by key. put
 * always appends a new entry, so a repeated key produces duplicates, and lookup and remove act on
 * the first match. Before each mutation, the list field is replaced by the result of calling
 * change() on it. Read-only state passes to the list once the base class accepts it. Serialization
 * is refused below protocol version 38.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class KeyValuesTO extends DiffableObject implements CustomSerializable {
    /** 
     * Note, that EMPTY instance is read-only and can't be modified. 
     */
    public static KeyValuesTO EMPTY;
    static { 
        // Created with the shared empty list and then frozen.
        EMPTY = new KeyValuesTO();
        EMPTY.setReadOnly(); 
    }

	private ListTO keyValues;

	/**
	 * Creates empty instance.
	 */
	public KeyValuesTO() {
		super();
		keyValues = ListTO.EMPTY;
	}


	/**
	 * Returns the index of the first entry whose key equals the argument, or -1; for entries [a,
	 * b, a] and key a, it returns 0.
	 */
	private int lookupIndex(String key) {
        for (int i = 0; i < keyValues.size(); i++) {
            KeyValueTO e = (KeyValueTO)keyValues.get(i);
            if (e.getKey().equals(key))
                return i;
        }
        return -1;
	}

	public DiffableObject getEmptyInstance() {
        return EMPTY;
	}
	
	public String lookup(String key) {
		checkIfNull(key);
        int i = lookupIndex(key);
        // Returns null when lookupIndex finds no match, for example on an empty list.
        return i >= 0 ? ((KeyValueTO)keyValues.get(i)).getValue() : null;
	}
	
	public void put(String key, String value) {
		checkReadOnly();
		// The key and value checks run in the new entry's setters, before the list is touched.
		KeyValueTO e = new KeyValueTO();
		e.setKey(key);
		e.setValue(value);
		// The add goes to the list returned by change(); a new instance starts out holding the
		// shared ListTO.EMPTY.
		keyValues = (ListTO)keyValues.change();
		keyValues.add(e); 
	}
	
	public String remove(String key) {
		checkReadOnly();
		checkIfNull(key);
        int i = lookupIndex(key);
        String value = null;
        // Only the first matching entry is removed; a later duplicate with the same key stays and
        // becomes the one lookup returns.
        if (i >= 0) {
            value = ((KeyValueTO)keyValues.get(i)).getValue();
            keyValues = (ListTO)keyValues.change();
            keyValues.remove(i); 
        }
        return value;
	}

	protected Object cloneInternal() {
		KeyValuesTO ins = new KeyValuesTO();
		copySelf(ins);
		return ins;
	}

	protected void copySelf(KeyValuesTO ins) {
		super.copySelf(ins);
		// The clone shares the same list object; both put and remove reassign the field through
		// change() before changing it.
		ins.keyValues = keyValues;
	}
	
	protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        KeyValuesTO _o = (KeyValuesTO)o;
        keyValues = (ListTO)Util.diff(keyValues, _o.keyValues);
	}
	
	public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

		KeyValuesTO that = (KeyValuesTO) o;
        if (this.keyValues != null ? !this.keyValues.equals(that.keyValues) : that.keyValues != null) {
            return false;
        }

		return true;
	}

	public int hashCode() {
		int res = super.hashCode();
		res = res * 31 + (keyValues != null ? keyValues.hashCode() : 0);
		return res;
	}

	protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        KeyValuesTO _o = (KeyValuesTO)o;
        keyValues = (ListTO)Util.patch(keyValues, _o.keyValues);
	}
	
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
		if (protocolVersion < 38) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
        super.readSelf(in);
        this.keyValues = (ListTO)in.readCustomSerializable();
    }
	
    public boolean setReadOnly() {
        // The list is frozen only when the base call succeeds.
        if (super.setReadOnly()) {
            keyValues.setReadOnly();
			return true;
        } else {
            return false;
        }
    }

	public String toString() {
		return "KeyValuesTO{" + "keyValues=" + keyValues + ", " + super.toString() + "}";
	}
	
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 38) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
        super.writeSelf(out);
        out.writeCustomSerializable(this.keyValues);
    }
}
