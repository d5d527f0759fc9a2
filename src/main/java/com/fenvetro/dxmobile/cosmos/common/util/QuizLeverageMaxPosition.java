/*
 * Defines two ordered option sets for a maximum-position quiz question, each mapping an answer
 * value to its label resource id and each paired with an unmodifiable key list in insertion order.
 * The two getters pick a set by the same boolean flag, so callers should take the list and the map
 * with one flag value. The sets share only USD_500K, and looking up a key from the other set
 * returns null.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuizLeverageMaxPosition {
    // get list of maximum position for reflect these Map/List in UI
    public static final Map<MarketsQuestionLeverageMaxPositionEnum, Integer> QUIZ_LEVERAGE_MAX_POSITION;
    public static final List<MarketsQuestionLeverageMaxPositionEnum> QUIZ_LEVERAGE_MAX_POSITION_LIST;

    static {
        Map<MarketsQuestionLeverageMaxPositionEnum, Integer> map = new LinkedHashMap<>();

        map.put(MarketsQuestionLeverageMaxPositionEnum.USD_50K, StringResourceIds.quiz_leverage_question_1_field_50K);
        map.put(MarketsQuestionLeverageMaxPositionEnum.USD_5K, StringResourceIds.quiz_leverage_question_1_field_5K);
        // The order here is 50K, 5K, 500K, and that insertion order is the order the list, and so
        // the UI, presents.
        map.put(MarketsQuestionLeverageMaxPositionEnum.USD_500K, StringResourceIds.quiz_leverage_question_1_field_500K);

        QUIZ_LEVERAGE_MAX_POSITION = Collections.unmodifiableMap(map);
        QUIZ_LEVERAGE_MAX_POSITION_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionLeverageMaxPositionEnum>(QUIZ_LEVERAGE_MAX_POSITION.keySet()));
    }

    /**
     * Second set, returned when isNewLeverageData is true; it holds USD_3K, USD_30K and USD_500K.
     */
    public static final Map<MarketsQuestionLeverageMaxPositionEnum, Integer> QUIZ_LEVERAGE_MAX_POSITION_3;
    public static final List<MarketsQuestionLeverageMaxPositionEnum> QUIZ_LEVERAGE_MAX_POSITION_LIST_3;

    static {
        Map<MarketsQuestionLeverageMaxPositionEnum, Integer> map = new LinkedHashMap<>();

        map.put(MarketsQuestionLeverageMaxPositionEnum.USD_3K, StringResourceIds.quiz_leverage_question_1_field_3K);
        map.put(MarketsQuestionLeverageMaxPositionEnum.USD_30K, StringResourceIds.quiz_leverage_question_1_field_30K);
        map.put(MarketsQuestionLeverageMaxPositionEnum.USD_500K, StringResourceIds.quiz_leverage_question_1_field_500K);

        QUIZ_LEVERAGE_MAX_POSITION_3 = Collections.unmodifiableMap(map);
        QUIZ_LEVERAGE_MAX_POSITION_LIST_3 = Collections.unmodifiableList(new ArrayList<MarketsQuestionLeverageMaxPositionEnum>(QUIZ_LEVERAGE_MAX_POSITION_3.keySet()));
    }


    /**
     * For example, true yields [USD_3K, USD_30K, USD_500K] and false yields [USD_50K, USD_5K,
     * USD_500K]; both lists are unmodifiable, so add or set on them throws
     * UnsupportedOperationException.
     */
    public static List<MarketsQuestionLeverageMaxPositionEnum> getQuizLeverageMaxPositionList(boolean isNewLeverageData) {
        return isNewLeverageData ? QUIZ_LEVERAGE_MAX_POSITION_LIST_3 : QUIZ_LEVERAGE_MAX_POSITION_LIST;
    }

    public static Map<MarketsQuestionLeverageMaxPositionEnum, Integer> getQuizLeverageMaxPositionMap(boolean isNewLeverageData) {
        return isNewLeverageData ? QUIZ_LEVERAGE_MAX_POSITION_3 : QUIZ_LEVERAGE_MAX_POSITION;
    }
}
