/*
 * Answers an OrderCancelRequest with either success or an ErrorTO and reports the outcome to an
 * OrderCancelResponseVisitor. Both fields start from shared EMPTY prototypes. Success means error
 * is still equal to ErrorTO.EMPTY, so makeSuccessful only freezes the response. makeFailed stores
 * the error and freezes, after which setRequest can no longer change the response. Freezing
 * cascades to the error and the request, and the diff, patch, equality, clone and stream methods
 * handle error before request.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderCancelResponse extends UpdateResponse implements CustomSerializable {

	public static final OrderCancelResponse EMPTY = new OrderCancelResponse();

	static {
		EMPTY.setReadOnly();
	}

	private OrderCancelRequest request;
	private ErrorTO error;

	public OrderCancelResponse() {
		request = OrderCancelRequest.EMPTY;
		error = ErrorTO.EMPTY;
	}

	public ChangeRequest changeRequest() {
		// Stores the result of request.change() back into the field before returning it, so the
		// caller and this response hold the same object.
		return request = (OrderCancelRequest) request.change();
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}


	public boolean setReadOnly() {
		// Cascades only when the parent reports a fresh freeze; both nested objects then become
		// read-only along with the response.
		if (super.setReadOnly()) {
			error.setReadOnly();
			request.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public void makeFailed(ErrorTO error) {
		checkReadOnly();
		checkIfNull(error);
		this.error = error;
		setReadOnly();
	}

	public void makeSuccessful() {
		// The error is left as it is; on a new response that is ErrorTO.EMPTY, which visitWith
		// treats as success.
		setReadOnly();
	}

	public void setRequest(OrderCancelRequest request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	public void visitWith(OrderCancelResponseVisitor visitor) {
		// Compares with equals, so any error equal to EMPTY, not only the shared instance, counts
		// as success.
		if (error.equals(ErrorTO.EMPTY)) {
			visitor.onCancelSuccess();
		} else {
			visitor.onCancelFailed(error);
		}
	}

	protected void copySelf(OrderCancelResponse to) {
		super.copySelf(to);
		// The nested objects are shared with the copy, not cloned.
		to.request = request;
		to.error = error;
	}

	protected void diffImpl(DiffableObject d) {
		super.diffImpl(d);
		OrderCancelResponse t = (OrderCancelResponse) d;
		error = (ErrorTO) Util.diff(error, t.error);
		request = (OrderCancelRequest) Util.diff(request, t.request);
	}

	protected void patchImpl(DiffableObject d) {
		super.patchImpl(d);
		OrderCancelResponse t = (OrderCancelResponse) d;
		error = (ErrorTO) Util.patch(error, t.error);
		request = (OrderCancelRequest) Util.patch(request, t.request);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;

		OrderCancelResponse that = (OrderCancelResponse) o;

		if (error != null ? !error.equals(that.error) : that.error != null) return false;
		if (request != null ? !request.equals(that.request) : that.request != null) return false;

		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	protected Object cloneInternal() {
		OrderCancelResponse result = new OrderCancelResponse();
		copySelf(result);
		return result;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 39)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// Read in writeSelf's order: parent fields, then error, then request; streams below
		// protocol 39 are rejected, as in writeSelf.
		error = (ErrorTO) in.readCustomSerializable();
		request = (OrderCancelRequest) in.readCustomSerializable();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 39)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(request);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("OrderCancelResponse{");
		sb.append("error=").append(error);
		sb.append(", ").append("request=").append(request);
		sb.append(", ").append(super.toString());
		sb.append('}');
		return sb.toString();
	}
}
