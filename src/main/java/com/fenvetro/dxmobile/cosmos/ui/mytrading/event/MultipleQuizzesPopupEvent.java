/*
 * Tells a CosmosUIEventProcessor which of two quiz popup types to show, along with an optional
 * score level and a multiple-quiz eligibility flag. Other processor types decline the event.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;

public class MultipleQuizzesPopupEvent extends AbstractUIEvent {

    public enum MultiQuizPopupType {
        COMPLETE_REGISTRATION,
        QUIZ_COMPLETED
    }

    public static String MULTIPLE_QUIZZES_ELIGIBLE = "multiple_quizzes_eligible";
    public static String SCORE_LEVEL = "score_level";

    /**
     * These defaults hold for the two-argument constructor, which leaves the score level at NONE
     * and eligibility at false.
     */
    private MarketsScoreLevelEnum scoreLevel = MarketsScoreLevelEnum.NONE;
    private MultiQuizPopupType popupType;
    private boolean multipleQuizzesEligible = false;

    public MultipleQuizzesPopupEvent(Object sender, MultiQuizPopupType popupType) {
        super(sender);
        this.popupType = popupType;
    }

    public MultiQuizPopupType getPopupType() {
        return popupType;
    }

    public MarketsScoreLevelEnum getScoreLevel() {
        return scoreLevel;
    }

    public boolean isMultipleQuizzesEligible() {
        return multipleQuizzesEligible;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }

    /**
     * Overwrites both defaults; a null scoreLevel passed here replaces NONE, so getScoreLevel can
     * then return null.
     */
    public MultipleQuizzesPopupEvent(Object sender, MultiQuizPopupType popupType, MarketsScoreLevelEnum scoreLevel,
                                     boolean isMultipleQuizzesEligible) {
        super(sender);
        this.popupType = popupType;
        this.scoreLevel = scoreLevel;
        this.multipleQuizzesEligible = isMultipleQuizzesEligible;
    }
}
