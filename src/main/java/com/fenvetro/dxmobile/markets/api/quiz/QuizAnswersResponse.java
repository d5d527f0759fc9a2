/*
 * Response to a quiz answers submission, holding an error, a quiz status, a stage number and the
 * QuizAnswersRequest it answers. changeRequest replaces the stored request with the object
 * returned by that request's change() call, and getChangeRequest exposes whatever is currently
 * stored. Setters replace null with EMPTY or UNKNOWN values, so setReadOnly can lock each object
 * field without null checks. The binary form is superclass state, error, stage, status, then
 * request, for protocol version 95 and up.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuizAnswersResponse extends UpdateResponse implements CustomSerializable {
	/**
	 * Shared default instance, locked in the static block below. All setters and changeRequest
	 * call checkReadOnly first.
	 */
	public static final QuizAnswersResponse EMPTY = new QuizAnswersResponse();
	static {
		EMPTY.setReadOnly();
	}

	// ------------------------- Fields -------------------------

	private QuizAnswersRequest request = QuizAnswersRequest.EMPTY;
	private ErrorTO error = ErrorTO.EMPTY;
	private QuizStatusEnum quizStatus = QuizStatusEnum.UNKNOWN;
	/**
	 * Starts at 0, unlike QuizAnswersRequest's default of -1, so a default response and a default
	 * request carry different stage values.
	 */
	private int quizStage = 0;

	// ------------------------- Public Methods -------------------------

	public ChangeRequest changeRequest() {
		checkReadOnly();
		// checkReadOnly runs before anything changes. The field is then reassigned to the value
		// change() returns, cast to QuizAnswersRequest, so later getChangeRequest calls return
		// that same object rather than the previous one.
		return request = (QuizAnswersRequest) getChangeRequest().change();
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return error;
	}

	public int getQuizStage() {
		return quizStage;
	}

	public QuizStatusEnum getQuizStatus() {
		return quizStatus;
	}

	public void setError(ErrorTO error) {
		checkReadOnly();
		this.error = error != null ? error : ErrorTO.EMPTY;
	}

	public void setQuizAnswersRequest(QuizAnswersRequest request) {
		checkReadOnly();
		// Null becomes the shared read-only QuizAnswersRequest.EMPTY rather than a new request
		// object.
		this.request = request != null ? request : QuizAnswersRequest.EMPTY;
	}

	public void setQuizStage(int quizStage) {
		checkReadOnly();
		this.quizStage = quizStage;
	}

	public void setQuizStatus(QuizStatusEnum quizStatus) {
		checkReadOnly();
		this.quizStatus = quizStatus != null ? quizStatus : QuizStatusEnum.UNKNOWN;
	}

	// ------------------------- java.lang.Object-like methods generation -------------------------

	protected Object cloneInternal() {
		QuizAnswersResponse clone = new QuizAnswersResponse();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(QuizAnswersResponse to) {
		super.copySelf(to);
		// All four assignments copy values or references, so the clone shares the same error,
		// status and request objects with the original.
		to.request = request;
		to.error = error;
		to.quizStatus = quizStatus;
		to.quizStage = quizStage;
	}

	// ------------------------- com.fenvetro.mobtr.api.DiffableObject-like methods generation -------------------------

	protected void diffImpl(DiffableObject obj) { // compare this (base) to obj (latest)
		super.diffImpl(obj);
		QuizAnswersResponse v = (QuizAnswersResponse) obj;
		error = (ErrorTO) Util.diff(error, v.error);
		quizStage = Util.diff(quizStage, v.quizStage);
		quizStatus = (QuizStatusEnum) Util.diff(quizStatus, v.quizStatus);
		// The nested request is diffed as a whole object through Util.diff, the same as error and
		// quizStatus. patchImpl must list the same four fields.
		request = (QuizAnswersRequest) Util.diff(request, v.request);
	}

	public boolean equals(Object o) {
		if (! super.equals(o)) return false;
		// The cast runs only after super.equals has returned true.
		QuizAnswersResponse v = (QuizAnswersResponse) o;
		if (error != null ? !error.equals(v.error) : v.error != null) return false;
		if (quizStage != v.quizStage) return false;
		if (quizStatus != null ? !quizStatus.equals(v.quizStatus) : v.quizStatus != null) return false;
		if (request != null ? !request.equals(v.request) : v.request != null) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		h = 31 * h + (error != null ? error.hashCode() : 0);
		// Field order in this fold matches the equals checks. For example, a stage of 0 adds
		// nothing at this step beyond the multiply by 31.
		h = 31 * h + quizStage;
		h = 31 * h + (quizStatus != null ? quizStatus.hashCode() : 0);
		h = 31 * h + (request != null ? request.hashCode() : 0);
		return h;
	}

	protected void patchImpl(DiffableObject obj) { // patch this (base) with obj (diff), i.e. this += obj
		super.patchImpl(obj);
		QuizAnswersResponse v = (QuizAnswersResponse) obj;
		error = (ErrorTO) Util.patch(error, v.error);
		quizStage = Util.patch(quizStage, v.quizStage);
		quizStatus = (QuizStatusEnum) Util.patch(quizStatus, v.quizStatus);
		request = (QuizAnswersRequest) Util.patch(request, v.request);
	}

	// ------------------------- Binary serialization methods generation -------------------------

	public void readSelf(CustomInputStream in) throws IOException {
		int ver = in.getProtocolVersion();
		// Example: version 94 throws before anything is read, and version 95 proceeds.
		if (ver < 95) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.readSelf(in);
		// Read order must mirror writeSelf exactly: error, compact-int stage, status, request.
		// copySelf lists the fields in a different order, but its assignments are independent of
		// one another.
		error = (ErrorTO) in.readCustomSerializable();
		quizStage = in.readCompactInt();
		quizStatus = (QuizStatusEnum) in.readCustomSerializable();
		request = (QuizAnswersRequest) in.readCustomSerializable();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Locks the three object fields only when the superclass call reports true. The int
			// stage needs no locking.
			error.setReadOnly();
			quizStatus.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("QuizAnswersResponse{");
		sb.append("error=").append(error).append(", ");
		sb.append("quizStage=").append(quizStage).append(", ");
		sb.append("quizStatus=").append(quizStatus).append(", ");
		sb.append("request=").append(request).append(", ");
		sb.append(super.toString()).append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int ver = out.getProtocolVersion();
		if (ver < 95) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.writeSelf(out);
		out.writeCustomSerializable(error);
		out.writeCompactInt(quizStage);
		out.writeCustomSerializable(quizStatus);
		out.writeCustomSerializable(request);
	}
}
