/*
 * Holds one answer option made of a title InfoItemTO and the boolean otherField. Cloning copies
 * both fields. Diff and patch run the DiffableObject step and then pass only the title through
 * Util. Serialization needs protocol version 131 or higher and moves the flag before the title. A
 * frozen EMPTY instance is the shared empty value.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AnswerOptionTO extends DiffableObject implements CustomSerializable {

	public static final AnswerOptionTO EMPTY = new AnswerOptionTO();
	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Defaults to the shared frozen InfoItemTO.EMPTY, and setTitleInfo maps null back to that
	 * instance, so the field is never null after a set.
	 */
	private InfoItemTO titleInfo = InfoItemTO.EMPTY;
	private boolean otherField = false;

	public AnswerOptionTO() {
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public InfoItemTO getTitleInfo() {
		return titleInfo;
	}

	public boolean isOtherField() {
		return otherField;
	}

	public void setOtherField(boolean otherField) {
		checkReadOnly();
		this.otherField = otherField;
	}

	public void setTitleInfo(InfoItemTO titleInfo) {
		checkReadOnly();
		if (titleInfo == null) {
			titleInfo = InfoItemTO.EMPTY;
		}
		this.titleInfo = titleInfo;
	}

	/******************************************************************
	 ***************************** Diffable internals *****************
	 ******************************************************************/

	@Override
	protected Object cloneInternal() {
		AnswerOptionTO to = new AnswerOptionTO();
		copySelf(to);
		return to;
	}

	/**
	 * The clone shares the same titleInfo instance rather than a copy of it.
	 */
	protected void copySelf(AnswerOptionTO to) {
		super.copySelf(to);

		to.titleInfo = titleInfo;
		to.otherField = otherField;
	}

	@Override
	protected void diffImpl(DiffableObject _prev) {
		super.diffImpl(_prev);

		AnswerOptionTO prev = (AnswerOptionTO)_prev;
		// Only titleInfo goes through Util.diff here; otherField is left as it is.
		titleInfo = (InfoItemTO)Util.diff(titleInfo, prev.titleInfo);

	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) return false;

		AnswerOptionTO that = (AnswerOptionTO)obj;

		if (otherField != that.otherField) return false;
		if (titleInfo != null ? !titleInfo.equals(that.titleInfo) : that.titleInfo != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Example: with super hash 5, otherField true and title hash 7, result is 31 * (31 * 5 +
		// 1) + 7 = 31 * 156 + 7 = 4843.
		result = 31 * result + (otherField ? 1 : 0);
		result = 31 * result + (titleInfo != null ? titleInfo.hashCode() : 0);
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject _prev) {
		super.patchImpl(_prev);

		AnswerOptionTO prev = (AnswerOptionTO)_prev;
		titleInfo = (InfoItemTO)Util.patch(titleInfo, prev.titleInfo);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readSelf(in);

		// Order mirrors writeSelf: inherited fields, then the boolean, then the title object; the
		// cast throws if the stream holds another type at that spot.
		otherField = in.readBoolean();
		titleInfo = (InfoItemTO)in.readCustomSerializable();
	}

	@Override
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The title is frozen only on the call where the inherited setReadOnly returns true.
			titleInfo.setReadOnly();
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "AnswerOptionTO{" +
			"otherField=" + otherField +
			", titleInfo=" + titleInfo +
			", " + super.toString() +
			'}';
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeSelf(out);

		out.writeBoolean(otherField);
		out.writeCustomSerializable(titleInfo);
	}
}
