/*
 * Carries one questionnaire question as a change-trackable, streamable value: title and
 * description info items, the answer-count bounds, the option and validator lists and a render
 * style. Setters run checkReadOnly first and replace null with the matching EMPTY constant, so
 * setters never store null. diffImpl and patchImpl walk the fields against a base instance through
 * Util.diff and Util.patch. writeSelf and readSelf move the same fields in one fixed order that
 * both must keep. Cloning copies field references, so nested lists and info items are shared
 * between the copy and the original.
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

/**
 * Contains questionnaire question.
 */
public class QuestionTO extends DiffableObject implements CustomSerializable {
	/**
	 * Empty instance of QuestionTO.
	 */
	public static final QuestionTO EMPTY = new QuestionTO();
	
	static {
		// Runs once when the class initializes, after EMPTY has taken its field defaults; because
		// setReadOnly below cascades to nested fields, the EMPTY constants that EMPTY holds are
		// marked read-only as well.
		EMPTY.setReadOnly();
	}

	private InfoItemTO titleInfo = InfoItemTO.EMPTY;
	private InfoItemTO descriptionInfo = InfoItemTO.EMPTY;
	/**
	 * Both bounds start at 1. Nothing here checks that the minimum stays at or below the maximum,
	 * or that either one is positive.
	 */
	private int minPossibleAnswers = 1;
	private int maxPossibleAnswers = 1;
	private ListTO options = ListTO.EMPTY;
	private ListTO validators = ListTO.EMPTY;
	private RenderStyleEnum questionRenderStyle = RenderStyleEnum.UNKNOWN;

	/**
	 * Returns descriptionInfo.
	 * @return descriptionInfo.
	 */
	public InfoItemTO getDescriptionInfo() {
		return descriptionInfo;
	}

	/**
	 * Returns the EMPTY instance.
	 * @return the EMPTY instance.
	 */
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Returns maxPossibleAnswers.
	 * @return maxPossibleAnswers.
	 */
	public int getMaxPossibleAnswers() {
		return maxPossibleAnswers;
	}

	/**
	 * Returns minPossibleAnswers.
	 * @return minPossibleAnswers.
	 */
	public int getMinPossibleAnswers() {
		return minPossibleAnswers;
	}

	/**
	 * Returns options.
	 * @return options.
	 */
	public ListTO getOptions() {
		return options;
	}

	/**
	 * Returns questionRenderStyle.
	 * @return questionRenderStyle.
	 */
	public RenderStyleEnum getQuestionRenderStyle() {
		return questionRenderStyle;
	}

	/**
	 * Returns titleInfo.
	 * @return titleInfo.
	 */
	public InfoItemTO getTitleInfo() {
		return titleInfo;
	}

	/**
	 * Returns validators.
	 * @return validators.
	 */
	public ListTO getValidators() {
		return validators;
	}

	/**
	 * Sets descriptionInfo.
	 * @param newValue descriptionInfo.
	 */
	public void setDescriptionInfo(InfoItemTO newValue) {
		// checkReadOnly runs before the assignment, so a read-only object is checked before any
		// field changes. The null-to-EMPTY swap keeps later calls such as setReadOnly from
		// dereferencing null.
		checkReadOnly();
		descriptionInfo = newValue == null ? InfoItemTO.EMPTY : newValue;
	}

	/**
	 * Sets maxPossibleAnswers.
	 * @param newValue maxPossibleAnswers.
	 */
	public void setMaxPossibleAnswers(int newValue) {
		checkReadOnly();
		// Any int is stored as given, with no comparison against minPossibleAnswers.
		maxPossibleAnswers = newValue;
	}

	/**
	 * Sets minPossibleAnswers.
	 * @param newValue minPossibleAnswers.
	 */
	public void setMinPossibleAnswers(int newValue) {
		checkReadOnly();
		minPossibleAnswers = newValue;
	}

	/**
	 * Sets options.
	 * @param newValue options.
	 */
	public void setOptions(ListTO newValue) {
		checkReadOnly();
		options = newValue == null ? ListTO.EMPTY : newValue;
	}

	/**
	 * Sets questionRenderStyle.
	 * @param newValue questionRenderStyle.
	 */
	public void setQuestionRenderStyle(RenderStyleEnum newValue) {
		checkReadOnly();
		questionRenderStyle = newValue == null ? RenderStyleEnum.UNKNOWN : newValue;
	}

	/**
	 * Sets titleInfo.
	 * @param newValue titleInfo.
	 */
	public void setTitleInfo(InfoItemTO newValue) {
		checkReadOnly();
		titleInfo = newValue == null ? InfoItemTO.EMPTY : newValue;
	}

	/**
	 * Sets validators.
	 * @param newValue validators.
	 */
	public void setValidators(ListTO newValue) {
		checkReadOnly();
		validators = newValue == null ? ListTO.EMPTY : newValue;
	}

	protected Object cloneInternal() {
		QuestionTO c = new QuestionTO();
		// The superclass copies its own state first, and then this class's fields are assigned
		// onto the fresh instance.
		copySelf(c);
		return c;
	}

