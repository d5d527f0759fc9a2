/*
 * Adds an integer account id to the base login request and carries it through the diff, patch,
 * equality, clone and stream methods. Each of these calls the parent first and then handles
 * accountId, so on the wire the field always follows the parent's data. isEmpty compares against
 * the read-only EMPTY prototype, whose accountId is 0.
 */
package com.fenvetro.dxmarket.api.custom.cfh;

import com.fenvetro.dxmarket.api.LoginRequestTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CFHLoginRequestTO extends LoginRequestTO implements CustomSerializable {

	public static final CFHLoginRequestTO EMPTY = new CFHLoginRequestTO();

	static {
		EMPTY.setReadOnly();
	}

	private int accountId;


	public int getAccountId() {
		return accountId;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public boolean isEmpty() {
		// Compares with equals rather than identity, so any instance whose fields match EMPTY's
		// counts as empty.
		return equals(EMPTY);
	}


	public void setAccountId(int accountId) {
		// Unlike the AuthStateTO setters, this one leaves the object writable, so it can be called
		// again until something freezes the object.
		checkReadOnly();
		this.accountId = accountId;
	}

	protected void copySelf(CFHLoginRequestTO to) {
		super.copySelf(to);
		to.accountId = accountId;
	}

	protected void diffImpl(DiffableObject d) {
		super.diffImpl(d);
		CFHLoginRequestTO t = (CFHLoginRequestTO) d;
		accountId = Util.diff(accountId, t.accountId);
	}

	protected void patchImpl(DiffableObject d) {
		super.patchImpl(d);
		CFHLoginRequestTO t = (CFHLoginRequestTO) d;
		accountId = Util.patch(accountId, t.accountId);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		CFHLoginRequestTO that = (CFHLoginRequestTO) o;
		return accountId == that.accountId;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + accountId;
		return result;
	}

	protected Object cloneInternal() {
		CFHLoginRequestTO result = new CFHLoginRequestTO();
		copySelf(result);
		return result;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol 24 is the first that carries this class; older streams are rejected before
		// anything is read.
		if (version < 24)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// Must match writeSelf: the parent's fields come first, then accountId as a compact int.
		accountId = in.readCompactInt();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 24)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeCompactInt(accountId);
	}

	public String toString() {
		return "CFHLoginRequestTO{" +
				"accountId=" + accountId +
				", " + super.toString() +
				'}';
	}
}
