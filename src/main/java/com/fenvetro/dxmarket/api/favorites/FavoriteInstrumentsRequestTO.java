/*
 * Holds a change request for a favorite instruments list: symbols to add, symbols to remove, a
 * replacement list, a clear-all flag and a string field named dummy. Setters first call
 * checkReadOnly and then store empty values in place of null. Equality with the frozen EMPTY
 * instance defines isEmpty. Serialization needs protocol version 116 or higher, and the flag and
 * replacement list travel only from version 161 on, with readSelf mirroring writeSelf field by
 * field.
 */
package com.fenvetro.dxmarket.api.favorites;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Change request for the favorite instruments scope.<br/>
 * Stores instructions to be applied to favorite instruments list.
 */
public class FavoriteInstrumentsRequestTO extends ChangeRequest implements CustomSerializable {
	/**
	 * Public frozen template; isEmpty compares against it, and the response class uses it as its
	 * default request.
	 */
	public static final FavoriteInstrumentsRequestTO EMPTY = new FavoriteInstrumentsRequestTO();

	static {
		EMPTY.setReadOnly();
	}

	private ListTO toAdd = ListTO.EMPTY;
	private ListTO toRemove = ListTO.EMPTY;
	/**
	 * Each list defaults to the shared ListTO.EMPTY and shouldClearAll to false, the same values
	 * EMPTY holds.
	 */
	private ListTO updatedInstrumentsList = ListTO.EMPTY;
	private boolean shouldClearAll = false;
	private String dummy = "";

