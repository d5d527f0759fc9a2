/*
 * Pairs the three MarketsQuestionLeverageBehaviorEnum answers with their label string resource
 * ids. They are exposed as a read-only map for lookup and a read-only list for display order, both
 * fixed when the class loads.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuizLeverageBehavior {

    public static final Map<MarketsQuestionLeverageBehaviorEnum, Integer> QUIZ_LEVERAGE_BEHAVIOR;
    public static final List<MarketsQuestionLeverageBehaviorEnum> QUIZ_LEVERAGE_BEHAVIOR_LIST;

    static {
        // NONE is put last, so the list ends with it; the order is LEVERAGE_INCREASE_OR_LOSSES,
        // LEVERAGE_RISK_FREE, NONE.
        LinkedHashMap<MarketsQuestionLeverageBehaviorEnum, Integer> map = new LinkedHashMap<MarketsQuestionLeverageBehaviorEnum, Integer>();
        map.put(MarketsQuestionLeverageBehaviorEnum.LEVERAGE_INCREASE_OR_LOSSES, StringResourceIds.quiz_leverage_question_2_field_risky);
        map.put(MarketsQuestionLeverageBehaviorEnum.LEVERAGE_RISK_FREE, StringResourceIds.quiz_leverage_question_2_field_risk_free);
        map.put(MarketsQuestionLeverageBehaviorEnum.NONE, StringResourceIds.quiz_leverage_question_2_field_none);
        QUIZ_LEVERAGE_BEHAVIOR = Collections.unmodifiableMap(map);
        QUIZ_LEVERAGE_BEHAVIOR_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionLeverageBehaviorEnum>(map.keySet()));
    }

}
