/*
 * Option tables for the amount traded with leverage in commodities, each an unmodifiable
 * enum-keyed map with a list giving its insertion order. Four variants are built in the static
 * initializer: a descending integer-resource table ending in NONE, the same without NONE, an
 * ascending CFD table starting with NONE, and a descending table whose values are strings rather
 * than resource ids.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommoditiesWithLeverage {
    public static final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> COMMODITIES_WITH_LEVERAGE;
    public static final List<MarketsTradeAmountBelowLeverageCommoditiesEnum> COMMODITIES_WITH_LEVERAGE_LIST;

    public static final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> COMMODITIES_WITH_LEVERAGE_EXCL_NONE;
    public static final List<MarketsTradeAmountBelowLeverageCommoditiesEnum> COMMODITIES_WITH_LEVERAGE_LIST_EXCL_NONE;

    public static final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> COMMODITIES_WITH_LEVERAGE_CFD;
    public static final List<MarketsTradeAmountBelowLeverageCommoditiesEnum> COMMODITIES_WITH_LEVERAGE_LIST_CFD;

    public static final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, String> COMMODITIES_WITH_LEVERAGE_CFD_KEYWAY;
    public static final List<MarketsTradeAmountBelowLeverageCommoditiesEnum> COMMODITIES_WITH_LEVERAGE_LIST_CFD_KEYWAY;


    static {
        final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> leverage = new LinkedHashMap<>();

        // Entries go in descending band order so the list shows the largest band first.
        leverage.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_MORE_THAN_40, StringResourceIds.commodities_with_leverage_field_more_than_40);
        leverage.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_26_40, StringResourceIds.commodities_with_leverage_field_amount_26_40);
        leverage.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_11_25, StringResourceIds.commodities_with_leverage_field_amount_11_25);
        leverage.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_1_10, StringResourceIds.commodities_with_leverage_field_amount_1_10);
        leverage.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE, StringResourceIds.commodities_with_leverage_field_none);

        COMMODITIES_WITH_LEVERAGE = Collections.unmodifiableMap(leverage);
        COMMODITIES_WITH_LEVERAGE_LIST = Collections.unmodifiableList(new ArrayList<>(leverage.keySet()));


        // Copies the first map so removing NONE leaves COMMODITIES_WITH_LEVERAGE and its list
        // intact; the resulting order is more than 40, 26-40, 11-25, 1-10.
        final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> leverage2 = new LinkedHashMap<>(leverage);
        leverage2.remove(MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE);

        COMMODITIES_WITH_LEVERAGE_EXCL_NONE = Collections.unmodifiableMap(leverage2);
        COMMODITIES_WITH_LEVERAGE_LIST_EXCL_NONE = Collections.unmodifiableList(new ArrayList<>(leverage2.keySet()));

        // Uses a different band set (1-25, 25-100, over 100) and lists NONE first.
        final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> leverage3 = new LinkedHashMap<>();

        leverage3.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE, StringResourceIds.commodities_with_leverage_field_none);
        leverage3.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_1_25, StringResourceIds.commodities_with_leverage_field_amount_1_25);
        leverage3.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_25_100, StringResourceIds.commodities_with_leverage_field_amount_25_100);
        leverage3.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_MORE_THAN_100, StringResourceIds.commodities_with_leverage_field_amount_over_100);

        COMMODITIES_WITH_LEVERAGE_CFD = Collections.unmodifiableMap(leverage3);
        COMMODITIES_WITH_LEVERAGE_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(leverage3.keySet()));

        // Same bands as the CFD table but in reverse, with NONE last, and valued with strings
        // instead of integer ids, so readers of this map need the String value type.
        final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, String> leverage4 = new LinkedHashMap<>();

        leverage4.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_MORE_THAN_100, "sign_up_shares_trade_experience_over_100");
        leverage4.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_25_100, "sign_up_shares_trade_experience_25_100");
        leverage4.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_1_25, "sign_up_shares_trade_experience_up_25");
        leverage4.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE, "sign_up_shares_trade_experience_never");

        COMMODITIES_WITH_LEVERAGE_CFD_KEYWAY = Collections.unmodifiableMap(leverage4);
        // This list follows the reversed order, not the order of
        // COMMODITIES_WITH_LEVERAGE_LIST_CFD.
        COMMODITIES_WITH_LEVERAGE_LIST_CFD_KEYWAY = Collections.unmodifiableList(new ArrayList<>(leverage4.keySet()));
    }
}
