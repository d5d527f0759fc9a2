/*
 * Holds a read-only table from each option for how often leveraged products are traded to its
 * label's string resource id, plus a list of its keys. The LinkedHashMap keeps insertion order, so
 * the list runs from DAILY through WEEKLY, MONTHLY and SEVERAL_TIMES_A_YEAR to NEVER, and both
 * fields are set once in the static block.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsFrequencyTradingLeveragedProductsEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for work with  FrequencyOfTradingLeveragedProducts  items  <br>
 */

public class FrequencyOfTradingLeveragedProducts {
    public static final Map<MarketsFrequencyTradingLeveragedProductsEnum, Integer> FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_MAP;
    public static final List<MarketsFrequencyTradingLeveragedProductsEnum> FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_LIST;

    static {
        Map<MarketsFrequencyTradingLeveragedProductsEnum, Integer> frequencyOfTradingLeveragedProductsTmpMap = new LinkedHashMap<>();

        frequencyOfTradingLeveragedProductsTmpMap.put(MarketsFrequencyTradingLeveragedProductsEnum.DAILY, StringResourceIds.sign_up_leverage_volume_experience_lve_daily);
        frequencyOfTradingLeveragedProductsTmpMap.put(MarketsFrequencyTradingLeveragedProductsEnum.WEEKLY, StringResourceIds.sign_up_leverage_volume_experience_lve_weekly);
        frequencyOfTradingLeveragedProductsTmpMap.put(MarketsFrequencyTradingLeveragedProductsEnum.MONTHLY, StringResourceIds.sign_up_leverage_volume_experience_lve_monthly);
        frequencyOfTradingLeveragedProductsTmpMap.put(MarketsFrequencyTradingLeveragedProductsEnum.SEVERAL_TIMES_A_YEAR, StringResourceIds.sign_up_leverage_volume_experience_lve_several_year);
        frequencyOfTradingLeveragedProductsTmpMap.put(MarketsFrequencyTradingLeveragedProductsEnum.NEVER, StringResourceIds.sign_up_leverage_volume_experience_lve_never);

        FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_MAP = Collections.unmodifiableMap(frequencyOfTradingLeveragedProductsTmpMap);
        // The list is copied from the unmodifiable view's key set; that view reads the same
        // temporary map, so the result matches copying from the temporary map as the other tables
        // do.
        FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_LIST = Collections.unmodifiableList(new ArrayList<>(FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_MAP.keySet()));
    }
}
