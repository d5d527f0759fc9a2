/*
 * Pairs each of the three TradeQuiz3AnswerEnum answers with the string resource id for its label.
 * The pairing is exposed as a read-only map and a read-only list, both fixed when the class loads.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OneLotEurUsdBuyCfdAnswers {

    public static final Map<TradeQuiz3AnswerEnum, Integer> ONE_LOT_EUR_USD_BUY_ANSWER;
    public static final List<TradeQuiz3AnswerEnum> ONE_LOT_EUR_USD_BUY_ANSWER_LIST;

    static {
        // Insertion order here is the display order: the list snapshots the keys as Q3_ANSWER1,
        // Q3_ANSWER2, Q3_ANSWER3, and label lookups go through the map.
        LinkedHashMap<TradeQuiz3AnswerEnum, Integer> map = new LinkedHashMap<TradeQuiz3AnswerEnum, Integer>();
        map.put(TradeQuiz3AnswerEnum.Q3_ANSWER1, StringResourceIds.quiz_eur_usd_buy_question_field_long);
        map.put(TradeQuiz3AnswerEnum.Q3_ANSWER2, StringResourceIds.quiz_eur_usd_buy_question_field_short);
        map.put(TradeQuiz3AnswerEnum.Q3_ANSWER3, StringResourceIds.quiz_eur_usd_buy_question_field_flat);
        ONE_LOT_EUR_USD_BUY_ANSWER = Collections.unmodifiableMap(map);
        ONE_LOT_EUR_USD_BUY_ANSWER_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz3AnswerEnum>(map.keySet()));
    }
}
