/*
 * Carries a questionnaire score level together with eligibility, postponement and quiz-name values
 * for multiple quizzes, as a change-trackable, streamable value. Setters call checkReadOnly first
 * and turn null into "" or MarketsScoreLevelEnum.NONE. diffImpl and patchImpl pass only the quiz
 * name and the score level through Util.diff and Util.patch. equals, hashCode, copying and the
 * stream methods cover all four fields. writeSelf and readSelf share one field order, and both
 * refuse protocol versions below 141.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Holds the questionnaire score level and the multiple quizzes feature flags.
 */
public class QuestionnaireHolderTO extends DiffableObject implements CustomSerializable {
	/**
	 * Empty instance of QuestionnaireHolderTO.
	 */
	public static final QuestionnaireHolderTO EMPTY = new QuestionnaireHolderTO();
	
	static {
		// Marks the shared default read-only at class initialization; the cascade in setReadOnly
		// also marks MarketsScoreLevelEnum.NONE.
		EMPTY.setReadOnly();
	}

	/**
	 * Both flags start false and the quiz name starts as "", which matches what the setters store
	 * for null.
	 */
	private boolean multipleQuizzesEligible = false;
	private boolean multipleQuizzesPostponed = false;
	private String multipleQuizzesQuizName = "";
	private MarketsScoreLevelEnum scoreLevel = MarketsScoreLevelEnum.NONE;

	/**
	 * Returns the EMPTY instance.
	 * @return the EMPTY instance.
	 */
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Returns multipleQuizzesQuizName.
	 * @return multipleQuizzesQuizName.
	 */
	public String getMultipleQuizzesQuizName() {
		return multipleQuizzesQuizName;
	}

	/**
	 * Returns scoreLevel.
	 * @return scoreLevel.
	 */
	public MarketsScoreLevelEnum getScoreLevel() {
		return scoreLevel;
	}

	/**
	 * Returns multipleQuizzesEligible.
	 * @return multipleQuizzesEligible.
	 */
	public boolean isMultipleQuizzesEligible() {
		return multipleQuizzesEligible;
	}

	/**
	 * Returns multipleQuizzesPostponed.
	 * @return multipleQuizzesPostponed.
	 */
	public boolean isMultipleQuizzesPostponed() {
		return multipleQuizzesPostponed;
	}

	/**
	 * Sets multipleQuizzesEligible.
	 * @param newValue multipleQuizzesEligible.
	 */
	public void setMultipleQuizzesEligible(boolean newValue) {
		checkReadOnly();
		multipleQuizzesEligible = newValue;
	}

	/**
	 * Sets multipleQuizzesPostponed.
	 * @param newValue multipleQuizzesPostponed.
	 */
	public void setMultipleQuizzesPostponed(boolean newValue) {
		checkReadOnly();
		multipleQuizzesPostponed = newValue;
	}

	/**
	 * Sets multipleQuizzesQuizName.
	 * @param newValue multipleQuizzesQuizName.
	 */
	public void setMultipleQuizzesQuizName(String newValue) {
		checkReadOnly();
		// Null becomes "", so getMultipleQuizzesQuizName never returns null for a value set here.
		multipleQuizzesQuizName = newValue == null ? "" : newValue;
	}

	/**
	 * Sets scoreLevel.
	 * @param newValue scoreLevel.
	 */
	public void setScoreLevel(MarketsScoreLevelEnum newValue) {
		checkReadOnly();
		scoreLevel = newValue == null ? MarketsScoreLevelEnum.NONE : newValue;
	}

	protected Object cloneInternal() {
		QuestionnaireHolderTO c = new QuestionnaireHolderTO();
		// copySelf runs the superclass copy first and then assigns all four fields; scoreLevel is
		// shared by reference.
		copySelf(c);
		return c;
	}

	protected void copySelf(QuestionnaireHolderTO target) {
		super.copySelf(target);
		target.scoreLevel = scoreLevel;
		target.multipleQuizzesEligible = multipleQuizzesEligible;
		target.multipleQuizzesPostponed = multipleQuizzesPostponed;
		target.multipleQuizzesQuizName = multipleQuizzesQuizName;
	}

	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		QuestionnaireHolderTO base = (QuestionnaireHolderTO)object;
		// Only the String and enum fields go through Util.diff here; the two boolean fields are
		// not touched by diffImpl or patchImpl.
		multipleQuizzesQuizName = (String)Util.diff(multipleQuizzesQuizName, base.multipleQuizzesQuizName);
		scoreLevel = (MarketsScoreLevelEnum)Util.diff(scoreLevel, base.scoreLevel);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		// The cast runs only once super.equals has returned true.
		QuestionnaireHolderTO targetVar = (QuestionnaireHolderTO)o;
		if (multipleQuizzesEligible != targetVar.multipleQuizzesEligible)
			return false;
		if (multipleQuizzesPostponed != targetVar.multipleQuizzesPostponed)
			return false;
		if (multipleQuizzesQuizName != null ? !multipleQuizzesQuizName.equals(targetVar.multipleQuizzesQuizName) : targetVar.multipleQuizzesQuizName != null)
			return false;
		if (scoreLevel != null ? !scoreLevel.equals(targetVar.scoreLevel) : targetVar.scoreLevel != null)
			return false;
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Booleans contribute 1 or 0. For example, with a super hash of 3 and the eligible flag
		// true, this line gives 3*31+1 = 94; the postponed flag then multiplies that by 31 again.
		result = result * 31 + (multipleQuizzesEligible ? 1 : 0);
		result = result * 31 + (multipleQuizzesPostponed ? 1 : 0);
		result = result * 31 + (multipleQuizzesQuizName != null ? multipleQuizzesQuizName.hashCode() : 0);
		result = result * 31 + (scoreLevel != null ? scoreLevel.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		QuestionnaireHolderTO base = (QuestionnaireHolderTO)object;
		multipleQuizzesQuizName = (String)Util.patch(multipleQuizzesQuizName, base.multipleQuizzesQuizName);
		scoreLevel = (MarketsScoreLevelEnum)Util.patch(scoreLevel, base.scoreLevel);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Streaming this class needs protocol version 141 or higher. Lower versions throw before
		// the superclass reads anything.
		if (version < 141)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// The read order is eligible, postponed, quiz name, score level, which matches writeSelf
		// line for line.
		multipleQuizzesEligible = in.readBoolean();
		multipleQuizzesPostponed = in.readBoolean();
		multipleQuizzesQuizName = in.readString();
		scoreLevel = (MarketsScoreLevelEnum)in.readCustomSerializable();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// scoreLevel is the only field passed to setReadOnly; the booleans and the String are
			// not marked.
			scoreLevel.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return "QuestionnaireHolderTO{" + "multipleQuizzesEligible=" + multipleQuizzesEligible + ", " + "multipleQuizzesPostponed=" + multipleQuizzesPostponed + ", " + "multipleQuizzesQuizName=" + multipleQuizzesQuizName + ", " + "scoreLevel=" + scoreLevel + ", " + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 141)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		// The write order must stay in step with readSelf, or every later field is read from the
		// wrong position.
		out.writeBoolean(multipleQuizzesEligible);
		out.writeBoolean(multipleQuizzesPostponed);
		out.writeString(multipleQuizzesQuizName);
		out.writeCustomSerializable(scoreLevel);
	}
}
