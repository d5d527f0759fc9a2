/*
 * Holds three read-only income-band tables, each a LinkedHashMap set in its own static block,
 * wrapped unmodifiable and paired with a list of its keys in insertion order. Two map bands to
 * string resource ids and differ in which bands they hold and in direction; the third maps to
 * literal strings and covers more bands.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for work with  GrossIncomes items <br>
 */

public final class GrossIncomes {
    /**
     * Four bands ordered from highest to lowest, with 25001 to 100000 as a single band.
     */
    public static final Map<MarketsGrossIncomeEnum, Integer> GROSS_INCOMES;
    public static final List<MarketsGrossIncomeEnum> GROSS_INCOMES_LIST;

    static {
        Map<MarketsGrossIncomeEnum, Integer> grossIncomesMap = new LinkedHashMap<>();
        grossIncomesMap.put(MarketsGrossIncomeEnum.OVER_250000, StringResourceIds.gross_income_over_USD_250000);
        grossIncomesMap.put(MarketsGrossIncomeEnum.BETWEEN_100001_TO_250000, StringResourceIds.gross_income_between_USD_100001_to_USD_250000);
        grossIncomesMap.put(MarketsGrossIncomeEnum.BETWEEN_25001_TO_100000, StringResourceIds.gross_income_between_USD_25001_to_USD_100000);
        grossIncomesMap.put(MarketsGrossIncomeEnum.LESS_THAN_25000, StringResourceIds.gross_income_under_than_USD_25000);


        GROSS_INCOMES = Collections.unmodifiableMap(grossIncomesMap);
        // Index 0 is OVER_250000 and index 3 is LESS_THAN_25000.
        GROSS_INCOMES_LIST = Collections.unmodifiableList(new ArrayList<>(grossIncomesMap.keySet()));
    }

    /**
     * Five bands ordered lowest to highest; the middle range is split at 50000 into two bands, so
     * BETWEEN_25001_TO_100000 has no entry here and get with it returns null.
     */
    public static final Map<MarketsGrossIncomeEnum, Integer> GROSS_INCOMES_CFD;
    public static final List<MarketsGrossIncomeEnum> GROSS_INCOMES_LIST_CFD;

    static {
        Map<MarketsGrossIncomeEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsGrossIncomeEnum.LESS_THAN_25000, StringResourceIds.gross_income_under_than_USD_25000);
        map.put(MarketsGrossIncomeEnum.BETWEEN_25001_TO_50000, StringResourceIds.gross_income_between_USD_25001_to_USD_50000);
        map.put(MarketsGrossIncomeEnum.BETWEEN_50001_TO_100000, StringResourceIds.gross_income_between_USD_50001_to_USD_100000);
        map.put(MarketsGrossIncomeEnum.BETWEEN_100001_TO_250000, StringResourceIds.gross_income_between_USD_100001_to_USD_250000);
        map.put(MarketsGrossIncomeEnum.OVER_250000, StringResourceIds.gross_income_over_USD_250000);

        GROSS_INCOMES_CFD = Collections.unmodifiableMap(map);
        GROSS_INCOMES_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    /**
     * Eight bands ordered highest to lowest, adding bands above 250000 up to OVER_1000000; the
     * values are plain strings, not resource ids.
     */
    public static final Map<MarketsGrossIncomeEnum, String> GROSS_INCOMES_CFD_KEYWAY;
    public static final List<MarketsGrossIncomeEnum> GROSS_INCOMES_CFD_KEYWAY_LIST;

    static {
        Map<MarketsGrossIncomeEnum, String> map = new LinkedHashMap<>();
        map.put(MarketsGrossIncomeEnum.OVER_1000000, "annual_income_over_1000000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_750001_TO_1000000, "annual_income_750001_1000000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_500001_TO_750000, "annual_income_500001_750000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_250001_TO_500000, "annual_income_250001_500000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_100001_TO_250000, "annual_income_100001_250000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_50001_TO_100000, "annual_income_50001_100000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_25001_TO_50000, "annual_income_25001_50000");
        map.put(MarketsGrossIncomeEnum.LESS_THAN_25000, "annual_income_under_25000");

        GROSS_INCOMES_CFD_KEYWAY = Collections.unmodifiableMap(map);
        // The list holds the same eight keys in the same order, so a position in it matches the
        // map's iteration order.
        GROSS_INCOMES_CFD_KEYWAY_LIST = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }
}