	public String getDummy() {
		return dummy;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * list of symbols to add to favorite instruments list
	 * @return list of symbols
	 */
	public ListTO getToAdd() {
		return toAdd;
	}

	/**
	 * list of symbols to remove from favorite instruments list
	 * @return list of symbols
	 */
	public ListTO getToRemove() {
		return toRemove;
	}

	/**
	 * updated list of favorite instrument symbols
	 * @return list of symbols
	 */
	public ListTO getUpdatedInstrumentsList() {
		return updatedInstrumentsList;
	}

	@Override
	public boolean isEmpty() {
		// Any field differing from EMPTY makes this false, including shouldClearAll set to true
		// while all three lists are empty.
		return this.equals(EMPTY);
	}

	public void setDummy(String dummy) {
		checkReadOnly();
		// Null is stored as an empty string, so dummy stays non-null through this setter.
		this.dummy = dummy == null ? "" : dummy;
	}

	public void setShouldClearAll(boolean shouldClearAll) {
		checkReadOnly();
		this.shouldClearAll = shouldClearAll;
	}

	public void setToAdd(ListTO toAdd) {
		checkReadOnly();
		this.toAdd = toAdd == null ? ListTO.EMPTY : toAdd;
	}

	public void setToRemove(ListTO toRemove) {
		checkReadOnly();
		this.toRemove = toRemove == null ? ListTO.EMPTY : toRemove;
	}

	public void setUpdatedInstrumentsList(ListTO updatedInstrumentsList) {
		checkReadOnly();
		this.updatedInstrumentsList = updatedInstrumentsList == null ? ListTO.EMPTY : updatedInstrumentsList;
	}

	public boolean shouldClearAll() {
		return shouldClearAll;
	}

	protected Object cloneInternal() {
		final FavoriteInstrumentsRequestTO copy = new FavoriteInstrumentsRequestTO();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(FavoriteInstrumentsRequestTO copy) {
		super.copySelf(copy);
		copy.toAdd = toAdd;
		copy.toRemove = toRemove;
		copy.updatedInstrumentsList = updatedInstrumentsList;
		copy.shouldClearAll = shouldClearAll;
		// All references are copied as is, so the clone shares the same ListTO objects with this
		// request.
		copy.dummy = dummy;
	}

	protected void diffImpl(DiffableObject diff) {
		super.diffImpl(diff);
		final FavoriteInstrumentsRequestTO delta = (FavoriteInstrumentsRequestTO)diff;
		// Fields are diffed after the superclass fields, in the same order that patchImpl uses.
		dummy = (String) Util.diff(dummy, delta.dummy);
		toAdd = (ListTO) Util.diff(toAdd, delta.toAdd);
		toRemove = (ListTO) Util.diff(toRemove, delta.toRemove);
		updatedInstrumentsList = (ListTO) Util.diff(updatedInstrumentsList, delta.updatedInstrumentsList);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		final FavoriteInstrumentsRequestTO to = (FavoriteInstrumentsRequestTO)o;
		if (dummy != null ? !dummy.equals(to.dummy) : to.dummy != null) return false;
		if (shouldClearAll != to.shouldClearAll) return false;
		if (toAdd != null ? !toAdd.equals(to.toAdd) : to.toAdd != null) return false;
		if (toRemove != null ? !toRemove.equals(to.toRemove) : to.toRemove != null) return false;
		if (updatedInstrumentsList != null ? !updatedInstrumentsList.equals(to.updatedInstrumentsList) : to.updatedInstrumentsList != null) return false;
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (dummy != null ? dummy.hashCode() : 0);
		// The flag contributes 1 or 0, and three more multiply steps follow. Two requests
		// differing only in shouldClearAll therefore end with hash codes that differ by 31^3 =
		// 29791.
		result = result * 31 + (shouldClearAll ? 1 : 0);
		result = result * 31 + (toAdd != null ? toAdd.hashCode() : 0);
		result = result * 31 + (toRemove != null ? toRemove.hashCode() : 0);
		result = result * 31 + (updatedInstrumentsList != null ? updatedInstrumentsList.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		final FavoriteInstrumentsRequestTO another = (FavoriteInstrumentsRequestTO)base;
		dummy = (String) Util.patch(dummy, another.dummy);
		toAdd = (ListTO) Util.patch(toAdd, another.toAdd);
		toRemove = (ListTO) Util.patch(toRemove, another.toRemove);
		updatedInstrumentsList = (ListTO) Util.patch(updatedInstrumentsList, another.updatedInstrumentsList);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		final int version = in.getProtocolVersion();
		// Versions below 116 are rejected before the superclass reads anything.
		if (version < 116) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		dummy = in.readString();
		// Streams from version 116 to 160 carry no flag. For version 150 the fields read are
		// dummy, toAdd and toRemove, and shouldClearAll keeps its current value, which is false on
		// a new instance.
		if (version >= 161) {
			shouldClearAll = in.readBoolean();
		}
		toAdd = (ListTO) in.readCustomSerializable();
		toRemove = (ListTO) in.readCustomSerializable();
		// Below version 161 this list is not read and keeps whatever it held, which is
		// ListTO.EMPTY on a fresh instance.
		if (version >= 161) {
			updatedInstrumentsList = (ListTO) in.readCustomSerializable();
		}
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Nested lists are frozen only when the superclass call returns true.
			toAdd.setReadOnly();
			toRemove.setReadOnly();
			updatedInstrumentsList.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return
			"FavoriteInstrumentsRequestTO{" +
				"dummy=" + dummy + ", " +
				"shouldClearAll=" + shouldClearAll + ", " +
				"toAdd=" + toAdd + ", " +
				"toRemove=" + toRemove + ", " +
				"updatedInstrumentsList=" + updatedInstrumentsList + ", " +
				super.toString() +
			"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		final int version = out.getProtocolVersion();
		if (version < 116) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		// Write order must match readSelf: dummy, then the flag from version 161, then toAdd and
		// toRemove, then the replacement list from version 161. Moving any field would shift every
		// later read.
		out.writeString(dummy);
		if (version >= 161) {
			out.writeBoolean(shouldClearAll);
		}
		out.writeCustomSerializable(toAdd);
		out.writeCustomSerializable(toRemove);
		if (version >= 161) {
			out.writeCustomSerializable(updatedInstrumentsList);
		}
	}
}
