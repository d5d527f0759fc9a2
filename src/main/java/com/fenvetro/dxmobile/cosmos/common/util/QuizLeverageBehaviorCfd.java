/*
 * Holds a fixed, ordered mapping from the three answer values of a leverage quiz question to the
 * string resource ids of their labels, plus an unmodifiable list of the same keys in the same
 * order for building UI choices.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuizLeverageBehaviorCfd {
    // get list of questions and answers for reflect these Map/List in UI
    public static final Map<TradeQuiz4AnswerEnum, Integer> QUIZ_LEVERAGE_BEHAVIOR;
    public static final List<TradeQuiz4AnswerEnum> QUIZ_LEVERAGE_BEHAVIOR_LIST;

    static {
        // A LinkedHashMap keeps insertion order, so the three puts below set the order of
        // QUIZ_LEVERAGE_BEHAVIOR_LIST and of any choices built from it.
        Map<TradeQuiz4AnswerEnum, Integer> map = new LinkedHashMap<>();

        map.put(TradeQuiz4AnswerEnum.Q4_ANSWER1, StringResourceIds.quiz_leverage_question_2_field_risky);
        map.put(TradeQuiz4AnswerEnum.Q4_ANSWER2, StringResourceIds.quiz_leverage_question_2_field_risk_free);
        map.put(TradeQuiz4AnswerEnum.Q4_ANSWER3, StringResourceIds.quiz_leverage_question_2_field_none);

        QUIZ_LEVERAGE_BEHAVIOR = Collections.unmodifiableMap(map);
        QUIZ_LEVERAGE_BEHAVIOR_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz4AnswerEnum>(QUIZ_LEVERAGE_BEHAVIOR.keySet()));
    }
}
