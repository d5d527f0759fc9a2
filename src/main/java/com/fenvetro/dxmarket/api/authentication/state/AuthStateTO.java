/*
 * Holds a login state as a transfer object: one of two codes, or 0 on a new instance where no
 * setter has run. Each setter stores its code and then freezes the object, and visitBy passes the
 * code to the matching AuthStateVisitor callback. The diff, patch, equality, clone and stream
 * methods each run the parent's step first and then handle the single state field.
 */
package com.fenvetro.dxmarket.api.authentication.state;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AuthStateTO extends DiffableObject implements CustomSerializable {
	/**
	 * Shared read-only prototype returned by getEmptyInstance; its state stays 0, so visitBy on it
	 * throws.
	 */
	public static final AuthStateTO EMPTY = new AuthStateTO();

	static {
		EMPTY.setReadOnly();
	}

	private static final int NOT_AUTHENTICATED = 1;
	private static final int AUTHENTICATED = 2;

	/**
	 * Holds 0 until a setter runs, then NOT_AUTHENTICATED or AUTHENTICATED, or whatever readSelf
	 * or patchImpl stored.
	 */
	private int state;


	protected void copySelf(AuthStateTO to) {
		super.copySelf(to);
		to.state = state;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}


	@Override
	protected void diffImpl(DiffableObject d) {
		super.diffImpl(d);
		AuthStateTO t = (AuthStateTO) d;
		state = Util.diff(state, t.state);
	}

	@Override
	protected void patchImpl(DiffableObject d) {
		super.patchImpl(d);
		AuthStateTO t = (AuthStateTO) d;
		state = Util.patch(state, t.state);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}

		AuthStateTO that = (AuthStateTO) o;

		return state == that.state;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + state;
		return result;
	}

	protected Object cloneInternal() {
		AuthStateTO result = new AuthStateTO();
		copySelf(result);
		return result;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Streams below protocol 31 cannot carry this class, and writeSelf applies the same check
		// so both sides agree.
		if (version < 31)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// Read after the parent's fields, in the order writeSelf writes them.
		state = in.readCompactInt();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 31)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeCompactInt(state);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AuthStateTO{");
		sb.append("state=").append(state);
		sb.append(", ").append(super.toString());
		sb.append('}');
		return sb.toString();
	}


	public void setAuthenticated() {
		// The setter checks writability first and freezes the object after storing the code, so a
		// state can be set only once.
		checkReadOnly();
		state = AUTHENTICATED;
		setReadOnly();
	}

	public void setNotAuthenticated() {
		checkReadOnly();
		state = NOT_AUTHENTICATED;
		setReadOnly();
	}

	public void visitBy(AuthStateVisitor visitor) {
		switch (state) {
			case NOT_AUTHENTICATED:
				visitor.processNotAuthenticated();
				break;
			case AUTHENTICATED:
				visitor.processAuthenticated();
				break;
			// Reached for the unset 0 (for example EMPTY) or for any code that is neither
			// constant.
			default:
				throw new IllegalStateException("AuthStateTO.visit() error: Invalid or EMPTY object with state = " + state);
		}
	}

}
