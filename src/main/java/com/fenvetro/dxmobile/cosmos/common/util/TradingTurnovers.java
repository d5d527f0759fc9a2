/*
 * Builds fixed turnover lookup tables in a static initializer. There is one pair per regulation
 * set: a map from each enum value to its label, and a list of the same values in display order.
 * Each map is filled as a local LinkedHashMap, so insertion order becomes display order. It is
 * then wrapped unmodifiable, and its list is copied from the key set, so map and list agree in
 * content and order. Three tables hold integer string resource ids; the last holds resource names
 * as strings.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The lists of available trading turnovers and their translations for each regulation
 */
public final class TradingTurnovers {
    /**
     * Base table of four ascending bands, from BELOW_100000 to OVER_1000000, each mapped to the
     * string resource id of its label.
     */
    public static final Map<MarketsTradingTurnoverEnum, Integer> TRADING_TURNOVERS;
    /**
     * Same keys as TRADING_TURNOVERS in the same order, for positional use; index 0 is
     * BELOW_100000 and index 3 is OVER_1000000.
     */
    public static final List<MarketsTradingTurnoverEnum> TRADING_TURNOVERS_LIST;
    /**
     * Unlike the base table, this runs from the highest band, OVER_1000001, down to
     * LESS_THAN_25000.
     */
    public static final Map<MarketsTradingTurnoverEnum, Integer> TRADING_TURNOVERS_REG_2017;
    public static final List<MarketsTradingTurnoverEnum> TRADING_TURNOVERS_LIST_REG_2017;
    /**
     * Four ascending bands, from LESS_THAN_1000 up to OVER_10000.
     */
    public static final Map<MarketsTradingTurnoverEnum, Integer> TRADING_TURNOVERS_REG_CFD;
    public static final List<MarketsTradingTurnoverEnum> TRADING_TURNOVERS_LIST_REG_CFD;
    /**
     * Values are resource name strings rather than the integer ids used by the other three tables.
     */
    public static final Map<MarketsTradingTurnoverEnum, String> TRADING_TURNOVERS_REG_CFD_KEYWAY;
    /**
     * Eighteen keys in descending order, from OVER_1000000 at index 0 down to AT_250 at index 17.
     */
    public static final List<MarketsTradingTurnoverEnum> TRADING_TURNOVERS_LIST_REG_CFD_KEYWAY;


