/*
 * Request object that carries a quiz stage number and a list of answers. It is built on
 * ChangeRequest so it can be copied, diffed, patched, compared and sent in the binary protocol. A
 * read-only EMPTY instance holds the defaults, and isEmpty tests against it. Serialization writes
 * the superclass state, then the answers list, then the stage as a compact int, and both
 * directions reject protocol versions below 95.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuizAnswersRequest extends ChangeRequest implements CustomSerializable {
	public static final QuizAnswersRequest EMPTY = new QuizAnswersRequest();
	static {
		EMPTY.setReadOnly();
	}

	// ------------------------- Fields -------------------------

	private int quizStage = -1;
	/**
	 * The setter never stores null here; it maps null to ListTO.EMPTY. setReadOnly relies on this
	 * when it calls answersList.setReadOnly without a null check.
	 */
	private ListTO answersList = ListTO.EMPTY;

	// ------------------------- Public Methods -------------------------

	public ListTO getAnswersList() {
		return answersList;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public int getQuizStage() {
		return quizStage;
	}

	public boolean isEmpty() {
		// Value comparison against EMPTY. A new request whose stage is still -1 and whose list is
		// still ListTO.EMPTY matches, provided the superclass parts agree.
		return equals(EMPTY);
	}

	public void setAnswersList(ListTO answersList) {
		checkReadOnly();
		this.answersList = answersList != null ? answersList : ListTO.EMPTY;
	}

	public void setQuizStage(int quizStage) {
		checkReadOnly();
		// Stores any int without a range check. The default, which EMPTY keeps, is -1, while
		// QuizAnswersResponse starts its own stage at 0.
		this.quizStage = quizStage;
	}

	// ------------------------- java.lang.Object-like methods generation -------------------------

	protected Object cloneInternal() {
		QuizAnswersRequest clone = new QuizAnswersRequest();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(QuizAnswersRequest to) {
		super.copySelf(to);
		to.quizStage = quizStage;
		// Shares the list reference, so the clone and the original point to the same ListTO.
		to.answersList = answersList;
	}

	// ------------------------- com.fenvetro.mobtr.api.DiffableObject-like methods generation -------------------------

	protected void diffImpl(DiffableObject obj) { // compare this (base) to obj (latest)
		super.diffImpl(obj);
		QuizAnswersRequest v = (QuizAnswersRequest) obj;
		answersList = (ListTO) Util.diff(answersList, v.answersList);
		// The int field goes through Util.diff's int form rather than the object form used for the
		// list. patchImpl mirrors this with Util.patch.
		quizStage = Util.diff(quizStage, v.quizStage);
	}

	public boolean equals(Object o) {
		if (! super.equals(o)) return false;
		QuizAnswersRequest v = (QuizAnswersRequest) o;
		if (answersList != null ? !answersList.equals(v.answersList) : v.answersList != null) return false;
		if (quizStage != v.quizStage) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		h = 31 * h + (answersList != null ? answersList.hashCode() : 0);
		// The stage is added raw. For the default stage of -1, the step yields 31 times the
		// running hash minus 1.
		h = 31 * h + quizStage;
		return h;
	}

	protected void patchImpl(DiffableObject obj) { // patch this (base) with obj (diff), i.e. this += obj
		super.patchImpl(obj);
		QuizAnswersRequest v = (QuizAnswersRequest) obj;
		answersList = (ListTO) Util.patch(answersList, v.answersList);
		quizStage = Util.patch(quizStage, v.quizStage);
	}

	// ------------------------- Binary serialization methods generation -------------------------

	public void readSelf(CustomInputStream in) throws IOException {
		int ver = in.getProtocolVersion();
		// Example: protocol version 94 throws here, while 95 or higher continues to the field
		// reads.
		if (ver < 95) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.readSelf(in);
		// Must match writeSelf's order: superclass state, answersList, then the compact-int stage.
		answersList = (ListTO) in.readCustomSerializable();
		quizStage = in.readCompactInt();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Only the list is locked, because the int stage has no nested state to protect.
			answersList.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("QuizAnswersRequest{");
		sb.append("answersList=").append(answersList).append(", ");
		sb.append("quizStage=").append(quizStage).append(", ");
		sb.append(super.toString()).append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int ver = out.getProtocolVersion();
		if (ver < 95) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.writeSelf(out);
		out.writeCustomSerializable(answersList);
		out.writeCompactInt(quizStage);
	}
}
