/*
 * Maps each risk-reward quiz answer to the string resource id of its label and exposes the answers
 * in a fixed display order; both are built once in the static initializer and wrapped
 * unmodifiable.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuizAnswerEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AcceptableRiskRewardProfiles {
    public static final Map<MarketsQuizAnswerEnum, Integer> ANSWERS;
    public static final List<MarketsQuizAnswerEnum> ANSWERS_LIST;

    static {
        final Map<MarketsQuizAnswerEnum, Integer> answers = new LinkedHashMap<>();
        answers.put(MarketsQuizAnswerEnum.ANSWER1, StringResourceIds.acceptable_risk_reward_profile_between_0_to_50);
        answers.put(MarketsQuizAnswerEnum.ANSWER2, StringResourceIds.acceptable_risk_reward_profile_between_50_to_100);
        answers.put(MarketsQuizAnswerEnum.ANSWER3, StringResourceIds.acceptable_risk_reward_profile_100);
        ANSWERS = Collections.unmodifiableMap(answers);
        // LinkedHashMap keeps insertion order, so this list is always ANSWER1, ANSWER2, ANSWER3.
        ANSWERS_LIST = Collections.unmodifiableList(new ArrayList<>(answers.keySet()));
    }
}
