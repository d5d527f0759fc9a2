/*
 * Holds one email address as a change request that can be made read-only, compared, diffed,
 * patched, cloned and sent over the custom stream protocol. The address starts as an empty string,
 * and setEmail checks that the object is writable and the value non-null before storing it.
 * readSelf and writeSelf both reject protocol versions below 52; otherwise they transfer the
 * superclass state followed by the address.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SendEmailToClientActionRequestTO extends ChangeRequest implements
		CustomSerializable {
	/**
	 * Read-only prototype; isEmpty compares with it by value.
	 */
	public static final SendEmailToClientActionRequestTO EMPTY = new SendEmailToClientActionRequestTO();

	static {
		EMPTY.setReadOnly();
	}

	private String email = "";

	public SendEmailToClientActionRequestTO() {

	}

	public String getEmail() {
		return email;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public boolean isEmpty() {
		return equals(EMPTY);
	}

	public void setEmail(String email) {
		checkReadOnly();
		// A null address goes to checkIfNull rather than being turned into an empty string.
		checkIfNull(email);
		this.email = email;
	}

	protected Object cloneInternal() {
		SendEmailToClientActionRequestTO base = new SendEmailToClientActionRequestTO();
		copySelf(base);
		return base;
	}

	protected void copySelf(SendEmailToClientActionRequestTO dest) {
		super.copySelf(dest);
		// Strings are immutable, so copying the reference gives the clone its own value.
		dest.email = email;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		SendEmailToClientActionRequestTO casted = (SendEmailToClientActionRequestTO) base;
		// The single field is diffed after the superclass; patchImpl uses the same sequence.
		email = (String) Util.diff(email, casted.email);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		// The cast is reached only once super.equals has accepted obj.
		SendEmailToClientActionRequestTO other = (SendEmailToClientActionRequestTO) obj;
		if (email != null ? !email.equals(other.email) : other.email != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Hashes the same field that equals compares.
		result = result * 31 + (email != null ? email.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		SendEmailToClientActionRequestTO casted = (SendEmailToClientActionRequestTO) base;
		email = (String) Util.patch(email, casted.email);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int clientVersion = in.getProtocolVersion();
		// Protocol versions below 52 are rejected before any data is read.
		if (clientVersion < 52) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ clientVersion);
		}
		super.readSelf(in);
		// This must stay in step with writeSelf, which writes the address right after the
		// superclass state.
		email = in.readString();
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("SendEmailToClientActionRequestTO{");
		sb.append("email=").append(String.valueOf(email));
		sb.append(", ").append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int clientVersion = out.getProtocolVersion();
		if (clientVersion < 52) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ clientVersion);
		}
		super.writeSelf(out);
		out.writeString(email);
	}
}
