/*
 * Describes one quiz question with a title, body text and a list of answers, and wires it into
 * DiffableObject copying, diffing, patching, equality and binary serialization. The read-only
 * EMPTY instance holds an empty list and empty strings. Setters map null back to those defaults,
 * so no setter leaves a field null. The binary form is superclass state, answers, text, then
 * title, and is accepted only from protocol version 95.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuizQuestion extends DiffableObject implements CustomSerializable {
	/**
	 * Shared default instance, locked in the static block below. Each setter calls checkReadOnly
	 * before it assigns.
	 */
	public static final QuizQuestion EMPTY = new QuizQuestion();

	static {
		EMPTY.setReadOnly();
	}

	// ------------------------- Fields -------------------------

	private ListTO answers = ListTO.EMPTY;
	/**
	 * Starts as the empty string, and setText maps null back to it, so the setters never leave
	 * text or title null.
	 */
	private String text = "";
	private String title = "";

	// ------------------------- Public Methods -------------------------

	public ListTO getAnswers() {
		return answers;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public void setAnswers(ListTO answers) {
		checkReadOnly();
		// Null becomes ListTO.EMPTY, which keeps setReadOnly's unguarded call on answers valid.
		this.answers = answers != null ? answers : ListTO.EMPTY;
	}

	public void setText(String text) {
		checkReadOnly();
		this.text = text != null ? text : "";
	}

	public void setTitle(String title) {
		checkReadOnly();
		this.title = title != null ? title : "";
	}

	// ------------------------- java.lang.Object-like methods generation -------------------------

	protected Object cloneInternal() {
		// The clone starts from the no-arg defaults, and copySelf then overwrites all three
		// fields.
		QuizQuestion clone = new QuizQuestion();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(QuizQuestion to) {
		super.copySelf(to);
		to.title = title;
		to.text = text;
		// The list reference is shared between the clone and the original. The two Strings are
		// shared too, which has no effect because Strings are immutable.
		to.answers = answers;
	}

	// ------------------------- com.fenvetro.mobtr.api.DiffableObject-like methods generation -------------------------

	protected void diffImpl(DiffableObject obj) { // compare this (base) to obj (latest)
		super.diffImpl(obj);
		QuizQuestion v = (QuizQuestion) obj;
		answers = (ListTO) Util.diff(answers, v.answers);
		// Strings go through the same object form of Util.diff as the list, and the result is cast
		// back to String. patchImpl pairs the same fields through Util.patch.
		text = (String) Util.diff(text, v.text);
		title = (String) Util.diff(title, v.title);
	}

	public boolean equals(Object o) {
		if (! super.equals(o)) return false;
		// The cast runs only after super.equals has returned true.
		QuizQuestion v = (QuizQuestion) o;
		if (answers != null ? !answers.equals(v.answers) : v.answers != null) return false;
		if (text != null ? !text.equals(v.text) : v.text != null) return false;
		if (title != null ? !title.equals(v.title) : v.title != null) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		// Folds the same three fields that equals compares, multiplying by 31 at each step. An
		// empty text or title contributes 0, since the hash of "" is 0.
		h = 31 * h + (answers != null ? answers.hashCode() : 0);
		h = 31 * h + (text != null ? text.hashCode() : 0);
		h = 31 * h + (title != null ? title.hashCode() : 0);
		return h;
	}

	protected void patchImpl(DiffableObject obj) { // patch this (base) with obj (diff), i.e. this += obj
		super.patchImpl(obj);
		QuizQuestion v = (QuizQuestion) obj;
		answers = (ListTO) Util.patch(answers, v.answers);
		text = (String) Util.patch(text, v.text);
		title = (String) Util.patch(title, v.title);
	}

	// ------------------------- Binary serialization methods generation -------------------------

	public void readSelf(CustomInputStream in) throws IOException {
		int ver = in.getProtocolVersion();
		// Example: version 94 fails here, and version 95 or higher reads on.
		if (ver < 95) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.readSelf(in);
		// Order must match writeSelf: superclass state, the answers list, then text and title as
		// strings.
		answers = (ListTO) in.readCustomSerializable();
		text = in.readString();
		title = in.readString();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Only answers is locked, because Strings are immutable and need no read-only flag.
			answers.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("QuizQuestion{");
		sb.append("answers=").append(answers).append(", ");
		sb.append("text=").append(text).append(", ");
		sb.append("title=").append(title).append(", ");
		sb.append(super.toString()).append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int ver = out.getProtocolVersion();
		if (ver < 95) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.writeSelf(out);
		// Written in the same order readSelf reads. Adding a field means appending it in the same
		// place in both methods.
		out.writeCustomSerializable(answers);
		out.writeString(text);
		out.writeString(title);
	}
}
