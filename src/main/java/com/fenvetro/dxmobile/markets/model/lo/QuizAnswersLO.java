/*
 * Keeps a quiz-answers live object per registry name, with "quizAnswers" as the default name. When
 * the name is missing, getInstance creates an object seeded with an empty QuizAnswersResponse and
 * registers it. newQuizAnswersRequest returns the inherited change request as a
 * QuizAnswersRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersRequest;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuizAnswersLO extends AbstractLO {

    protected QuizAnswersLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static QuizAnswersLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "quizAnswers");
    }

    /**
     * Repeated calls with the same name return the first registered object. Another type under
     * that name fails the cast.
     */
    public static QuizAnswersLO getInstance(LiveObjectRegistry registry, String name) {
        QuizAnswersLO instance = (QuizAnswersLO) (registry.getLiveObject(name));
        if (instance == null) {
            instance = new QuizAnswersLO(name);
            registry.register(instance);
        }
        return instance;
    }

    public QuizAnswersRequest newQuizAnswersRequest() {
        return (QuizAnswersRequest) newChangeRequest();
    }

    private QuizAnswersLO(String name) {
        super(name, new QuizAnswersResponse());
    }
}
