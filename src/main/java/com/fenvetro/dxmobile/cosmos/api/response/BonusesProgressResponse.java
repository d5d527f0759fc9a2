/*
 * Holds a client's bonus list together with the bonuses progress request it answers. The setters
 * turn null into the matching EMPTY instance. changeRequest swaps the held request for the result
 * of request.change() and hands that back for editing. Every copy, diff, patch, equality and
 * stream method handles bonuses before request, and reading or writing needs protocol version 81
 * or later.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmobile.cosmos.api.request.BonusesProgressRequest;

public class BonusesProgressResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.CustomSerializable {

	private BonusesProgressRequest request = BonusesProgressRequest.EMPTY;
	/**
	 * The list starts as the shared ListTO.EMPTY, and setBonuses falls back to it for null, so the
	 * setters never leave this field null.
	 */
	private com.fenvetro.mobtr.api.ListTO bonuses = com.fenvetro.mobtr.api.ListTO.EMPTY;

	public static final BonusesProgressResponse EMPTY = new BonusesProgressResponse();

	static {
		EMPTY.setReadOnly();
	}

	public com.fenvetro.mobtr.api.ChangeRequest changeRequest() {
		checkReadOnly();
		// This is allowed only while the response is not frozen. The returned object is the one
		// now stored, so changes made to it show up in this response.
		return request = (BonusesProgressRequest)request.change();
	}

	/**
	 * Returns client's bonuses
	 */
	public com.fenvetro.mobtr.api.ListTO getBonuses() {
		return bonuses;
	}

	public com.fenvetro.mobtr.api.ChangeRequest getChangeRequest() {
		return request;
	}

	@Override public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Sets client's bonuses
	 */
	public void setBonuses(com.fenvetro.mobtr.api.ListTO bonuses) {
		checkReadOnly();
		// Null maps to ListTO.EMPTY here, whereas the CategoriesResponse setters pass their values
		// through checkIfNull instead.
		this.bonuses = bonuses == null ? com.fenvetro.mobtr.api.ListTO.EMPTY : bonuses;
	}

	/**
	 *  Sets response bonuses progress request
	 */
	public void setBonusesProgressRequest(BonusesProgressRequest request) {
		checkReadOnly();
		this.request = request == null ? BonusesProgressRequest.EMPTY : request;
	}

	protected Object cloneInternal() {
		final BonusesProgressResponse clone = new BonusesProgressResponse();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(final BonusesProgressResponse clone) {
		super.copySelf(clone);
		clone.request = request;
		// References are assigned, so the clone and the original share one ListTO and one request.
		clone.bonuses = bonuses;
	}

	protected void diffImpl(final com.fenvetro.mobtr.api.DiffableObject diff) {
		super.diffImpl(diff);
		final BonusesProgressResponse to = (BonusesProgressResponse)diff;
		// Util.diff is applied field by field, bonuses then request, in the same order as
		// patchImpl.
		bonuses = (com.fenvetro.mobtr.api.ListTO)com.fenvetro.mobtr.api.Util.diff(bonuses, to.bonuses);
		request = (BonusesProgressRequest)com.fenvetro.mobtr.api.Util.diff(request, to.request);
	}

	public boolean equals(final Object o) {
		if (!super.equals(o)) {
			return false;
		}
		final BonusesProgressResponse to = (BonusesProgressResponse)o;
		if (bonuses != null ? !bonuses.equals(to.bonuses) : to.bonuses != null) {
			return false;
		}
		if (request != null ? !request.equals(to.request) : to.request != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int hashCode = super.hashCode();
		// The same fields, in the same order as equals, are folded in with multiplier 31, which
		// keeps hashCode consistent with equals.
		hashCode = hashCode * 31 + (bonuses != null ? bonuses.hashCode() : 0);
		hashCode = hashCode * 31 + (request != null ? request.hashCode() : 0);
		return hashCode;
	}

	protected void patchImpl(final com.fenvetro.mobtr.api.DiffableObject patch) {
		super.patchImpl(patch);
		final BonusesProgressResponse to = (BonusesProgressResponse)patch;
		bonuses = (com.fenvetro.mobtr.api.ListTO)com.fenvetro.mobtr.api.Util.patch(bonuses, to.bonuses);
		request = (BonusesProgressRequest)com.fenvetro.mobtr.api.Util.patch(request, to.request);
	}

	public void readSelf(final com.fenvetro.mobtr.api.CustomInputStream input) throws java.io.IOException {
		final int version = input.getProtocolVersion();
		// Protocol versions below 81 are rejected before anything is read, and writeSelf uses the
		// same bound.
		if (version < 81) {
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}

		super.readSelf(input);
		// This field order must match writeSelf.
		bonuses = (com.fenvetro.mobtr.api.ListTO)input.readCustomSerializable();
		request = (BonusesProgressRequest)input.readCustomSerializable();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Freezing passes on to the list and the request only when the superclass call returns
			// true.
			bonuses.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return "BonusesProgressResponse{" + "bonuses=" + bonuses + ", " + "request=" + request + ", " + super.toString() + "}";
	}

	public void writeSelf(final com.fenvetro.mobtr.api.CustomOutputStream output) throws java.io.IOException {
		final int version = output.getProtocolVersion();
		if (version < 81) {
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}

		super.writeSelf(output);
		output.writeCustomSerializable(bonuses);
		output.writeCustomSerializable(request);
	}

}
