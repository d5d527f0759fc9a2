/*
 * Holds a sign-up currency request as a change request whose only field of its own is a string,
 * with a shared read-only EMPTY instance as the blank value. The setter checks that the instance
 * is writable and rejects null. Clone, diff and patch handle the parent state first and then the
 * string. Reading and writing use that same order, and both reject protocol versions below 107.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

/**
 * Signup’s currency request
 */
public class SignUpCurrencyRequestTO extends ChangeRequest implements com.fenvetro.mobtr.api.CustomSerializable {

	/**
	 * Defaults to the empty string. setDummy rejects null, but readSelf and patchImpl assign the
	 * field directly, so equals and hashCode still allow for a null value.
	 */
	private String dummy= "";
	public String getDummy() {
		return dummy;
	}

	// EMPTY

	public static final SignUpCurrencyRequestTO EMPTY = new SignUpCurrencyRequestTO();
	static {
		// Frozen when the class loads, so setDummy on the shared blank value fails its
		// checkReadOnly call.
		EMPTY.setReadOnly();
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	// Equality

	public boolean isEmpty() {
		// A request counts as empty only when equals finds it matches the frozen EMPTY instance in
		// both parent state and dummy.
		return equals(EMPTY);
	}

	// Setters

	public void setDummy(String value) {
		checkReadOnly();
		checkIfNull(value);
		this.dummy = value;
	}

	// Diffable implementation

	protected Object cloneInternal() {
		SignUpCurrencyRequestTO clone = new SignUpCurrencyRequestTO();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(SignUpCurrencyRequestTO copy) {
		super.copySelf(copy);
		copy.dummy = dummy;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		SignUpCurrencyRequestTO b = (SignUpCurrencyRequestTO)base;
		dummy = (String)Util.diff(dummy, b.dummy);
	}

	public boolean equals(Object base) {
		if (!super.equals(base))
			return false;
		SignUpCurrencyRequestTO b = (SignUpCurrencyRequestTO)base;
		if (dummy != null ? !dummy.equals(b.dummy) : b.dummy != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash = 31 * hash + (dummy != null ? dummy.hashCode() : 0);
		return hash;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		SignUpCurrencyRequestTO b = (SignUpCurrencyRequestTO)base;
		dummy = (String)Util.patch(dummy, b.dummy);
	}

	public void readSelf(CustomInputStream in) throws java.io.IOException {
		int protocolVersion = in.getProtocolVersion();
		// Versions below 107 throw InvalidObjectException before anything is read. The parent
		// state is read before the string to match the order writeSelf uses.
		if (protocolVersion >= 107) {
			super.readSelf(in);
			dummy = in.readString();
		} else throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	}

	public String toString() {
		return "SignUpCurrencyRequestTO{" +
			"dummy=" + dummy +
			", " + super.toString() +
			"}";
	}

	public void writeSelf(CustomOutputStream out) throws java.io.IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion >= 107) {
			super.writeSelf(out);
			out.writeString(dummy);
		} else throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	}
}
