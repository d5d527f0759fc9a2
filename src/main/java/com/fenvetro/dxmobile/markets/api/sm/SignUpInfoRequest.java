/*
 * Holds a request for sign-up information as a change request whose only field of its own is a
 * string, with a shared read-only EMPTY instance as the blank value. The setter checks that the
 * instance is writable and rejects null. Clone, diff and patch each handle the parent state first
 * and then the string. Serialization writes and reads in that same order and rejects protocol
 * versions below 104.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

/**
 * Request signup’s information
 */
public class SignUpInfoRequest extends ChangeRequest implements com.fenvetro.mobtr.api.CustomSerializable {

	/**
	 * Defaults to the empty string. setDummy rejects null, but readSelf and patchImpl assign the
	 * field directly, which is why equals and hashCode handle a null value.
	 */
	private String dummy = "";
	public String getDummy() {
		return dummy;
	}

	// EMPTY

	public static final SignUpInfoRequest EMPTY = new SignUpInfoRequest();
	static {
		EMPTY.setReadOnly();
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	// Equality

	public boolean isEmpty() {
		// True only when equals finds this request matching the frozen EMPTY instance in both
		// parent state and dummy.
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
		SignUpInfoRequest clone = new SignUpInfoRequest();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(SignUpInfoRequest copy) {
		super.copySelf(copy);
		copy.dummy = dummy;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		SignUpInfoRequest b = (SignUpInfoRequest)base;
		dummy = (String)Util.diff(dummy, b.dummy);
	}

	public boolean equals(Object base) {
		if (!super.equals(base))
			return false;
		SignUpInfoRequest b = (SignUpInfoRequest)base;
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
		SignUpInfoRequest b = (SignUpInfoRequest)base;
		dummy = (String)Util.patch(dummy, b.dummy);
	}

	public void readSelf(CustomInputStream in) throws java.io.IOException {
		int protocolVersion = in.getProtocolVersion();
		// An older version, for example 103, throws InvalidObjectException before anything is
		// read. The parent state comes first to mirror writeSelf.
		if (protocolVersion >= 104) {
			super.readSelf(in);
			dummy = in.readString();
		} else throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	}

	public String toString() {
		return "SignUpInfoRequest{" +
			"dummy=" + dummy +
			", " + super.toString() +
			"}";
	}

	public void writeSelf(CustomOutputStream out) throws java.io.IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion >= 104) {
			super.writeSelf(out);
			out.writeString(dummy);
		} else throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	}
}
