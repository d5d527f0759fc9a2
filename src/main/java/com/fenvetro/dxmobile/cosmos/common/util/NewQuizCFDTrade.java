/*
 * Builds a fixed, ordered table from the three TradeQuiz5AnswerEnum answers to the string resource
 * ids that label them. It also builds a list of those answers in the same order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewQuizCFDTrade {

    public static final Map<TradeQuiz5AnswerEnum, Integer> QUIZ_CFD_TRADE;
    public static final List<TradeQuiz5AnswerEnum> QUIZ_CFD_TRADE_LIST;

    static {
        // A LinkedHashMap keeps insertion order, so QUIZ_CFD_TRADE iterates ANSWER1, ANSWER2,
        // ANSWER3 and QUIZ_CFD_TRADE_LIST copies that order; nothing changes the map after it is
        // wrapped.
        LinkedHashMap<TradeQuiz5AnswerEnum, Integer> map = new LinkedHashMap<TradeQuiz5AnswerEnum, Integer>();
        map.put(TradeQuiz5AnswerEnum.Q5_ANSWER1, StringResourceIds.quiz_cfd_trade_question_field_no_ownership);
        map.put(TradeQuiz5AnswerEnum.Q5_ANSWER2, StringResourceIds.quiz_cfd_trade_question_field_complex_prod);
        map.put(TradeQuiz5AnswerEnum.Q5_ANSWER3, StringResourceIds.quiz_cfd_trade_question_field_all);
        QUIZ_CFD_TRADE = Collections.unmodifiableMap(map);
        QUIZ_CFD_TRADE_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz5AnswerEnum>(map.keySet()));
    }

}
