package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers to the Finq quiz question on what happens when trading with leverage.
 * Each answer maps to the localization key of its label; the list holds the answers in the
 * order they are offered.
 */
public class WhenTradingLeverageAnswers {

    public static final Map<TradeQuiz4AnswerEnum, String> WHEN_TRADING_LEVERAGE_ANSWER;
    public static final List<TradeQuiz4AnswerEnum> WHEN_TRADING_LEVERAGE_ANSWERS_LIST;

    static {
        Map<TradeQuiz4AnswerEnum, String> map = new LinkedHashMap<TradeQuiz4AnswerEnum, String>();
        map.put(TradeQuiz4AnswerEnum.Q4_ANSWER1, "sign_up_quiz_when_trading_leverage_answer_1");
        map.put(TradeQuiz4AnswerEnum.Q4_ANSWER2, "sign_up_quiz_when_trading_leverage_answer_2");
        map.put(TradeQuiz4AnswerEnum.Q4_ANSWER3, "sign_up_quiz_when_trading_leverage_answer_3");
        WHEN_TRADING_LEVERAGE_ANSWER = Collections.unmodifiableMap(map);
        WHEN_TRADING_LEVERAGE_ANSWERS_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz4AnswerEnum>(map.keySet()));
    }
}
