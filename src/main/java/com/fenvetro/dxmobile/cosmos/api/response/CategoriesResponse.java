/*
 * Pairs the categories request being answered with a category tree. Its setters pass values
 * through checkIfNull instead of swapping null for EMPTY the way the bonus responses do.
 * changeRequest swaps the held request for the result of request.change(). Copy, diff, patch,
 * equality and stream methods all handle request before tree, and serialization needs protocol
 * version 55 or later.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmobile.cosmos.api.CategoryTO;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesRequest;

public class CategoriesResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.CustomSerializable {

	private CategoriesRequest request = CategoriesRequest.EMPTY;
	/**
	 * Both fields start at shared EMPTY instances, so a new response holds the same field values
	 * as EMPTY until a setter runs.
	 */
	private CategoryTO tree = CategoryTO.EMPTY;

	public static final CategoriesResponse EMPTY = new CategoriesResponse();

	static {
		EMPTY.setReadOnly();
	}

	public com.fenvetro.mobtr.api.ChangeRequest changeRequest() {
		checkReadOnly();
		// checkReadOnly runs first, so the request of a frozen response is never replaced. The new
		// request object is stored and returned for the caller to edit.
		return request = (CategoriesRequest)request.change();
	}

	public com.fenvetro.mobtr.api.ChangeRequest getChangeRequest() {
		return request;
	}

	@Override public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Returns category tree
	 */
	public CategoryTO getTree() {
		return tree;
	}

	/**
	 * Sets categories request
	 */
	public void setCategoriesRequest(CategoriesRequest request) {
		checkReadOnly();
		// Null is handed to checkIfNull here rather than being replaced with
		// CategoriesRequest.EMPTY.
		checkIfNull(request);
		this.request = request;
	}

	/**
	 * Sets category tree
	 */
	public void setTree(CategoryTO tree) {
		checkReadOnly();
		checkIfNull(tree);
		this.tree = tree;
	}

	protected Object cloneInternal() {
		final CategoriesResponse clone = new CategoriesResponse();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(final CategoriesResponse clone) {
		super.copySelf(clone);
		// This is a shallow copy: the clone shares the request and tree objects.
		clone.request = request;
		clone.tree = tree;
	}

	protected void diffImpl(final com.fenvetro.mobtr.api.DiffableObject diff) {
		super.diffImpl(diff);
		final CategoriesResponse to = (CategoriesResponse)diff;
		request = (CategoriesRequest)com.fenvetro.mobtr.api.Util.diff(request, to.request);
		tree = (CategoryTO)com.fenvetro.mobtr.api.Util.diff(tree, to.tree);
	}

	public boolean equals(final Object o) {
		if (!super.equals(o)) {
			return false;
		}
		// The cast would throw ClassCastException if super.equals accepted an object of another
		// class.
		final CategoriesResponse to = (CategoriesResponse)o;
		if (request != null ? !request.equals(to.request) : to.request != null) {
			return false;
		}
		if (tree != null ? !tree.equals(to.tree) : to.tree != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int hashCode = super.hashCode();
		hashCode = hashCode * 31 + (request != null ? request.hashCode() : 0);
		hashCode = hashCode * 31 + (tree != null ? tree.hashCode() : 0);
		return hashCode;
	}

	protected void patchImpl(final com.fenvetro.mobtr.api.DiffableObject patch) {
		super.patchImpl(patch);
		final CategoriesResponse to = (CategoriesResponse)patch;
		request = (CategoriesRequest)com.fenvetro.mobtr.api.Util.patch(request, to.request);
		tree = (CategoryTO)com.fenvetro.mobtr.api.Util.patch(tree, to.tree);
	}

	public void readSelf(final com.fenvetro.mobtr.api.CustomInputStream input) throws java.io.IOException {
		final int version = input.getProtocolVersion();
		// Versions below 55 are rejected, and writeSelf applies the same bound when writing.
		if (version < 55) {
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}

		super.readSelf(input);
		// The request is read before the tree, in the same order writeSelf uses.
		request = (CategoriesRequest)input.readCustomSerializable();
		tree = (CategoryTO)input.readCustomSerializable();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The request and the tree are frozen only when the superclass call returns true.
			request.setReadOnly();
			tree.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return "CategoriesResponse{" + "request=" + request + ", " + "tree=" + tree + ", " + super.toString() + "}";
	}

	public void writeSelf(final com.fenvetro.mobtr.api.CustomOutputStream output) throws java.io.IOException {
		final int version = output.getProtocolVersion();
		if (version < 55) {
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}

		super.writeSelf(output);
		output.writeCustomSerializable(request);
		output.writeCustomSerializable(tree);
	}

}
