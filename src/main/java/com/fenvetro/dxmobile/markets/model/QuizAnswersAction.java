/*
 * Atomic request performer that holds a quiz stage and an answers list. It resolves the
 * QuizAnswersLO for an internal id and fills a new answers request from it with both values.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersRequest;
import com.fenvetro.dxmobile.markets.model.lo.QuizAnswersLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Sends the answers of the appropriateness quiz of the given stage; the response carries the
 * resulting quiz status.
 */
public class QuizAnswersAction extends AbstractAtomicRequestPerformer {

    private final int quizStage;

    /**
     * Stored by reference and handed to setAnswersList as the same object; the action makes no
     * copy and does not check it for null.
     */
    private final ListTO answersList;

    public QuizAnswersAction(AtomicRequestContext context, LiveObjectListener listener, int quizStage, ListTO answersList) {
        super(context, listener);
        this.quizStage = quizStage;
        this.answersList = answersList;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        QuizAnswersRequest request = ((QuizAnswersLO) lObject).newQuizAnswersRequest();
        // Stage and answers are set on a request created fresh for each call.
        request.setQuizStage(quizStage);
        request.setAnswersList(answersList);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return QuizAnswersLO.getInstance(registry, internalId);
    }
}
