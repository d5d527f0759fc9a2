/*
 * Provides a fixed mapping from five source-of-funds values to the string resource ids of their
 * labels, kept in insertion order, and an unmodifiable list of the same values for building a
 * choice list.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SourceOfFunds {

    // get list of sources for reflect these Map/List in UI
    public static final Map<MarketsSourceOfFundsEnum, Integer> SOURCE_OF_FUNDS;
    public static final List<MarketsSourceOfFundsEnum> SOURCE_OF_FUNDS_LIST;

    static {
        // Insertion order sets the display order, with EMPLOYMENT first and OTHER last.
        Map<MarketsSourceOfFundsEnum, Integer> map = new LinkedHashMap<>();

        map.put(MarketsSourceOfFundsEnum.EMPLOYMENT, StringResourceIds.income_source_employment);
        map.put(MarketsSourceOfFundsEnum.SAVINGS_AND_INVESTMENTS, StringResourceIds.income_source_savings_and_investments);
        map.put(MarketsSourceOfFundsEnum.INHERITANCE, StringResourceIds.income_source_inheritance);
        map.put(MarketsSourceOfFundsEnum.GIFT, StringResourceIds.income_source_gift);
        map.put(MarketsSourceOfFundsEnum.OTHER, StringResourceIds.income_source_other);


        SOURCE_OF_FUNDS = Collections.unmodifiableMap(map);
        // The list is built from the wrapped map's keys after every put, so the list and the map
        // hold the same five values.
        SOURCE_OF_FUNDS_LIST = Collections.unmodifiableList(new ArrayList<MarketsSourceOfFundsEnum>(SOURCE_OF_FUNDS.keySet()));
    }
}
