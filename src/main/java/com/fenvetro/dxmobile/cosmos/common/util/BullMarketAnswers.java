package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers to the Finq quiz question on bull markets.
 * Each answer maps to the localization key of its label; the list holds the answers in the
 * order they are offered.
 */
public class BullMarketAnswers {

    public static final Map<TradeQuiz1AnswerEnum, String> BULL_MARKET_ANSWER;
    public static final List<TradeQuiz1AnswerEnum> BULL_MARKET_ANSWERS_LIST;

    static {
        Map<TradeQuiz1AnswerEnum, String> map = new LinkedHashMap<TradeQuiz1AnswerEnum, String>();
        map.put(TradeQuiz1AnswerEnum.Q1_ANSWER1, "sign_up_quiz_bull_market_answer_1");
        map.put(TradeQuiz1AnswerEnum.Q1_ANSWER2, "sign_up_quiz_bull_market_answer_2");
        map.put(TradeQuiz1AnswerEnum.Q1_ANSWER3, "sign_up_quiz_bull_market_answer_3");
        BULL_MARKET_ANSWER = Collections.unmodifiableMap(map);
        BULL_MARKET_ANSWERS_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz1AnswerEnum>(map.keySet()));
    }
}
