/*
 * Maps each investment-objectives quiz answer to the string resource id of its label. It also
 * exposes the answers as a read-only list built from the same map's keys, so a list position and a
 * map lookup always agree.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuizAnswerEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvestmentObjectivesProfiles {

    public static final Map<MarketsQuizAnswerEnum, Integer> ANSWERS;

    public static final List<MarketsQuizAnswerEnum> ANSWERS_LIST;

    static {
        // LinkedHashMap keeps insertion order, so ANSWER1 to ANSWER4 reach the list in the order
        // written here.
        LinkedHashMap<MarketsQuizAnswerEnum, Integer> answers = new LinkedHashMap<MarketsQuizAnswerEnum, Integer>();
        answers.put(MarketsQuizAnswerEnum.ANSWER1, StringResourceIds.investment_objectives_short_term);
        answers.put(MarketsQuizAnswerEnum.ANSWER2, StringResourceIds.investment_objectives_medium_term);
        answers.put(MarketsQuizAnswerEnum.ANSWER3, StringResourceIds.investment_objectives_long_term);
        answers.put(MarketsQuizAnswerEnum.ANSWER4, StringResourceIds.investment_objectives_buy_hold);
        ANSWERS = Collections.unmodifiableMap(answers);

        ArrayList<MarketsQuizAnswerEnum> answersList = new ArrayList<MarketsQuizAnswerEnum>(answers.keySet());
        ANSWERS_LIST = Collections.unmodifiableList(answersList);
    }
}
