/*
 * Builds four option tables for the two-year commodities transaction volume question, each pairing
 * enum answers with label resource ids plus an ordered key list. One LinkedHashMap feeds both the
 * full descending table and, after NONE is removed, the NO_ZERO table, so the statements in the
 * static initializer must stay in this order. The getters choose between the full and NO_ZERO
 * variants by whether NONE is offered.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommoditiesTotalVolume2Years {
    public static final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> COMMODITIES_TOTAL_VOLUME_2YEARS;
    public static final List<MarketsTotalTransactionsVolumeCommoditiesEnum> COMMODITIES_TOTAL_VOLUME_2YEARS_LIST;

    public static final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> COMMODITIES_TOTAL_VOLUME_2YEARS_CFD;
    public static final List<MarketsTotalTransactionsVolumeCommoditiesEnum> COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_CFD;

    public static final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> COMMODITIES_TOTAL_VOLUME_2YEARS_NO_ZERO;
    public static final List<MarketsTotalTransactionsVolumeCommoditiesEnum> COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO;

    public static final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> COMMODITIES_TOTAL_VOLUME_2YEARS_EXCL_NONE;
    public static final List<MarketsTotalTransactionsVolumeCommoditiesEnum> COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_EXCL_NONE;


    static {
        final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> volume = new LinkedHashMap<>();

        volume.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_250K, StringResourceIds.commodities_transactions_total_volume_field_over_250K);
        volume.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_50K_TO_250K, StringResourceIds.commodities_transactions_total_volume_field_50_250);
        volume.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_5K_TO_50K, StringResourceIds.commodities_transactions_total_volume_field_5_50);
        volume.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_TO_5K, StringResourceIds.commodities_transactions_total_volume_field_to_5);
        volume.put(MarketsTotalTransactionsVolumeCommoditiesEnum.NONE, StringResourceIds.commodities_transactions_total_volume_field_none);

        // Copied into a HashMap before NONE is removed later, so this map keeps NONE; the copy
        // drops insertion order, so display order must come from the list.
        COMMODITIES_TOTAL_VOLUME_2YEARS = Collections.unmodifiableMap(new HashMap<>(volume));
        // Copied now, while NONE is still present as the last entry: over 250K, 50K-250K, 5K-50K,
        // to 5K, NONE.
        COMMODITIES_TOTAL_VOLUME_2YEARS_LIST = Collections.unmodifiableList(new ArrayList<>(volume.keySet()));


        // The CFD variant uses different bands and runs in ascending order with NONE first.
        final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> volume2 = new LinkedHashMap<>();

        volume2.put(MarketsTotalTransactionsVolumeCommoditiesEnum.NONE, StringResourceIds.commodities_transactions_total_volume_field_none);
        volume2.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_TO_500, StringResourceIds.commodities_transactions_total_volume_field_to_500);
        volume2.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_500_TO_2500, StringResourceIds.commodities_transactions_total_volume_field_500_2500);
        volume2.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_2500_TO_10000, StringResourceIds.commodities_transactions_total_volume_field_2500_10000);
        volume2.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_10000, StringResourceIds.commodities_transactions_total_volume_field_over_10000);

        COMMODITIES_TOTAL_VOLUME_2YEARS_CFD = Collections.unmodifiableMap(volume2);
        COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(volume2.keySet()));


        // Mutates the map built above; moving this line before the copies would remove NONE from
        // the full map and list as well. The NO_ZERO map wraps this same map without copying it.
        volume.remove(MarketsTotalTransactionsVolumeCommoditiesEnum.NONE);
        COMMODITIES_TOTAL_VOLUME_2YEARS_NO_ZERO = Collections.unmodifiableMap(volume);
        COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO = Collections.unmodifiableList(new ArrayList<>(volume.keySet()));


        final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> volume3 = new LinkedHashMap<>();

        volume3.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_250K, StringResourceIds.commodities_transactions_total_volume_field_over_250K);
        volume3.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_50K_TO_250K, StringResourceIds.commodities_transactions_total_volume_field_50_250);
        volume3.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_1K_TO_50K, StringResourceIds.commodities_transactions_total_volume_field_1_50);
        volume3.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_TO_1K, StringResourceIds.commodities_transactions_total_volume_field_to_1);

        // Another band set with no NONE entry; like the full map it is a HashMap copy, so its
        // order comes only from the list.
        COMMODITIES_TOTAL_VOLUME_2YEARS_EXCL_NONE = Collections.unmodifiableMap(new HashMap<>(volume3));
        COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_EXCL_NONE = Collections.unmodifiableList(new ArrayList<>(volume3.keySet()));
    }


    /**
     * true returns the table including NONE, false the one without it; getCBSTotlaVolume2YearsList
     * applies the same choice to the ordered lists.
     */
    public static Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> getCBSTotalaVolume2YearsMap(boolean none) {
        return none ? COMMODITIES_TOTAL_VOLUME_2YEARS : COMMODITIES_TOTAL_VOLUME_2YEARS_NO_ZERO;
    }

    public static List<MarketsTotalTransactionsVolumeCommoditiesEnum> getCBSTotlaVolume2YearsList(boolean none) {
        return none ? COMMODITIES_TOTAL_VOLUME_2YEARS_LIST : COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO;
    }

}
