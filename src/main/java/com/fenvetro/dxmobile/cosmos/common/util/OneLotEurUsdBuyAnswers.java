package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers to the Finq quiz question on buying one lot of EUR/USD.
 * Each answer maps to the localization key of its label; the list holds the answers in the
 * order they are offered.
 */
public class OneLotEurUsdBuyAnswers {

    public static final Map<TradeQuiz2AnswerEnum, String> ONE_LOT_EUR_USD_BUY_ANSWER;
    public static final List<TradeQuiz2AnswerEnum> ONE_LOT_EUR_USD_BUY_ANSWER_LIST;

    static {
        Map<TradeQuiz2AnswerEnum, String> map = new LinkedHashMap<TradeQuiz2AnswerEnum, String>();
        map.put(TradeQuiz2AnswerEnum.Q2_ANSWER1, "sign_up_quiz_eur_usd_buy_answer_1");
        map.put(TradeQuiz2AnswerEnum.Q2_ANSWER2, "sign_up_quiz_eur_usd_buy_answer_2");
        map.put(TradeQuiz2AnswerEnum.Q2_ANSWER3, "sign_up_quiz_eur_usd_buy_answer_3");
        ONE_LOT_EUR_USD_BUY_ANSWER = Collections.unmodifiableMap(map);
        ONE_LOT_EUR_USD_BUY_ANSWER_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz2AnswerEnum>(map.keySet()));
    }
}
