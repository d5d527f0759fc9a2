/*
 * Pairs a map of quizzes with the request it answers, on top of the inherited content response.
 * The request slot also serves as the change request: changeRequest replaces it with the result of
 * change() on the current request. Setters turn null into the shared EMPTY instances, and
 * setReadOnly cascades into both nested objects. The serialized form needs protocol 95 or later
 * and carries inherited fields, then quizzes, then request.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.dxmobile.markets.api.content.ContentResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuizQuestionsResponse extends ContentResponse implements CustomSerializable {
	public static final QuizQuestionsResponse EMPTY = new QuizQuestionsResponse();
	private MapTO quizzes = MapTO.EMPTY;
	/**
	 * This field is returned by getChangeRequest, so replacing it changes what the framework sees
	 * as this response's change request.
	 */
	private QuizQuestionsRequest request = QuizQuestionsRequest.EMPTY;

	static {
		EMPTY.setReadOnly();
	}

	public ChangeRequest changeRequest() {
		this.checkReadOnly();
		// checkReadOnly runs first, so a frozen response is not modified. The result of change()
		// is stored back before it is returned, so later getChangeRequest calls see the same
		// object the caller got.
		this.request = (QuizQuestionsRequest)this.getChangeRequest().change();
		return this.request;
	}

	public ChangeRequest getChangeRequest() {
		return this.request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public MapTO getQuizzes() {
		return this.quizzes;
	}

	public void setQuizQuestionsRequest(QuizQuestionsRequest value) {
		this.checkReadOnly();
		this.request = value == null ? QuizQuestionsRequest.EMPTY : value;
	}

	public void setQuizzes(MapTO value) {
		this.checkReadOnly();
		this.quizzes = value == null ? MapTO.EMPTY : value;
	}

	protected Object cloneInternal() {
		QuizQuestionsResponse clone = new QuizQuestionsResponse();
		this.copySelf(clone);
		return clone;
	}

	protected void copySelf(QuizQuestionsResponse clone) {
		super.copySelf(clone);
		// Only references are copied, so the clone shares the quizzes map and request object with
		// this instance.
		clone.request = this.request;
		clone.quizzes = this.quizzes;
	}

	protected void diffImpl(DiffableObject argBase) {
		super.diffImpl(argBase);
		QuizQuestionsResponse base = (QuizQuestionsResponse)argBase;
		// Each nested field is diffed through Util against the base's counterpart, in the same
		// order that patchImpl applies them.
		this.quizzes = (MapTO)Util.diff(this.quizzes, base.quizzes);
		this.request = (QuizQuestionsRequest)Util.diff(this.request, base.request);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		QuizQuestionsResponse obj = (QuizQuestionsResponse)o;

		// The null checks keep equals and hashCode consistent, even though the setters themselves
		// never store null.
		if (this.quizzes != null ? !this.quizzes.equals(obj.quizzes) : obj.quizzes != null) return false;
		if (this.request != null ? !this.request.equals(obj.request) : obj.request != null) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		// For example, with a super hash of 3, a quizzes hash of 5 and a request hash of 2: 3*31+5
		// = 98, then 98*31+2 = 3040.
		h = h * 31 + (this.quizzes != null ? this.quizzes.hashCode() : 0);
		h = h * 31 + (this.request != null ? this.request.hashCode() : 0);
		return h;
	}

	protected void patchImpl(DiffableObject argDiff) {
		super.patchImpl(argDiff);
		QuizQuestionsResponse diff = (QuizQuestionsResponse)argDiff;
		this.quizzes = (MapTO)Util.patch(this.quizzes, diff.quizzes);
		this.request = (QuizQuestionsRequest)Util.patch(this.request, diff.request);
	}

	public void readSelf(CustomInputStream input) throws IOException {
		int protocolVersion = input.getProtocolVersion();
		if (protocolVersion < 95) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.readSelf(input);
		// The order must mirror writeSelf. A stream holding another type at either slot fails with
		// ClassCastException.
		this.quizzes = (MapTO)input.readCustomSerializable();
		this.request = (QuizQuestionsRequest)input.readCustomSerializable();
	}

	public boolean setReadOnly() {
		boolean success;
		// The nested map and request are frozen only when super.setReadOnly returns true.
		if (success = super.setReadOnly()) {
			this.quizzes.setReadOnly();
			this.request.setReadOnly();
		}
		return success;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("QuizQuestionsResponse{");
		sb.append("quizzes=" + String.valueOf(this.quizzes) + ", ");
		sb.append("request=" + String.valueOf(this.request) + ", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream output) throws IOException {
		int protocolVersion = output.getProtocolVersion();
		if (protocolVersion < 95) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.writeSelf(output);
		output.writeCustomSerializable(this.quizzes);
		output.writeCustomSerializable(this.request);
	}

}
