/*
 * Holds a reply as a ListTO of answer keys plus a free-text string named other, both defaulting to
 * empty values that the setters restore on null. Cloning shares both values. Diff and patch run
 * the DiffableObject step and then pass both fields through Util. Serialization accepts protocol
 * version 131 or higher and writes the key list before the string. A frozen EMPTY instance is
 * returned as the empty value.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AnswerTO extends DiffableObject implements CustomSerializable {

	public static final AnswerTO EMPTY = new AnswerTO();
	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Starts as the shared ListTO.EMPTY; setAnswerKeys maps null back to it.
	 */
	private ListTO answerKeys = ListTO.EMPTY;
	private String other = "";

	public ListTO getAnswerKeys() {
		return answerKeys;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getOther() {
		return other;
	}

	public void setAnswerKeys(ListTO answerKeys) {
		checkReadOnly();
		if (answerKeys == null) {
			answerKeys = ListTO.EMPTY;
		}
		this.answerKeys = answerKeys;
	}

	public void setOther(String other) {
		checkReadOnly();
		if (other == null) {
			other = "";
		}
		this.other = other;
	}

	/******************************************************************
	 ***************************** Diffable internals *****************
	 ******************************************************************/

	@Override
	protected Object cloneInternal() {
		AnswerTO to = new AnswerTO();
		copySelf(to);
		return to;
	}

	protected void copySelf(AnswerTO to) {
		super.copySelf(to);

		// Clone and original end up holding the same ListTO instance, not separate lists.
		to.answerKeys = answerKeys;
		to.other = other;
	}

	@Override
	protected void diffImpl(DiffableObject _prev) {
		super.diffImpl(_prev);

		AnswerTO prev = (AnswerTO)_prev;
		// Both fields go through Util.diff against the previous answer, after DiffableObject's own
		// diff step.
		answerKeys = (ListTO)Util.diff(answerKeys, prev.answerKeys);
		other = (String)Util.diff(other, prev.other);

	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) return false;

		AnswerTO that = (AnswerTO)obj;
		// The null branches only matter if a field became null outside the setters, because the
		// setters substitute defaults.
		if (answerKeys != null ? !answerKeys.equals(that.answerKeys) : that.answerKeys != null) return false;
		if (other != null ? !other.equals(that.other) : that.other != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (answerKeys != null ? answerKeys.hashCode() : 0);
		result = 31 * result + (other != null ? other.hashCode() : 0);
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject _prev) {
		super.patchImpl(_prev);

		AnswerTO prev = (AnswerTO)_prev;
		answerKeys = (ListTO)Util.patch(answerKeys, prev.answerKeys);
		other = (String)Util.patch(other, prev.other);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readSelf(in);

		// Must read in the same order writeSelf writes: inherited fields, then the key list, then
		// the string.
		answerKeys = (ListTO)in.readCustomSerializable();
		other = in.readString();
	}

	@Override
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Only the key list is frozen here; other needs no freezing because Java strings are
			// immutable.
			answerKeys.setReadOnly();
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "AnswerTO{" +
			"answerKeys=" + answerKeys +
			", other=" + other +
			", " + super.toString() +
			'}';
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeSelf(out);

		out.writeCustomSerializable(answerKeys);
		out.writeString(other);
	}
}
