package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;

/**
 * Receives the answer given to the question with the given key.
 */
public interface QuestionnaireListener {
    void setAnswer(String key, AnswerTO answer);
}
