/*
 * Builds read-only lookup tables that pair each leverage-trading experience option with a label:
 * an int from StringResourceIds, or in the KEYWAY table a literal string. Each table is a
 * LinkedHashMap filled in a static block, wrapped with Collections.unmodifiableMap, and paired
 * with a list copied from its keys, so list order equals insertion order. All tables are complete
 * once the class is initialized, and the public views reject writes.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for work with  Forex trading leverage  items <br>
 */

public class ForexWithLeverage {

    /**
     * Full option set in descending order, from more than 40 down to NONE; the Integer values are
     * string resource ids, not counts.
     */
    public static final Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> FOREX_WITH_LEVERAGE;
    /**
     * Key list copied from the map, so index 0 is AMOUNT_MORE_THAN_40 and index 4 is NONE.
     */
    public static final List<MarketsTradeAmountBelowLeverageForexEnum> FOREX_WITH_LEVERAGE_LIST;

    public static final Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> FOREX_WITH_LEVERAGE_EXCL_NONE;
    public static final List<MarketsTradeAmountBelowLeverageForexEnum> FOREX_WITH_LEVERAGE_LIST_EXCL_NONE;

    static {
        Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> forexWithLeverageMap = new LinkedHashMap<>();
        forexWithLeverageMap.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_MORE_THAN_40, StringResourceIds.forex_with_leverage_field_more_than_40);
        forexWithLeverageMap.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_26_40, StringResourceIds.forex_with_leverage_field_amount_26_40);
        forexWithLeverageMap.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_11_25, StringResourceIds.forex_with_leverage_field_amount_11_25);
        forexWithLeverageMap.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_1_10, StringResourceIds.forex_with_leverage_field_amount_1_10);
        forexWithLeverageMap.put(MarketsTradeAmountBelowLeverageForexEnum.NONE, StringResourceIds.forex_with_leverage_field_none);

        FOREX_WITH_LEVERAGE = Collections.unmodifiableMap(forexWithLeverageMap);
        // A new ArrayList is taken from keySet to give a fixed snapshot with index access, which
        // the key set itself lacks.
        FOREX_WITH_LEVERAGE_LIST = Collections.unmodifiableList(new ArrayList<>(forexWithLeverageMap.keySet()));

        // Copies the full map before removing NONE, so FOREX_WITH_LEVERAGE keeps all five entries
        // while this copy keeps the other four in the same order.
        Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> forexWithLeverageExclNoneMap = new LinkedHashMap<>(forexWithLeverageMap);
        forexWithLeverageExclNoneMap.remove(MarketsTradeAmountBelowLeverageForexEnum.NONE);

        FOREX_WITH_LEVERAGE_EXCL_NONE = Collections.unmodifiableMap(forexWithLeverageExclNoneMap);
        // Holds four keys, AMOUNT_MORE_THAN_40 through AMOUNT_1_10.
        FOREX_WITH_LEVERAGE_LIST_EXCL_NONE = Collections.unmodifiableList(new ArrayList<>(forexWithLeverageExclNoneMap.keySet()));
    }

    /**
     * A separate bucket set with other constants (1 to 25, 25 to 100, more than 100), ordered
     * ascending with NONE first, the reverse of the tables above.
     */
    public static final Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> FOREX_WITH_LEVERAGE_CFD;
    public static final List<MarketsTradeAmountBelowLeverageForexEnum> FOREX_WITH_LEVERAGE_LIST_CFD;

    static {
        Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsTradeAmountBelowLeverageForexEnum.NONE, StringResourceIds.forex_with_leverage_field_none);
        map.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_1_25, StringResourceIds.forex_with_leverage_field_amount_1_25);
        map.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_25_100, StringResourceIds.forex_with_leverage_field_amount_25_100);
        map.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_MORE_THAN_100, StringResourceIds.forex_with_leverage_field_amount_over_100);

        FOREX_WITH_LEVERAGE_CFD = Collections.unmodifiableMap(map);
        FOREX_WITH_LEVERAGE_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    /**
     * Same four constants as the table above but in descending order, mapped to literal strings
     * rather than resource ids, so a lookup here returns a String, not an int.
     */
    public static final Map<MarketsTradeAmountBelowLeverageForexEnum, String> FOREX_WITH_LEVERAGE_CFD_KEYWAY;
    public static final List<MarketsTradeAmountBelowLeverageForexEnum> FOREX_WITH_LEVERAGE_LIST_CFD_KEYWAY;

    static {
        Map<MarketsTradeAmountBelowLeverageForexEnum, String> map = new LinkedHashMap<>();
        map.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_MORE_THAN_100, "sign_up_cfd_trade_experience_over_100");
        map.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_25_100, "sign_up_cfd_trade_experience_25_100");
        map.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_1_25, "sign_up_cfd_trade_experience_up_25");
        map.put(MarketsTradeAmountBelowLeverageForexEnum.NONE, "sign_up_cfd_trade_experience_never");

        FOREX_WITH_LEVERAGE_CFD_KEYWAY = Collections.unmodifiableMap(map);
        FOREX_WITH_LEVERAGE_LIST_CFD_KEYWAY = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

}
