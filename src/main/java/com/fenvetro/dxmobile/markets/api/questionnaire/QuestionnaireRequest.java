/*
 * Carries a questionnaire change request: a page key, a map of answers and the questionnaire type,
 * on top of the ChangeRequest state. Setters call checkReadOnly first and replace null with "",
 * MapTO.EMPTY or QuestionnaireTypeEnum.UNKNOWN. isEmpty compares against the read-only EMPTY
 * instance through equals. diffImpl, patchImpl and the stream methods all take the fields in the
 * order answers, pageKey, questionnaireType, and streaming needs protocol version 131 or higher.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Contains questionnaire-related request.
 */
public class QuestionnaireRequest extends ChangeRequest implements CustomSerializable {
	/**
	 * Empty instance of QuestionnaireRequest.
	 */
	public static final QuestionnaireRequest EMPTY = new QuestionnaireRequest();
	
	static {
		// Marks the shared default read-only at class initialization; the cascade in setReadOnly
		// also marks MapTO.EMPTY and QuestionnaireTypeEnum.UNKNOWN.
		EMPTY.setReadOnly();
	}

	private String pageKey = "";
	private MapTO answers = MapTO.EMPTY;
	private QuestionnaireTypeEnum questionnaireType = QuestionnaireTypeEnum.UNKNOWN;

	/**
	 * Returns answers.
	 * @return answers.
	 */
	public MapTO getAnswers() {
		return answers;
	}

	/**
	 * Returns the EMPTY instance.
	 * @return the EMPTY instance.
	 */
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Returns pageKey.
	 * @return pageKey.
	 */
	public String getPageKey() {
		return pageKey;
	}

	/**
	 * Returns questionnaireType.
	 * @return questionnaireType.
	 */
	public QuestionnaireTypeEnum getQuestionnaireType() {
		return questionnaireType;
	}

	/**
	 * The result comes from the full equals, so it is true only when the superclass check and all
	 * three fields match EMPTY.
	 */
	public boolean isEmpty() {
		return equals(EMPTY);
	}

	/**
	 * Sets answers.
	 * @param newValue answers.
	 */
	public void setAnswers(MapTO newValue) {
		checkReadOnly();
		// Null becomes MapTO.EMPTY, so setReadOnly can call into answers without a null check.
		answers = newValue == null ? MapTO.EMPTY : newValue;
	}

	/**
	 * Sets pageKey.
	 * @param newValue pageKey.
	 */
	public void setPageKey(String newValue) {
		checkReadOnly();
		pageKey = newValue == null ? "" : newValue;
	}

	/**
	 * Sets questionnaireType.
	 * @param newValue questionnaireType.
	 */
	public void setQuestionnaireType(QuestionnaireTypeEnum newValue) {
		checkReadOnly();
		questionnaireType = newValue == null ? QuestionnaireTypeEnum.UNKNOWN : newValue;
	}

	protected Object cloneInternal() {
		QuestionnaireRequest c = new QuestionnaireRequest();
		// The clone shares the same answers map and enum by reference; only pageKey and the
		// references themselves are copied.
		copySelf(c);
		return c;
	}

	protected void copySelf(QuestionnaireRequest target) {
		super.copySelf(target);
		target.pageKey = pageKey;
		target.answers = answers;
		target.questionnaireType = questionnaireType;
	}

	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		QuestionnaireRequest base = (QuestionnaireRequest)object;
		// The cast expects a QuestionnaireRequest base, and the fields are diffed in the same
		// order patchImpl restores them.
		answers = (MapTO)Util.diff(answers, base.answers);
		pageKey = (String)Util.diff(pageKey, base.pageKey);
		questionnaireType = (QuestionnaireTypeEnum)Util.diff(questionnaireType, base.questionnaireType);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		// The cast is reached only when super.equals has returned true.
		QuestionnaireRequest targetVar = (QuestionnaireRequest)o;
		if (answers != null ? !answers.equals(targetVar.answers) : targetVar.answers != null)
			return false;
		if (pageKey != null ? !pageKey.equals(targetVar.pageKey) : targetVar.pageKey != null)
			return false;
		if (questionnaireType != null ? !questionnaireType.equals(targetVar.questionnaireType) : targetVar.questionnaireType != null)
			return false;
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Each field is folded in with a multiply by 31. For example, a super hash of 1 and an
		// answers hash of 4 give 1*31+4 = 35 here, before pageKey is added.
		result = result * 31 + (answers != null ? answers.hashCode() : 0);
		result = result * 31 + (pageKey != null ? pageKey.hashCode() : 0);
		result = result * 31 + (questionnaireType != null ? questionnaireType.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		QuestionnaireRequest base = (QuestionnaireRequest)object;
		answers = (MapTO)Util.patch(answers, base.answers);
		pageKey = (String)Util.patch(pageKey, base.pageKey);
		questionnaireType = (QuestionnaireTypeEnum)Util.patch(questionnaireType, base.questionnaireType);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// A version below 131 throws before super.readSelf, leaving the stream untouched.
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// The read order is answers, pageKey, questionnaireType and must match writeSelf exactly.
		answers = (MapTO)in.readCustomSerializable();
		pageKey = in.readString();
		questionnaireType = (QuestionnaireTypeEnum)in.readCustomSerializable();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The cascade runs only when super.setReadOnly returns true. pageKey is a String and
			// is not passed on.
			answers.setReadOnly();
			questionnaireType.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return "QuestionnaireRequest{" + "answers=" + answers + ", " + "pageKey=" + pageKey + ", " + "questionnaireType=" + questionnaireType + ", " + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeCustomSerializable(answers);
		out.writeString(pageKey);
		out.writeCustomSerializable(questionnaireType);
	}
}
