/*
 * Carries a quiz stage selector on top of the inherited content request. It takes part in the
 * framework's clone, diff/patch, equality and stream serialization by extending each superclass
 * step with this one int field. Every override calls the superclass first, so inherited fields are
 * handled before quizStage in copies, diffs, patches and on the wire.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.dxmobile.markets.api.content.ContentRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuizQuestionsRequest extends ContentRequest implements CustomSerializable {
    /**
     * This is the default stage for new instances, including EMPTY. An instance keeps matching
     * EMPTY in isEmpty until a stage is set, provided its inherited fields also match.
     */
    public static final int QUIZ_STAGE_ALL = -1;
	public static final QuizQuestionsRequest EMPTY = new QuizQuestionsRequest();
	private int quizStage = QUIZ_STAGE_ALL;

	static {
		// The shared instance is marked read-only once, at class load. setQuizStage calls
		// checkReadOnly before writing.
		EMPTY.setReadOnly();
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public int getQuizStage() {
		return quizStage;
	}

	public boolean isEmpty() {
		// Equality covers the inherited fields as well as quizStage, so a request that differs
		// from EMPTY only in a superclass field is not empty.
		return this.equals(EMPTY);
	}

	public void setQuizStage(int quizStage) {
		this.checkReadOnly();
		this.quizStage = quizStage;
	}

	protected Object cloneInternal() {
		QuizQuestionsRequest clone = new QuizQuestionsRequest();
		this.copySelf(clone);
		return clone;
	}

	protected void copySelf(QuizQuestionsRequest clone) {
		super.copySelf(clone);
		clone.quizStage = this.quizStage;
	}

	protected void diffImpl(DiffableObject argBase) {
		super.diffImpl(argBase);
		QuizQuestionsRequest base = (QuizQuestionsRequest)argBase;
		this.quizStage = Util.diff(this.quizStage, base.quizStage);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		QuizQuestionsRequest obj = (QuizQuestionsRequest)o;

		if (!(this.quizStage == obj.quizStage)) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		// The inherited hash is folded with the stage. For example, a super hash of 7 and a stage
		// of -1 give 7*31 + (-1) = 216.
		h = h * 31 + this.quizStage;
		return h;
	}

	protected void patchImpl(DiffableObject argDiff) {
		super.patchImpl(argDiff);
		QuizQuestionsRequest diff = (QuizQuestionsRequest)argDiff;
		this.quizStage = Util.patch(this.quizStage, diff.quizStage);
	}

	public void readSelf(CustomInputStream input) throws IOException {
		int protocolVersion = input.getProtocolVersion();
		// Streams below protocol 95 are rejected before anything is read, so nothing is consumed
		// on failure.
		if (protocolVersion < 95) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.readSelf(input);
		// The read order must mirror writeSelf: inherited fields first, then quizStage as a
		// compact int.
		this.quizStage = input.readCompactInt();
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("QuizQuestionsRequest{");
		sb.append("quizStage=" + this.quizStage + ", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream output) throws IOException {
		int protocolVersion = output.getProtocolVersion();
		if (protocolVersion < 95) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.writeSelf(output);
		output.writeCompactInt(this.quizStage);
	}

}
