/*
 * Pairs a favorite instruments change request with a list of symbols, on top of the UpdateResponse
 * base. Its clone, diff, patch, equality, read-only, string and stream methods each handle the
 * superclass first, then request, then symbols. changeRequest replaces the stored request with the
 * object its change call returns, so later getters see that new object. Streams below protocol
 * version 116 are rejected for both reading and writing.
 */
package com.fenvetro.dxmarket.api.favorites;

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

/**
 * Update response for the favorite instruments scope.
 */
public class FavoriteInstrumentsResponseTO extends UpdateResponse implements CustomSerializable {
	public static final FavoriteInstrumentsResponseTO EMPTY = new FavoriteInstrumentsResponseTO();

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Both fields default to shared EMPTY instances, and the setters put those back in place of
	 * null.
	 */
	private FavoriteInstrumentsRequestTO request = FavoriteInstrumentsRequestTO.EMPTY;
	private ListTO symbols = ListTO.EMPTY;

	public ChangeRequest changeRequest() {
		// The read-only check comes first because the field is reassigned on the next line.
		checkReadOnly();
		// The result of change() replaces the stored request and is returned. The cast requires
		// change() to return a FavoriteInstrumentsRequestTO, or a ClassCastException is thrown.
		return request = (FavoriteInstrumentsRequestTO)request.change();
	}

	public ChangeRequest getChangeRequest() {
		// Returns the stored request without reassigning it and without checkReadOnly, unlike
		// changeRequest.
		return request;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * request applied to gain this response
	 * @return {@link FavoriteInstrumentsRequestTO}
	 */
	public FavoriteInstrumentsRequestTO getRequest() {
		return request;
	}

	/**
	 * list of instrument symbols stored in this response
	 * @return list of symbols
	 */
	public ListTO getSymbols() {
		return symbols;
	}

	public boolean isEmpty() {
		// True only when the superclass agrees and both request and symbols equal the values held
		// by EMPTY.
		return this.equals(EMPTY);
	}

	public void setRequest(FavoriteInstrumentsRequestTO request) {
		checkReadOnly();
		this.request = request == null ? FavoriteInstrumentsRequestTO.EMPTY : request;
	}

	public void setSymbols(ListTO symbols) {
		checkReadOnly();
		this.symbols = symbols == null ? ListTO.EMPTY : symbols;
	}

	protected Object cloneInternal() {
		final FavoriteInstrumentsResponseTO copy = new FavoriteInstrumentsResponseTO();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(FavoriteInstrumentsResponseTO copy) {
		super.copySelf(copy);
		copy.request = request;
		// The clone shares the same request and symbols objects rather than copies of them.
		copy.symbols = symbols;
	}

	protected void diffImpl(DiffableObject diff) {
		super.diffImpl(diff);
		final FavoriteInstrumentsResponseTO delta = (FavoriteInstrumentsResponseTO)diff;
		request = (FavoriteInstrumentsRequestTO) Util.diff(request, delta.request);
		symbols = (ListTO) Util.diff(symbols, delta.symbols);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		final FavoriteInstrumentsResponseTO to = (FavoriteInstrumentsResponseTO)o;
		if (request != null ? !request.equals(to.request) : to.request != null) return false;
		if (symbols != null ? !symbols.equals(to.symbols) : to.symbols != null) return false;
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (request != null ? request.hashCode() : 0);
		result = result * 31 + (symbols != null ? symbols.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		final FavoriteInstrumentsResponseTO another = (FavoriteInstrumentsResponseTO)base;
		request = (FavoriteInstrumentsRequestTO) Util.patch(request, another.request);
		symbols = (ListTO) Util.patch(symbols, another.symbols);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		final int version = in.getProtocolVersion();
		// Version must be at least 116; both fields are always read, with no later-version
		// branches.
		if (version < 116) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		request = (FavoriteInstrumentsRequestTO) in.readCustomSerializable();
		symbols = (ListTO) in.readCustomSerializable();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Freezing passes to the nested request and symbols only when the superclass call
			// returns true.
			request.setReadOnly();
			symbols.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return
			"FavoriteInstrumentsResponseTO{" +
				"request=" + request + ", " +
				"symbols=" + symbols + ", " +
				super.toString() +
			"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		final int version = out.getProtocolVersion();
		if (version < 116) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		// Request goes first and symbols second, matching readSelf.
		out.writeCustomSerializable(request);
		out.writeCustomSerializable(symbols);
	}
}
