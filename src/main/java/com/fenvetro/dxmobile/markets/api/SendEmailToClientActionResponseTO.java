/*
 * Reports the outcome of a send-email request and keeps that request, an ErrorTO and a plain error
 * message string. setError fills both error fields from one ErrorTO, so the string holds that
 * object's message. Serialization rejects versions below 52, and from version 70 the ErrorTO is
 * also sent, between the message and the request. Clone, diff, patch, equals and hashCode cover
 * all three fields after the superclass part. Making the response read-only also makes the ErrorTO
 * and the request read-only.
 */
package com.fenvetro.dxmobile.markets.api;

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

public class SendEmailToClientActionResponseTO extends UpdateResponse
		implements CustomSerializable {
	/**
	 * Read-only prototype returned by getEmptyInstance.
	 */
	public static final SendEmailToClientActionResponseTO EMPTY = new SendEmailToClientActionResponseTO();

	static {
		EMPTY.setReadOnly();
	}

	private SendEmailToClientActionRequestTO request = SendEmailToClientActionRequestTO.EMPTY;
	private ErrorTO errorTO = ErrorTO.EMPTY;

	/**
	 * Message text kept beside errorTO; it is the only error data sent to protocol versions below
	 * 70.
	 */
	private String error = "";

	public SendEmailToClientActionResponseTO() {

	}

	public ChangeRequest changeRequest() {
		checkReadOnly();
		// Stores the result of change(), so getChangeRequest returns that object from then on.
		request = (SendEmailToClientActionRequestTO) request.change();
		return request;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Returns the ErrorTO, not the message string held in error.
	 */
	public ErrorTO getError() {
		return errorTO;
	}

	public void setError(ErrorTO error) {
		checkReadOnly();
		checkIfNull(error);
		this.errorTO = error;
		// Keeps the string field matching the message of the ErrorTO just stored; it is copied now
		// and not looked up later.
		this.error = error.getMessage();
	}

	public void setRequest(SendEmailToClientActionRequestTO request) {
		this.request = request;
	}

	protected Object cloneInternal() {
		SendEmailToClientActionResponseTO base = new SendEmailToClientActionResponseTO();
		copySelf(base);
		return base;
	}

	protected void copySelf(SendEmailToClientActionResponseTO dest) {
		super.copySelf(dest);
		dest.request = request;
		// The clone and the original share the same ErrorTO and request objects.
		dest.errorTO = errorTO;
		dest.error = error;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		SendEmailToClientActionResponseTO casted = (SendEmailToClientActionResponseTO) base;
		// The three fields are diffed after the superclass; patchImpl walks them in the same
		// order.
		error = (String) Util.diff(error, casted.error);
		errorTO = (ErrorTO) Util.diff(errorTO, casted.errorTO);
		request = (SendEmailToClientActionRequestTO) Util.diff(request,
				casted.request);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		SendEmailToClientActionResponseTO other = (SendEmailToClientActionResponseTO) obj;
		if (error != null ? !error.equals(other.error) : other.error != null) {
			return false;
		}
		if (errorTO != null ? !errorTO.equals(other.errorTO)
				: other.errorTO != null) {
			return false;
		}
		if (request != null ? !request.equals(other.request)
				: other.request != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Combines the three fields in the same order that equals checks them.
		result = result * 31 + (error != null ? error.hashCode() : 0);
		result = result * 31 + (errorTO != null ? errorTO.hashCode() : 0);
		result = result * 31 + (request != null ? request.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		SendEmailToClientActionResponseTO casted = (SendEmailToClientActionResponseTO) base;
		error = (String) Util.patch(error, casted.error);
		errorTO = (ErrorTO) Util.patch(errorTO, casted.errorTO);
		request = (SendEmailToClientActionRequestTO) Util.patch(request,
				casted.request);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int clientVersion = in.getProtocolVersion();
		// Below 52 nothing is read.
		if (clientVersion < 52) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ clientVersion);
		}
		super.readSelf(in);
		error = in.readString();
		// For example, at version 60 the stream holds the message and then the request, and
		// errorTO keeps its current value, which starts as ErrorTO.EMPTY; at version 70 or later
		// the ErrorTO sits between the message and the request.
		if (clientVersion >= 70) {
			errorTO = (ErrorTO) in.readCustomSerializable();
		}
		request = (SendEmailToClientActionRequestTO) in
				.readCustomSerializable();
	}

	public boolean setReadOnly() {
		// The nested objects are made read-only only on the call that first makes this response
		// read-only; the error string is immutable and needs nothing.
		if (super.setReadOnly()) {
			errorTO.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("SendEmailToClientActionResponseTO{");
		sb.append("error=").append(String.valueOf(error));
		sb.append(", ").append("errorTO=").append(String.valueOf(errorTO));
		sb.append(", ").append("request=").append(String.valueOf(request));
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
		out.writeString(error);
		// This must use the same test as readSelf, or the reader and writer would disagree about
		// which object comes next.
		if (clientVersion >= 70) {
			out.writeCustomSerializable(errorTO);
		}
		out.writeCustomSerializable(request);
	}
}
