/*
 * Provides two ordered answer sets for the average-leverage question. One maps enum values to
 * integer label resource ids, and the other maps a partly different set of enum values to string
 * keys. Each map comes with a read-only list of its keys in insertion order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsLeverageAverageLevelEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeverageAverageLevels {

    public static final Map<MarketsLeverageAverageLevelEnum, Integer> LEVERAGE_AVERAGE_LEVELS;

    public static final List<MarketsLeverageAverageLevelEnum> LEVERAGE_AVERAGE_LEVELS_LIST;

    /**
     * Values here are string keys rather than integer resource ids, so labels for this set are
     * resolved differently from the integer set.
     */
    public static final Map<MarketsLeverageAverageLevelEnum, String> LEVERAGE_AVERAGE_LEVELS_CLICKTRADES;

    public static final List<MarketsLeverageAverageLevelEnum> LEVERAGE_AVERAGE_LEVELS_CLICKTRADES_LIST;

    static {
        LinkedHashMap<MarketsLeverageAverageLevelEnum, Integer> averageLevels = new LinkedHashMap<MarketsLeverageAverageLevelEnum, Integer>();
        // NONE is first here and last in the string-keyed set (index 0 versus 4), so a list
        // position from one set does not select the same answer in the other.
        averageLevels.put(MarketsLeverageAverageLevelEnum.NONE, StringResourceIds.leverage_average_level_newer_used);
        averageLevels.put(MarketsLeverageAverageLevelEnum.UP_TO_10, StringResourceIds.leverage_average_level_up_to_1_10);
        averageLevels.put(MarketsLeverageAverageLevelEnum.BETWEEN_10_TO_25, StringResourceIds.leverage_average_level_between_10_to_25);
        averageLevels.put(MarketsLeverageAverageLevelEnum.BETWEEN_25_TO_50, StringResourceIds.leverage_average_level_between_25_to_50);
        averageLevels.put(MarketsLeverageAverageLevelEnum.BETWEEN_50_TO_100, StringResourceIds.leverage_average_level_between_50_to_100);
        averageLevels.put(MarketsLeverageAverageLevelEnum.MORE_THAN_100, StringResourceIds.leverage_average_level_between_more_than_100);
        // The LinkedHashMap stays local, so the unmodifiable view is the only access and the table
        // is fixed after class initialisation.
        LEVERAGE_AVERAGE_LEVELS = Collections.unmodifiableMap(averageLevels);

        ArrayList<MarketsLeverageAverageLevelEnum> averageLevelsList = new ArrayList<MarketsLeverageAverageLevelEnum>(averageLevels.keySet());
        LEVERAGE_AVERAGE_LEVELS_LIST = Collections.unmodifiableList(averageLevelsList);

        // Only NONE is shared with the integer set; a get with UP_TO_10 here, or with L_1_TO_300
        // on LEVERAGE_AVERAGE_LEVELS, returns null.
        LinkedHashMap<MarketsLeverageAverageLevelEnum, String> averageLevelsClickTrades = new LinkedHashMap<MarketsLeverageAverageLevelEnum, String>();
        averageLevelsClickTrades.put(MarketsLeverageAverageLevelEnum.L_1_TO_300, "average_leverage_avel_300");
        averageLevelsClickTrades.put(MarketsLeverageAverageLevelEnum.L_1_TO_200, "average_leverage_avel_200");
        averageLevelsClickTrades.put(MarketsLeverageAverageLevelEnum.L_1_TO_100, "average_leverage_avel_100");
        averageLevelsClickTrades.put(MarketsLeverageAverageLevelEnum.L_1_TO_50, "average_leverage_avel_50");
        averageLevelsClickTrades.put(MarketsLeverageAverageLevelEnum.NONE, "average_leverage_avel_none");
        LEVERAGE_AVERAGE_LEVELS_CLICKTRADES = Collections.unmodifiableMap(averageLevelsClickTrades);
        ArrayList<MarketsLeverageAverageLevelEnum> averageLevelsClickTradesList = new ArrayList<MarketsLeverageAverageLevelEnum>(averageLevelsClickTrades.keySet());
        LEVERAGE_AVERAGE_LEVELS_CLICKTRADES_LIST = Collections.unmodifiableList(averageLevelsClickTradesList);
    }
}
