/*
 * Names the instruments a quotes request asks for, as one ListTO, on top of ChangeRequest.
 * Equality, hashing, diff, patch, clone and the wire format all cover that single list. isEmpty
 * compares the whole request with the frozen EMPTY instance.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class QuotesRequestTO extends ChangeRequest implements CustomSerializable {

	public static final QuotesRequestTO EMPTY = new QuotesRequestTO();

	private ListTO instruments = ListTO.EMPTY;

	static {
		EMPTY.setReadOnly();
	}

	@Override
	protected void diffImpl(DiffableObject base) {
		QuotesRequestTO baseTO = (QuotesRequestTO) base;
		this.instruments = (ListTO) Util.diff(this.instruments, baseTO.instruments);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires an exact class match, so subclass instances never compare equal.
		if (o == null || QuotesRequestTO.class != o.getClass()) return false;
		QuotesRequestTO that = (QuotesRequestTO) o;
		if (!instruments.equals(that.instruments))
			return false;
		return true;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Returns list of requested instruments.
	 */
	public ListTO getInstruments() {
		return instruments;
	}

	@Override
	public int hashCode() {
		int result;
		result = instruments.hashCode();
		return result;
	}

	@Override
	public boolean isEmpty() {
		// Returns true when this equals EMPTY, which comes down to ListTO.equals between this list
		// and ListTO.EMPTY.
		return equals(EMPTY);
	}

	@Override
	protected void patchImpl(DiffableObject base) {
		QuotesRequestTO baseTO = (QuotesRequestTO) base;
		this.instruments = (ListTO) Util.patch(this.instruments, baseTO.instruments);
	}

	/**
	 * Sets list of requested instruments.
	 */
	public void setInstruments(ListTO instruments) {
		checkReadOnly();
		checkIfNull(instruments);
		this.instruments = instruments;
	}

	@Override
	public boolean setReadOnly() {
		// The list is frozen before the superclass call and whatever that call returns. The value
		// returned here is only the superclass's.
		instruments.setReadOnly();
		return super.setReadOnly();
	}

	@Override public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("QuotesRequest{");
		sb.append("instruments=").append(instruments);
		sb.append("}");
		return sb.toString();
	}

	@Override
	protected Object cloneInternal() {
		QuotesRequestTO c = new QuotesRequestTO();
		copySelf(c);
		return c;
	}

	/**
	 * Shallow copy: the clone shares the same ListTO instance.
	 */
	protected void copySelf(QuotesRequestTO c) {
		super.copySelf(c);
		c.instruments = instruments;
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
		// The list is the only field on the wire. It is read after whatever the superclass reads,
		// with no protocol-version gate.
		this.instruments = (ListTO) in.readCustomSerializable();
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		out.writeCustomSerializable(instruments);
	}
}
