/*
 * Answers a quotes request on top of UpdateResponse, holding the list of quotes, an error object
 * and the request being answered. All three fields start as shared EMPTY instances, and their
 * setters reject null. setReadOnly freezes the response and then its three children. diffImpl and
 * patchImpl replace each field against a base response. readSelf and writeSelf use the order
 * error, quotes, request.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class QuotesResponseTO extends UpdateResponse implements CustomSerializable {

	/**
	 * Frozen by the static block, which runs after this initializer. That call also freezes
	 * EMPTY's request, quotes and error through setReadOnly.
	 */
	public static final QuotesResponseTO EMPTY = new QuotesResponseTO();

	static {
		EMPTY.setReadOnly();
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	/**
	 * Replaces the held request with the result of change() after the read-only check. The cast
	 * requires that result to be a QuotesRequestTO.
	 */
	@Override public ChangeRequest changeRequest() {
		checkReadOnly();
		return request = (QuotesRequestTO) request.change();
	}

	private QuotesRequestTO request = QuotesRequestTO.EMPTY;
	private ListTO quotes = ListTO.EMPTY;
	private ErrorTO error = ErrorTO.EMPTY;

	@Override
	protected void diffImpl(DiffableObject base) {
		QuotesResponseTO baseTO = (QuotesResponseTO) base;
		// The request is diffed by calling diff on it directly, so this.request must not be null
		// here.
		this.request = (QuotesRequestTO) this.request.diff(baseTO.request);
		this.quotes = (ListTO) Util.diff(this.quotes, baseTO.quotes);
		this.error = (ErrorTO) Util.diff(this.error, baseTO.error);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires an exact class match. The three fields are compared with their own equals
		// methods, so this object's fields must not be null.
		if (o == null || QuotesResponseTO.class != o.getClass()) return false;
		QuotesResponseTO that = (QuotesResponseTO) o;
		if (!quotes.equals(that.quotes))
			return false;
		if (!error.equals(that.error))
			return false;
		if (!request.equals(that.request))
			return false;
		return true;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Contains details of error if quotes subscription cannot be performed.
	 */
	public ErrorTO getError() {
		return error;
	}

	/**
	 * Returns list of quotes.
	 */
	public ListTO getQuotes() {
		return quotes;
	}

	/**
	 * Original request, containing what instruments were requested.
	 */
	public QuotesRequestTO getRequest() {
		return request;
	}

	@Override
	public int hashCode() {
		int result;
		// request, quotes and error feed a 31-multiplier chain, matching the fields that equals
		// compares.
		result = request.hashCode();
		result = result * 31 + quotes.hashCode();
		result = result * 31 + error.hashCode();
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject base) {
		QuotesResponseTO baseTO = (QuotesResponseTO) base;
		// The request is patched through Util.patch(), like the other fields, and its result
		// replaces the held reference.
		this.request = (QuotesRequestTO) Util.patch(this.request, baseTO.request);
		this.quotes = (ListTO) Util.patch(this.quotes, baseTO.quotes);
		this.error = (ErrorTO) Util.patch(this.error, baseTO.error);
	}

	/**
	 * Sets details of error if quotes subscription cannot be performed.
	 */
	public void setError(ErrorTO error) {
		checkReadOnly();
		checkIfNull(error);
		this.error = error;
	}

	/**
	 * Sets list of quotes.
	 */
	public void setQuotes(ListTO quotes) {
		checkReadOnly();
		checkIfNull(quotes);
		this.quotes = quotes;
	}

	@Override
	public boolean setReadOnly() {
		// Children are frozen only when super.setReadOnly() reports true.
		if (!super.setReadOnly())
			return false;
		quotes.setReadOnly();
		request.setReadOnly();
		error.setReadOnly();
		return true;
	}

	/**
	 * Sets original request, containing what instruments were requested.
	 */
	public void setRequest(QuotesRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	@Override public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("QuotesResponse{");
		sb.append("request=").append(request);
		sb.append(", quotes=").append(quotes);
		sb.append(", error=").append(error);
		sb.append("}");
		return sb.toString();
	}

	@Override
	protected Object cloneInternal() {
		QuotesResponseTO c = new QuotesResponseTO();
		copySelf(c);
		return c;
	}

	/**
	 * Shallow copy: the clone shares the same request, quotes and error objects.
	 */
	protected void copySelf(QuotesResponseTO c) {
		super.copySelf(c);
		c.request = request;
		c.quotes = quotes;
		c.error = error;
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
		// The order is error, quotes, request, the same as in writeSelf. Neither method checks the
		// protocol version.
		this.error = (ErrorTO) in.readCustomSerializable();
		this.quotes = (ListTO) in.readCustomSerializable();
		this.request = (QuotesRequestTO) in.readCustomSerializable();
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		// Each child is written as a whole object through writeCustomSerializable, after the
		// superclass's data.
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(quotes);
		out.writeCustomSerializable(request);
	}
}
