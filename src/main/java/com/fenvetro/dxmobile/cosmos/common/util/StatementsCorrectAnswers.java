package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers to the Finq quiz question on which statements are correct.
 * Each answer maps to the localization key of its label; the list holds the answers in the
 * order they are offered.
 */
public class StatementsCorrectAnswers {

    public static final Map<TradeQuiz5AnswerEnum, String> STATEMENTS_CORRECT_ANSWER;
    public static final List<TradeQuiz5AnswerEnum> STATEMENTS_CORRECT_ANSWERS_LIST;

    static {
        Map<TradeQuiz5AnswerEnum, String> map = new LinkedHashMap<TradeQuiz5AnswerEnum, String>();
        map.put(TradeQuiz5AnswerEnum.Q5_ANSWER1, "sign_up_quiz_statements_correct_answer_1");
        map.put(TradeQuiz5AnswerEnum.Q5_ANSWER2, "sign_up_quiz_statements_correct_answer_2");
        map.put(TradeQuiz5AnswerEnum.Q5_ANSWER3, "sign_up_quiz_statements_correct_answer_3");
        STATEMENTS_CORRECT_ANSWER = Collections.unmodifiableMap(map);
        STATEMENTS_CORRECT_ANSWERS_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz5AnswerEnum>(map.keySet()));
    }
}
