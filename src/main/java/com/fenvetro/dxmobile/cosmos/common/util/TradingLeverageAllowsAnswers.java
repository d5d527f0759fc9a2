package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers to the Finq quiz question on what trading with leverage allows.
 * Each answer maps to the localization key of its label; the list holds the answers in the
 * order they are offered.
 */
public class TradingLeverageAllowsAnswers {

    public static final Map<TradeQuiz3AnswerEnum, String> TRADING_LEVERAGE_ALLOWS_ANSWER;
    public static final List<TradeQuiz3AnswerEnum> TRADING_LEVERAGE_ALLOWS_ANSWERS_LIST;

    static {
        Map<TradeQuiz3AnswerEnum, String> map = new LinkedHashMap<TradeQuiz3AnswerEnum, String>();
        map.put(TradeQuiz3AnswerEnum.Q3_ANSWER1, "sign_up_quiz_trading_leverage_allows_answer_1");
        map.put(TradeQuiz3AnswerEnum.Q3_ANSWER2, "sign_up_quiz_trading_leverage_allows_answer_2");
        map.put(TradeQuiz3AnswerEnum.Q3_ANSWER3, "sign_up_quiz_trading_leverage_allows_answer_3");
        TRADING_LEVERAGE_ALLOWS_ANSWER = Collections.unmodifiableMap(map);
        TRADING_LEVERAGE_ALLOWS_ANSWERS_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz3AnswerEnum>(map.keySet()));
    }
}
