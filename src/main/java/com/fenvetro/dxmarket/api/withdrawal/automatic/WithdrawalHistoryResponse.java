/*
 * Holds a WithdrawalHistoryRequest together with an ErrorTO and a ListTO named requests.
 * changeRequest replaces the held request with the result of request.change() and returns it,
 * while getChangeRequest only reads the current one. Like the other types, it clones, diffs,
 * patches, compares and streams field by field with superclass state first. The constructor gives
 * every field a shared EMPTY instance.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalHistoryResponse extends UpdateResponse implements CustomSerializable {

	private ErrorTO                  error;
	private WithdrawalHistoryRequest request;
	/**
	 * Raw ListTO: the element type is not fixed here, so readers cast elements themselves.
	 */
	private ListTO         requests;

	public static final WithdrawalHistoryResponse EMPTY = new WithdrawalHistoryResponse();
	static {
		WithdrawalHistoryResponse.EMPTY.setReadOnly();
	}

	public WithdrawalHistoryResponse() {
		// Reuse other EMPTY instances
		this.request  = WithdrawalHistoryRequest.EMPTY;
		this.error    = ErrorTO.EMPTY;
		this.requests = ListTO.EMPTY;
	}

	@Override
	public ChangeRequest changeRequest() {
		// The result of change() is stored back into request. Later calls to getChangeRequest,
		// equals and writeSelf therefore see the changed object, not the one held before.
		this.request = (WithdrawalHistoryRequest)this.request.change();
		return this.request;
	}

	@Override
	public ChangeRequest getChangeRequest() {
		return this.request;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return WithdrawalHistoryResponse.EMPTY;
	}

	public ErrorTO getError() {
		return error;
	}

	public ListTO getRequests() {
		return requests;
	}

	public void setError(final ErrorTO error) {
		this.checkReadOnly();
		this.error = error == null ? ErrorTO.EMPTY : error;
	}

	/**
	 * Unlike setError and setRequests, which turn null into EMPTY, this passes request to
	 * checkIfNull and then stores it unchanged.
	 */
	public void setRequest(final WithdrawalHistoryRequest request) {
		this.checkReadOnly();
		this.checkIfNull(request);
		this.request = request;
	}

	public void setRequests(final ListTO requests) {
		this.checkReadOnly();
		this.requests = requests == null ? ListTO.EMPTY : requests;
	}

	@Override
	protected Object cloneInternal() {
		final WithdrawalHistoryResponse that = new WithdrawalHistoryResponse();
		this.copySelf(that);
		return that;
	}

	/**
	 * Shallow copy: the clone shares the request, error and requests objects. Calling
	 * changeRequest on one of them reassigns only its own request field.
	 */
	protected void copySelf(final WithdrawalHistoryResponse that) {
		super.copySelf(that);
		that.request  = this.request;
		that.error    = this.error;
		that.requests = this.requests;
	}

	@Override
	protected void diffImpl(final DiffableObject base) {
		super.diffImpl(base);
		// The cast requires base to be a WithdrawalHistoryResponse. patchImpl must walk the same
		// three fields with Util.patch, so that a diff produced here can be applied there.
		final WithdrawalHistoryResponse baseWithdrawalHistoryResponse = (WithdrawalHistoryResponse)base;
		this.error    = (ErrorTO)Util.diff(this.error, baseWithdrawalHistoryResponse.error);
		this.request  = (WithdrawalHistoryRequest)Util.diff(this.request, baseWithdrawalHistoryResponse.request);
		this.requests = (ListTO)Util.diff(this.requests, baseWithdrawalHistoryResponse.requests);
	}

	@Override
	public boolean equals(final Object that) {
		if (!super.equals(that)) {
			return false;
		}
		// The cast relies on super.equals having already returned false for objects of another
		// class.
		final WithdrawalHistoryResponse thatWithdrawalHistoryResponse = (WithdrawalHistoryResponse)that;
		if(this.error != null ? !this.error.equals(thatWithdrawalHistoryResponse.error) : thatWithdrawalHistoryResponse.error != null) {
			return false;
		}
		if(this.request != null ? !this.request.equals(thatWithdrawalHistoryResponse.request) : thatWithdrawalHistoryResponse.request != null) {
			return false;
		}
		if(this.requests != null ? !this.requests.equals(thatWithdrawalHistoryResponse.requests) : thatWithdrawalHistoryResponse.requests != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = (result * 31) + (this.error != null ? this.error.hashCode() : 0);
		result = (result * 31) + (this.request != null ? this.request.hashCode() : 0);
		result = (result * 31) + (this.requests != null ? this.requests.hashCode() : 0);
		return result;
	}

	@Override
	protected void patchImpl(final DiffableObject base) {
		super.patchImpl(base);
		final WithdrawalHistoryResponse baseWithdrawalHistoryResponse = (WithdrawalHistoryResponse)base;
		this.error    = (ErrorTO)Util.patch(this.error, baseWithdrawalHistoryResponse.error);
		this.request  = (WithdrawalHistoryRequest)Util.patch(this.request, baseWithdrawalHistoryResponse.request);
		this.requests = (ListTO)Util.patch(this.requests, baseWithdrawalHistoryResponse.requests);
	}

	@Override
	public void readSelf(final CustomInputStream cin) throws IOException {
		final int version = cin.getProtocolVersion();
		// Reads superclass state, then error, request and requests in the order writeSelf writes
		// them. Versions below 123 throw InvalidObjectException before anything is read.
		if (version >= 123) {
			super.readSelf(cin);
			this.error    = (ErrorTO)cin.readCustomSerializable();
			this.request  = (WithdrawalHistoryRequest)cin.readCustomSerializable();
			this.requests = (ListTO)cin.readCustomSerializable();
		}
		else {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
	}

	@Override
	public boolean setReadOnly() {
		// Freezing cascades into all three nested objects, but only when super.setReadOnly returns
		// true.
		if (super.setReadOnly()) {
			this.error.setReadOnly();
			this.request.setReadOnly();
			this.requests.setReadOnly();
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		final StringBuilder _result = new StringBuilder("WithdrawalHistoryResponse{");
		_result.append("error=").append(this.error).append(", ");
		_result.append("request=").append(this.request).append(", ");
		_result.append("requests=").append(this.requests).append(", ");
		_result.append(super.toString()).append("}");
		return _result.toString();
	}

	@Override
	public void writeSelf(final CustomOutputStream cout) throws IOException {
		final int version = cout.getProtocolVersion();
		// Must stay in step with readSelf: same version gate, superclass first, then error,
		// request and requests.
		if (version >= 123) {
			super.writeSelf(cout);
			cout.writeCustomSerializable(this.error);
			cout.writeCustomSerializable(this.request);
			cout.writeCustomSerializable(this.requests);
		}
		else {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
	}
}
