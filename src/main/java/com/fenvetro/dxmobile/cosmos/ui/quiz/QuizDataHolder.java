/*
 * Holds the state of one quiz session: the question list, the current step, one stored answer per
 * question, the quiz status and a compliance flag. View holders read from it and call its
 * mutators. setQuizStep and setQuizStepSelectedPosition notify listeners through dataChanged under
 * distinct names, so listeners can tell a page move from an answer change. Steps run from 0 to the
 * question count, with the extra last step being the result page.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestion;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.api.wrap.IntTO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.StringResourceIds;

public class QuizDataHolder extends DataHolder {

	public static final String QUIZ_PAGE_NUMBER_PROPERTY = "quiz_page_number_property";
	public static final String QUIZ_PAGE_UPDATED = "quiz_page_updated";
	/**
	 * Bundle key for the step; save and restore here handle only the step, not the answers.
	 */
	private static final String QUIZ_TO_STEP = ".step";

	protected int quizStep;
	private QuizStatusEnum quizStatus;
	private boolean isCompliant;
	private ListTO answersList;
	/**
	 * Starts empty so that the view count is 1 before setQuiz runs.
	 */
	private ListTO quizTO = ListTO.EMPTY;

	public QuizDataHolder(DXMarketApplication app) {
		super(app);
		// The initial status is taken from the user info in the registry.
		quizStatus = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getQuizStatus();
	}

	public ListTO getAnswers(final int position) {
		return ((QuizQuestion) quizTO.get(position)).getAnswers();
	}

	public ListTO getAnswersList() {
		return answersList;
	}

	public String getQuestionText(final int position) {
		return ((QuizQuestion) quizTO.get(position)).getText();
	}

	public QuizStatusEnum getQuizStatus() {
		return quizStatus;
	}

	public int getQuizStep() {
		return quizStep;
	}

	public int getStepAnswerValue() {
		// Any step past the last question, such as the result page, reads as 0, meaning no answer.
		return (quizStep < answersList.size()) ? ((IntTO) answersList.get(quizStep)).getValue() : 0;
	}

	public String getStepTitle() {
		// On the result page the title is chosen by status, and any other status gives an empty
		// string.
		if(quizStep == getViewsCount() - 1) {

			return getQuizStatus().equals(QuizStatusEnum.INCOMPLETE) ?
					getApp().getApplicationContext().getString(StringResourceIds.quiz_failed_title) :
					getQuizStatus().equals(QuizStatusEnum.FAILED) ?
							getApp().getApplicationContext().getString(StringResourceIds.quiz_incomplete_title) :
							getQuizStatus().equals(QuizStatusEnum.COMPLETE) ?
									getApp().getApplicationContext().getString(StringResourceIds.quiz_passed_title) : "";
		}

		return ((QuizQuestion) quizTO.get(quizStep)).getTitle();
	}

	public int getViewsCount() {
		// One page per question plus a trailing result page.
		return quizTO.size() + 1;
	}

	public void goToNextQuizStep() {
		/* calling setQuizStep for firing notification on data change */
		setQuizStep(quizStep + 1);
	}

	public boolean goToPreviousQuizStep() {
		/* calling setQuizStep for firing notification on data change */
		if (quizStep == 0) {
			return false;
		}

		setQuizStep(quizStep - 1);
		return true;
	}

	public boolean isCompliant() {
		return isCompliant;
	}

	@Override
	public void restore(final Bundle data) {
		super.restore(data);
		quizStep = data.getInt(QUIZ_TO_STEP);
	}

	@Override
	public Bundle save() {
		Bundle bundle = super.save();
		bundle.putInt(QUIZ_TO_STEP, quizStep);

		return bundle;
	}

	public void setIsCompliant(boolean isCompliant) {
		this.isCompliant = isCompliant;
	}

	public void setQuiz(final ListTO quiz) {
		// Resets to the first question without firing a change event.
		quizStep = 0;
		quizTO = quiz;
		// Every question starts with an answer of 0. Sharing one IntTO across all slots works
		// because setQuizStepSelectedPosition replaces entries rather than changing them.
		answersList = new ListTO(quiz.size());
		IntTO intTO = new IntTO();
		intTO.setValue(0);

		for (int i = 0; i < quiz.size(); i++) {
			answersList.add(intTO);
		}
	}

	public void setQuizStatus(QuizStatusEnum quizStatus) {
		this.quizStatus = quizStatus;
	}

	protected void setQuizStep(int quizStep) {
		this.quizStep = quizStep;

		dataChanged(QUIZ_PAGE_NUMBER_PROPERTY);
	}

	public void setQuizStepSelectedPosition(final int position) {
		IntTO intTO = new IntTO();
		intTO.setValue(position);
		// Writes into the current step's slot, so it must be called while that question is shown.
		// The value is 1-based, with 0 meaning none.
		answersList.set(quizStep, intTO);

		dataChanged(QUIZ_PAGE_UPDATED);
	}
}
