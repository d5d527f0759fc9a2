/*
 * Carries a properties request as a change-request transfer object with a string field and a list
 * of keys. Setters replace null with empty defaults and check first that the object is still
 * writable. Equals, hashCode, diff, patch and clone all handle the same two fields after the
 * superclass has handled its own state. readSelf and writeSelf use the same field order and both
 * reject protocol versions below 109, so any change to one must be made to the other.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PropertiesRequest extends ChangeRequest implements CustomSerializable {
	/**
	 * Shared empty prototype, made read-only in the static block below; getEmptyInstance returns
	 * it and isEmpty compares against it by value.
	 */
	public static final PropertiesRequest EMPTY = new PropertiesRequest();

	static {
		EMPTY.setReadOnly();
	}

	private String dummy = "";
	private ListTO keysList = ListTO.EMPTY;

	public PropertiesRequest() {
	}

	public String getDummy() {
		return dummy;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getKeysList() {
		return keysList;
	}

	public boolean isEmpty() {
		return equals(EMPTY);
	}

	public void setDummy(String dummy) {
		checkReadOnly();
		// A null argument leaves the field at the empty string rather than null.
		this.dummy = dummy == null ?  "" : dummy;
	}

	public void setKeysList(ListTO keysList) {
		checkReadOnly();
		// A null list is replaced by ListTO.EMPTY, so setReadOnly can always call into keysList.
		this.keysList = keysList == null ?  ListTO.EMPTY : keysList;
	}

	protected Object cloneInternal() {
		PropertiesRequest base = new PropertiesRequest();
		copySelf(base);
		return base;
	}

	protected void copySelf(PropertiesRequest dest) {
		super.copySelf(dest);
		dest.dummy = dummy;
		// The list is shared with the destination by reference, not copied; the string is
		// immutable anyway.
		dest.keysList = keysList;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		PropertiesRequest casted = (PropertiesRequest) base;
		// Each field is diffed after the superclass has diffed its own state; patchImpl applies
		// the fields in the same order.
		dummy = (String) Util.diff(dummy, casted.dummy);
		keysList = (ListTO) Util.diff(keysList, casted.keysList);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		// This cast is reached only after super.equals has returned true for obj.
		PropertiesRequest other = (PropertiesRequest) obj;
		if (dummy != null ? !dummy.equals(other.dummy) : other.dummy != null) {
			return false;
		}
		if (keysList != null ? !keysList.equals(other.keysList) : other.keysList != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Uses the same fields as equals with the usual multiply-by-31 step, so equal objects give
		// equal hashes.
		result = result * 31 + (dummy != null ? dummy.hashCode() : 0);
		result = result * 31 + (keysList != null ? keysList.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		PropertiesRequest casted = (PropertiesRequest) base;
		dummy = (String) Util.patch(dummy, casted.dummy);
		keysList = (ListTO) Util.patch(keysList, casted.keysList);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int clientVersion = in.getProtocolVersion();
		// For versions below 109 this method throws before reading anything, including superclass
		// state.
		if (clientVersion < 109) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
					+ clientVersion);
		}
		// The read order must match writeSelf: superclass state, then dummy, then keysList.
		super.readSelf(in);
		dummy = in.readString();
		keysList = (ListTO) in.readCustomSerializable();
	}

	public boolean setReadOnly() {
		// keysList is made read-only only when this call actually switches the object to
		// read-only; a repeated call returns false and leaves the list alone.
		if (super.setReadOnly()) {
			keysList.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("PropertiesRequest{");
		sb.append("dummy=").append(String.valueOf(dummy));
		sb.append(", ").append("keysList=").append(String.valueOf(keysList));
		sb.append(", ").append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int clientVersion = out.getProtocolVersion();
		if (clientVersion < 109) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
					+ clientVersion);
		}
		super.writeSelf(out);
		out.writeString(dummy);
		out.writeCustomSerializable(keysList);
	}
}
