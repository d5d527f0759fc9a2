/*
 * Atomic request performer that remembers one quiz stage, resolves the QuizQuestionsLO for an
 * internal id through the registry, and asks it for a new questions request carrying that stage.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsRequest;
import com.fenvetro.dxmobile.markets.model.lo.QuizQuestionsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the appropriateness quiz questions of the given stage.
 */
public class QuizQuestionsAction extends AbstractAtomicRequestPerformer {

    private final int quizStage;

    public QuizQuestionsAction(AtomicRequestContext context, LiveObjectListener listener, int quizStage) {
        super(context, listener);
        this.quizStage = quizStage;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        QuizQuestionsRequest request = ((QuizQuestionsLO) lObject).newQuizRequest();
        // The stage is passed through without range checks. The cast above expects the
        // QuizQuestionsLO from constructLiveObject and throws ClassCastException otherwise.
        request.setQuizStage(quizStage);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return QuizQuestionsLO.getInstance(registry, internalId);
    }
}
