/*
 * Keeps a quiz-questions live object per registry name, with "quizQuestions" as the default name.
 * A registry miss creates an object seeded with an empty QuizQuestionsResponse and registers it.
 * newQuizRequest casts the inherited change request to QuizQuestionsRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsRequest;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuizQuestionsLO extends AbstractLO {

    /**
     * Lets a subclass supply any starting response. getInstance uses only the private constructor.
     */
    protected QuizQuestionsLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static QuizQuestionsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "quizQuestions");
    }

    public static QuizQuestionsLO getInstance(LiveObjectRegistry registry, String name) {
        QuizQuestionsLO instance = (QuizQuestionsLO) (registry.getLiveObject(name));
        if (instance == null) {
            instance = new QuizQuestionsLO(name);
            registry.register(instance);
        }
        return instance;
    }

    public QuizQuestionsRequest newQuizRequest() {
        return (QuizQuestionsRequest) newChangeRequest();
    }

    private QuizQuestionsLO(String name) {
        super(name, new QuizQuestionsResponse());
    }
}
