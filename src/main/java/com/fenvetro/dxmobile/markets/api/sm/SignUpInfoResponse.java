/*
 * Holds the reply to a sign-up information request: a sign-up data value and the request being
 * answered, each starting as its type's shared EMPTY instance. Both setters check that the
 * response is writable and reject null. changeRequest replaces the held request with the result of
 * its change() call. Clone, diff, patch, equality, hashing and serialization handle the parent
 * state first and then the two fields, sign-up data before request. Freezing the response also
 * freezes both held values, and serialization rejects protocol versions below 104.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

/**
 * Response with sign’up information
 */
public class SignUpInfoResponse extends UpdateResponse implements com.fenvetro.mobtr.api.CustomSerializable {

	/**
	 * These defaults point at shared frozen EMPTY instances, so a new response holds no nulls
	 * until a setter, readSelf or patchImpl replaces them.
	 */
	private MarketsSignUpTO marketsSignUpTO = MarketsSignUpTO.EMPTY;
	private SignUpInfoRequest request = SignUpInfoRequest.EMPTY;

	public MarketsSignUpTO getMarketsSignUpTO() {
		return marketsSignUpTO;
	}

	// EMPTY

	public static final SignUpInfoResponse EMPTY = new SignUpInfoResponse();
	static {
		EMPTY.setReadOnly();
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	// Equality

	public boolean isEmpty() {
		// True only when the parent state and both fields equal those of the frozen EMPTY
		// response, for example a response whose sign-up data and request were never replaced.
		return equals(EMPTY);
	}

	// Setters

	public void setMarketsSignUpTO(MarketsSignUpTO value) {
		checkReadOnly();
		checkIfNull(value);
		this.marketsSignUpTO = value;
	}

	// ChangeRequest methods

	public ChangeRequest changeRequest() {
		// The returned object is also stored, so a later getChangeRequest call returns the same
		// instance handed out here.
		return request = (SignUpInfoRequest)request.change();
	}
	public ChangeRequest getChangeRequest() {
		return request;
	}

	public void setRequest(SignUpInfoRequest request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	// Diffable implementation

	protected Object cloneInternal() {
		SignUpInfoResponse clone = new SignUpInfoResponse();
		copySelf(clone);
		return clone;
	}

	/**
	 * The copy is shallow: the clone shares the same sign-up data and request objects with this
	 * response.
	 */
	protected void copySelf(SignUpInfoResponse copy) {
		super.copySelf(copy);
		copy.marketsSignUpTO = marketsSignUpTO;
		copy.request = request;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		SignUpInfoResponse b = (SignUpInfoResponse)base;
		marketsSignUpTO = (MarketsSignUpTO)Util.diff(marketsSignUpTO, b.marketsSignUpTO);
		request = (SignUpInfoRequest)Util.diff(request, b.request);
	}

	public boolean equals(Object base) {
		if (!super.equals(base))
			return false;
		SignUpInfoResponse b = (SignUpInfoResponse)base;
		if (marketsSignUpTO != null ? !marketsSignUpTO.equals(b.marketsSignUpTO) : b.marketsSignUpTO != null) {
			return false;
		}
		if (request != null ? !request.equals(b.request) : b.request != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash = 31 * hash + (marketsSignUpTO != null ? marketsSignUpTO.hashCode() : 0);
		hash = 31 * hash + (request != null ? request.hashCode() : 0);
		return hash;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		SignUpInfoResponse b = (SignUpInfoResponse)base;
		marketsSignUpTO = (MarketsSignUpTO)Util.patch(marketsSignUpTO, b.marketsSignUpTO);
		request = (SignUpInfoRequest)Util.patch(request, b.request);
	}

	public void readSelf(CustomInputStream in) throws java.io.IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion >= 104) {
			super.readSelf(in);
			// The read order must match writeSelf, sign-up data then request, because each value
			// is cast to the type expected at its position.
			marketsSignUpTO = (MarketsSignUpTO)in.readCustomSerializable();
			request = (SignUpInfoRequest)in.readCustomSerializable();
		} else throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	}

	public boolean setReadOnly() {
		// A false result from the parent is passed on and leaves the fields untouched. Otherwise
		// both held values are frozen too.
		if (!super.setReadOnly()) return false;
		marketsSignUpTO.setReadOnly();
		request.setReadOnly();
		return true;
	}

	public String toString() {
		return "SignUpInfoResponse{" +
			"marketsSignUpTO=" + marketsSignUpTO +
			", " + "request=" + request +
			", " + super.toString() +
			"}";
	}

	public void writeSelf(CustomOutputStream out) throws java.io.IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion >= 104) {
			super.writeSelf(out);
			out.writeCustomSerializable(marketsSignUpTO);
			out.writeCustomSerializable(request);
		} else throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	}
}