	protected void copySelf(QuestionTO target) {
		super.copySelf(target);
		// Only references are copied, so the clone and the original share the same InfoItemTO,
		// ListTO and enum objects. Marking a nested value read-only through one of them therefore
		// affects the other.
		target.titleInfo = titleInfo;
		target.descriptionInfo = descriptionInfo;
		target.minPossibleAnswers = minPossibleAnswers;
		target.maxPossibleAnswers = maxPossibleAnswers;
		target.options = options;
		target.validators = validators;
		target.questionRenderStyle = questionRenderStyle;
	}

	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		// The cast expects the base to be a QuestionTO; any other DiffableObject throws
		// ClassCastException after super.diffImpl has already run.
		QuestionTO base = (QuestionTO)object;
		descriptionInfo = (InfoItemTO)Util.diff(descriptionInfo, base.descriptionInfo);
		maxPossibleAnswers = Util.diff(maxPossibleAnswers, base.maxPossibleAnswers);
		minPossibleAnswers = Util.diff(minPossibleAnswers, base.minPossibleAnswers);
		options = (ListTO)Util.diff(options, base.options);
		questionRenderStyle = (RenderStyleEnum)Util.diff(questionRenderStyle, base.questionRenderStyle);
		titleInfo = (InfoItemTO)Util.diff(titleInfo, base.titleInfo);
		validators = (ListTO)Util.diff(validators, base.validators);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		// The cast is reached only after super.equals has returned true.
		QuestionTO targetVar = (QuestionTO)o;
		// These comparisons tolerate null because setters never store it, but readSelf assigns
		// whatever the stream returns.
		if (descriptionInfo != null ? !descriptionInfo.equals(targetVar.descriptionInfo) : targetVar.descriptionInfo != null)
			return false;
		if (maxPossibleAnswers != targetVar.maxPossibleAnswers)
			return false;
		if (minPossibleAnswers != targetVar.minPossibleAnswers)
			return false;
		if (options != null ? !options.equals(targetVar.options) : targetVar.options != null)
			return false;
		if (questionRenderStyle != null ? !questionRenderStyle.equals(targetVar.questionRenderStyle) : targetVar.questionRenderStyle != null)
			return false;
		if (titleInfo != null ? !titleInfo.equals(targetVar.titleInfo) : targetVar.titleInfo != null)
			return false;
		if (validators != null ? !validators.equals(targetVar.validators) : targetVar.validators != null)
			return false;
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Fields are folded in the same order equals checks them, multiplying by 31 at each step.
		// For example, with a super hash of 2 and a descriptionInfo hash of 5, this line gives
		// 2*31+5 = 67.
		result = result * 31 + (descriptionInfo != null ? descriptionInfo.hashCode() : 0);
		result = result * 31 + maxPossibleAnswers;
		result = result * 31 + minPossibleAnswers;
		result = result * 31 + (options != null ? options.hashCode() : 0);
		result = result * 31 + (questionRenderStyle != null ? questionRenderStyle.hashCode() : 0);
		result = result * 31 + (titleInfo != null ? titleInfo.hashCode() : 0);
		result = result * 31 + (validators != null ? validators.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		QuestionTO base = (QuestionTO)object;
		// Mirrors diffImpl field by field, so a diff produced against a base can be applied back
		// against that same base.
		descriptionInfo = (InfoItemTO)Util.patch(descriptionInfo, base.descriptionInfo);
		maxPossibleAnswers = Util.patch(maxPossibleAnswers, base.maxPossibleAnswers);
		minPossibleAnswers = Util.patch(minPossibleAnswers, base.minPossibleAnswers);
		options = (ListTO)Util.patch(options, base.options);
		questionRenderStyle = (RenderStyleEnum)Util.patch(questionRenderStyle, base.questionRenderStyle);
		titleInfo = (InfoItemTO)Util.patch(titleInfo, base.titleInfo);
		validators = (ListTO)Util.patch(validators, base.validators);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// A version below 131 throws before super.readSelf, so nothing is consumed from the
		// stream.
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// The read order must match writeSelf exactly: descriptionInfo, max, min, options, render
		// style, title, validators. That is alphabetical order, not declaration order.
		descriptionInfo = (InfoItemTO)in.readCustomSerializable();
		maxPossibleAnswers = in.readCompactInt();
		minPossibleAnswers = in.readCompactInt();
		options = (ListTO)in.readCustomSerializable();
		questionRenderStyle = (RenderStyleEnum)in.readCustomSerializable();
		titleInfo = (InfoItemTO)in.readCustomSerializable();
		validators = (ListTO)in.readCustomSerializable();
	}

	public boolean setReadOnly() {
		// Nested values are marked only when super.setReadOnly reports true. A false result skips
		// the cascade and is returned unchanged.
		if (super.setReadOnly()) {
			descriptionInfo.setReadOnly();
			options.setReadOnly();
			questionRenderStyle.setReadOnly();
			titleInfo.setReadOnly();
			validators.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return "QuestionTO{" + "descriptionInfo=" + descriptionInfo + ", " + "maxPossibleAnswers=" + maxPossibleAnswers + ", " + "minPossibleAnswers=" + minPossibleAnswers + ", " + "options=" + options + ", " + "questionRenderStyle=" + questionRenderStyle + ", " + "titleInfo=" + titleInfo + ", " + "validators=" + validators + ", " + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		// The order here is the contract with readSelf. Reordering or inserting a field on one
		// side only misaligns every later read.
		out.writeCustomSerializable(descriptionInfo);
		out.writeCompactInt(maxPossibleAnswers);
		out.writeCompactInt(minPossibleAnswers);
		out.writeCustomSerializable(options);
		out.writeCustomSerializable(questionRenderStyle);
		out.writeCustomSerializable(titleInfo);
		out.writeCustomSerializable(validators);
	}
}
