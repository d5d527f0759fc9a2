/*
 * Carries the bonus approval request being answered plus an error, where ErrorTO.EMPTY is held
 * when no error was set. The setters swap null for the matching EMPTY instance. changeRequest
 * replaces the held request with the object its change() returns. Clone, diff, patch, equals,
 * hashCode and the stream methods all treat errorTO first and request second, and serialization
 * needs protocol version 82 or later.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.cosmos.api.request.BonusApprovalRequest;

public class BonusApprovalResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.CustomSerializable {

	private BonusApprovalRequest request = BonusApprovalRequest.EMPTY;
	private ErrorTO errorTO = ErrorTO.EMPTY;

	public static final BonusApprovalResponse EMPTY = new BonusApprovalResponse();

	static {
		EMPTY.setReadOnly();
	}

	public com.fenvetro.mobtr.api.ChangeRequest changeRequest() {
		// A frozen response is refused before the field is touched. The result of request.change()
		// is then stored and returned, so the caller's later edits go to the object this response
		// holds.
		checkReadOnly();
		return request = (BonusApprovalRequest)request.change();
	}

	public com.fenvetro.mobtr.api.ChangeRequest getChangeRequest() {
		return request;
	}

	@Override public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 *  Returns error <code>ErrorTO</code> or <code>ErrorTO.EMPTY</code>
	 */
	public ErrorTO getError() {
		return errorTO;
	}

	/**
	 *  Sets response bonus approval request
	 */
	public void setBonusApprovalRequest(BonusApprovalRequest request) {
		checkReadOnly();
		// Null becomes BonusApprovalRequest.EMPTY, so getChangeRequest never returns null from
		// this setter and setReadOnly can call request.setReadOnly without a NullPointerException.
		this.request = request == null ? BonusApprovalRequest.EMPTY : request;
	}

	/**
	 *  Sets error if occurred
	 */
	public void setError(ErrorTO errorTO) {
		checkReadOnly();
		this.errorTO = errorTO == null ? ErrorTO.EMPTY : errorTO;
	}

	protected Object cloneInternal() {
		final BonusApprovalResponse clone = new BonusApprovalResponse();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(final BonusApprovalResponse clone) {
		super.copySelf(clone);
		// This is a shallow copy: the clone and the original share the same request and error
		// objects.
		clone.request = request;
		clone.errorTO = errorTO;
	}

	protected void diffImpl(final com.fenvetro.mobtr.api.DiffableObject diff) {
		super.diffImpl(diff);
		final BonusApprovalResponse to = (BonusApprovalResponse)diff;
		errorTO = (ErrorTO)com.fenvetro.mobtr.api.Util.diff(errorTO, to.errorTO);
		request = (BonusApprovalRequest)com.fenvetro.mobtr.api.Util.diff(request, to.request);
	}

	public boolean equals(final Object o) {
		if (!super.equals(o)) {
			return false;
		}
		// The cast would throw ClassCastException if super.equals accepted an object of another
		// class.
		final BonusApprovalResponse to = (BonusApprovalResponse)o;
		if (errorTO != null ? !errorTO.equals(to.errorTO) : to.errorTO != null) {
			return false;
		}
		if (request != null ? !request.equals(to.request) : to.request != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int hashCode = super.hashCode();
		hashCode = hashCode * 31 + (errorTO != null ? errorTO.hashCode() : 0);
		hashCode = hashCode * 31 + (request != null ? request.hashCode() : 0);
		return hashCode;
	}

	protected void patchImpl(final com.fenvetro.mobtr.api.DiffableObject patch) {
		super.patchImpl(patch);
		final BonusApprovalResponse to = (BonusApprovalResponse)patch;
		errorTO = (ErrorTO)com.fenvetro.mobtr.api.Util.patch(errorTO, to.errorTO);
		request = (BonusApprovalRequest)com.fenvetro.mobtr.api.Util.patch(request, to.request);
	}

	public void readSelf(final com.fenvetro.mobtr.api.CustomInputStream input) throws java.io.IOException {
		final int version = input.getProtocolVersion();
		// Versions below 82 are rejected. writeSelf has the same bound, so this class is never
		// written to a stream it would refuse to read.
		if (version < 82) {
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}

		super.readSelf(input);
		// The read order, errorTO then request, must match writeSelf exactly.
		errorTO = (ErrorTO)input.readCustomSerializable();
		request = (BonusApprovalRequest)input.readCustomSerializable();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The error and the request are frozen only when the superclass call returns true.
			errorTO.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return "BonusApprovalResponse{" + "errorTO=" + errorTO + ", " + "request=" + request + ", " + super.toString() + "}";
	}

	public void writeSelf(final com.fenvetro.mobtr.api.CustomOutputStream output) throws java.io.IOException {
		final int version = output.getProtocolVersion();
		if (version < 82) {
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}

		super.writeSelf(output);
		output.writeCustomSerializable(errorTO);
		output.writeCustomSerializable(request);
	}

}