    static {
        // Filled as a local map so the final field can be assigned once with a finished, wrapped
        // map; the put order below is the order seen through both the map and its list.
        Map<MarketsTradingTurnoverEnum, Integer> turnovers = new LinkedHashMap<MarketsTradingTurnoverEnum, Integer>();
        turnovers.put(MarketsTradingTurnoverEnum.BELOW_100000, StringResourceIds.trading_turnover_less_than_100000);
        turnovers.put(MarketsTradingTurnoverEnum.BETWEEN_100001_TO_250000, StringResourceIds.trading_turnover_between_100000_to_250000);
        turnovers.put(MarketsTradingTurnoverEnum.BETWEEN_250001_TO_1000000, StringResourceIds.trading_turnover_between_250001_to_1000000);
        turnovers.put(MarketsTradingTurnoverEnum.OVER_1000000, StringResourceIds.trading_turnover_over_1000000);
        // The unmodifiable view throws UnsupportedOperationException on put or remove, and the
        // local map is not kept anywhere else, so the contents stay fixed after class
        // initialization.
        TRADING_TURNOVERS = Collections.unmodifiableMap(turnovers);
        // The key set is copied into a new ArrayList after all puts, so list index i matches the
        // i-th map entry.
        TRADING_TURNOVERS_LIST = Collections.unmodifiableList(new ArrayList<MarketsTradingTurnoverEnum>(turnovers.keySet()));

        // regulation 2017
        Map<MarketsTradingTurnoverEnum, Integer> turnovers2017 = new LinkedHashMap<MarketsTradingTurnoverEnum, Integer>();
        // Puts run in descending order here, so the 2017 list starts with OVER_1000001 and ends
        // with LESS_THAN_25000.
        turnovers2017.put(MarketsTradingTurnoverEnum.OVER_1000001, StringResourceIds.trading_turnover_over_1000001);
        turnovers2017.put(MarketsTradingTurnoverEnum.BETWEEN_100001_TO_1000000, StringResourceIds.trading_turnover_between_100001_to_1000000);
        turnovers2017.put(MarketsTradingTurnoverEnum.BETWEEN_25001_TO_100000, StringResourceIds.trading_turnover_between_25001_to_100000);
        turnovers2017.put(MarketsTradingTurnoverEnum.LESS_THAN_25000, StringResourceIds.trading_turnover_less_than_25000);
        TRADING_TURNOVERS_REG_2017 = Collections.unmodifiableMap(turnovers2017);
        TRADING_TURNOVERS_LIST_REG_2017 = Collections.unmodifiableList(new ArrayList<MarketsTradingTurnoverEnum>(turnovers2017.keySet()));

        // regulation CFD
        Map<MarketsTradingTurnoverEnum, Integer> turnoversCFD = new LinkedHashMap<MarketsTradingTurnoverEnum, Integer>();
        // Ascending order again: the CFD list begins with LESS_THAN_1000 and ends with OVER_10000.
        turnoversCFD.put(MarketsTradingTurnoverEnum.LESS_THAN_1000, StringResourceIds.trading_turnover_less_than_1000);
        turnoversCFD.put(MarketsTradingTurnoverEnum.BETWEEN_1001_TO_5000, StringResourceIds.trading_turnover_between_1001_to_5000);
        turnoversCFD.put(MarketsTradingTurnoverEnum.BETWEEN_5001_TO_10000, StringResourceIds.trading_turnover_between_5001_to_10000);
        turnoversCFD.put(MarketsTradingTurnoverEnum.OVER_10000, StringResourceIds.trading_turnover_over_10000);
        TRADING_TURNOVERS_REG_CFD = Collections.unmodifiableMap(turnoversCFD);
        TRADING_TURNOVERS_LIST_REG_CFD = Collections.unmodifiableList(new ArrayList<MarketsTradingTurnoverEnum>(turnoversCFD.keySet()));

        //  regulation CFD Keyway
        Map<MarketsTradingTurnoverEnum, String> turnoversCFDKW = new LinkedHashMap<MarketsTradingTurnoverEnum, String>();
        // OVER_1000000 is also a key of the base table; the maps are separate, so it has a
        // resource id there and a name string here.
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.OVER_1000000, "trading_turnover_over_1000000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_1000000, "trading_turnover_1000000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_750000, "trading_turnover_750000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_500000, "trading_turnover_500000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_300000, "trading_turnover_300000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_150000, "trading_turnover_150000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_100000, "trading_turnover_100000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_75000, "trading_turnover_75000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_50000, "trading_turnover_50000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_30000, "trading_turnover_30000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_20000, "trading_turnover_20000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_15000, "trading_turnover_15000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_10000, "trading_turnover_10000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_5000, "trading_turnover_5000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_3000, "trading_turnover_3000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_1000, "trading_turnover_1000");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_500, "trading_turnover_500");
        turnoversCFDKW.put(MarketsTradingTurnoverEnum.AT_250, "trading_turnover_250");
        TRADING_TURNOVERS_REG_CFD_KEYWAY = Collections.unmodifiableMap(turnoversCFDKW);
        // Same copy-from-key-set step as the other tables, giving eighteen entries in the put
        // order above.
        TRADING_TURNOVERS_LIST_REG_CFD_KEYWAY = Collections.unmodifiableList(new ArrayList<MarketsTradingTurnoverEnum>(turnoversCFDKW.keySet()));
    }
}
