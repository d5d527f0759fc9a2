/*
 * Groups a title InfoItemTO, a ListTO of questions and a finalPage flag, with non-null defaults
 * that the setters restore on null. Cloning shares the nested objects. Diff and patch run the
 * DiffableObject step and then pass only questions and titleInfo through Util. Serialization
 * requires protocol version 131 or higher and moves the flag, the questions and the title in that
 * order. setReadOnly freezes both nested objects together with the page.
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

public class PageTO extends DiffableObject implements CustomSerializable {

	public static final PageTO EMPTY = new PageTO();

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Default nested values are the shared frozen EMPTY instances of InfoItemTO and ListTO.
	 */
	private InfoItemTO titleInfo = InfoItemTO.EMPTY;
	private ListTO questions = ListTO.EMPTY;
	private boolean finalPage = false;

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getQuestions() {
		return questions;
	}

	public InfoItemTO getTitleInfo() {
		return titleInfo;
	}

	public boolean isFinalPage() {
		return finalPage;
	}

	public void setFinalPage(boolean finalPage) {
		checkReadOnly();
		this.finalPage = finalPage;
	}

	/**
	 * Null becomes ListTO.EMPTY, so callers can always call methods on getQuestions without a null
	 * check.
	 */
	public void setQuestions(ListTO questions) {
		checkReadOnly();
		if (questions == null) {
			questions = ListTO.EMPTY;
		}
		this.questions = questions;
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
		PageTO to = new PageTO();
		copySelf(to);
		return to;
	}

	protected void copySelf(PageTO to) {
		super.copySelf(to);

		// Only the references are copied, so the clone and the original share the same title and
		// questions objects.
		to.titleInfo = titleInfo;
		to.questions = questions;
		to.finalPage = finalPage;
	}

	@Override
	protected void diffImpl(DiffableObject _prev) {
		super.diffImpl(_prev);

		PageTO prev = (PageTO)_prev;
		// Questions and title are diffed; finalPage does not go through Util.diff.
		questions = (ListTO)Util.diff(questions, prev.questions);
		titleInfo = (InfoItemTO)Util.diff(titleInfo, prev.titleInfo);
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) return false;

		PageTO that = (PageTO)obj;
		if (finalPage != that.finalPage) return false;
		if (questions != null ? !questions.equals(that.questions) : that.questions != null) return false;
		if (titleInfo != null ? !titleInfo.equals(that.titleInfo) : that.titleInfo != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Example: super hash 2, finalPage false, questions hash 3 and title hash 4 give 31 * (31
		// * (31 * 2 + 0) + 3) + 4 = 31 * 1925 + 4 = 59679.
		result = 31 * result + (finalPage ? 1 : 0);
		result = 31 * result + (questions != null ? questions.hashCode() : 0);
		result = 31 * result + (titleInfo != null ? titleInfo.hashCode() : 0);
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject _prev) {
		super.patchImpl(_prev);

		PageTO prev = (PageTO)_prev;
		questions = (ListTO)Util.patch(questions, prev.questions);
		titleInfo = (InfoItemTO)Util.patch(titleInfo, prev.titleInfo);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readSelf(in);

		// Reads the flag, the question list and the title in the same order writeSelf writes them;
		// each cast throws if the stream holds a different type there.
		finalPage = in.readBoolean();
		questions = (ListTO)in.readCustomSerializable();
		titleInfo = (InfoItemTO)in.readCustomSerializable();
	}

	@Override
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Both nested objects are frozen only when the inherited setReadOnly returns true;
			// otherwise the method returns false and leaves them alone.
			questions.setReadOnly();
			titleInfo.setReadOnly();
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "PageTO{" +
			"finalPage=" + finalPage +
			", questions=" + questions +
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

		// Write order here defines the wire layout that readSelf depends on, so any change to it
		// must be made on both sides.
		out.writeBoolean(finalPage);
		out.writeCustomSerializable(questions);
		out.writeCustomSerializable(titleInfo);
	}
}
