/*
 * Maps the three MarketsQuestionAppleEnum answers to the string resource ids of their labels. They
 * are exposed as a read-only map and a read-only list, in a fixed order set when the class loads.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuizApple {

    public static final Map<MarketsQuestionAppleEnum, Integer> QUIZ_APPLE;
    public static final List<MarketsQuestionAppleEnum> QUIZ_APPLE_LIST;

    static {
        // The insertion order SAME_DIRECTION, OPPOSITE_DIRECTION, NOT_AFFECTED is copied into the
        // list, and nothing changes the map after it is wrapped.
        LinkedHashMap<MarketsQuestionAppleEnum, Integer> map = new LinkedHashMap<MarketsQuestionAppleEnum, Integer>();
        map.put(MarketsQuestionAppleEnum.SAME_DIRECTION, StringResourceIds.quiz_apple_question_field_same_dir);
        map.put(MarketsQuestionAppleEnum.OPPOSITE_DIRECTION, StringResourceIds.quiz_apple_question_field_opposite_dir);
        map.put(MarketsQuestionAppleEnum.NOT_AFFECTED, StringResourceIds.quiz_apple_question_field_not_affected);
        QUIZ_APPLE = Collections.unmodifiableMap(map);
        QUIZ_APPLE_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionAppleEnum>(map.keySet()));
    }

}
