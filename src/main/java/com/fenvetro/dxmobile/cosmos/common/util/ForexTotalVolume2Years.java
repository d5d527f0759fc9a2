/*
 * Supplies several read-only tables of forex trading-volume answers, each mapping enum bands to
 * label resource ids with a separate list of keys in display order. The static initializer builds
 * them in a fixed sequence: a five-band table with NONE, a CFD table of smaller bands, then a
 * four-band table made by removing NONE from the first builder, and a four-band table with its own
 * lower bands. Two static getters choose between the first table and its NONE-free version by a
 * boolean flag.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForexTotalVolume2Years {

  /**
   * Full five-band table; it wraps a HashMap copy, so its own iteration order is not guaranteed to
   * follow the put order, while FOREX_TOTAL_VOLUME_2YEARS_LIST keeps that order.
   */
  public static final Map<MarketsTotalTransactionsVolumeForexEnum, Integer> FOREX_TOTAL_VOLUME_2YEARS;
  public static final List<MarketsTotalTransactionsVolumeForexEnum> FOREX_TOTAL_VOLUME_2YEARS_LIST;

  /**
   * Bands run upward from NONE through VOLUME_OVER_10000, the reverse direction of the other
   * tables, which run from the largest band down.
   */
  public static final Map<MarketsTotalTransactionsVolumeForexEnum, Integer> FOREX_TOTAL_VOLUME_2YEARS_CFD;
  public static final List<MarketsTotalTransactionsVolumeForexEnum> FOREX_TOTAL_VOLUME_2YEARS_LIST_CFD;

  public static final Map<MarketsTotalTransactionsVolumeForexEnum, Integer> FOREX_TOTAL_VOLUME_2YEARS_NO_ZERO;
  public static final List<MarketsTotalTransactionsVolumeForexEnum> FOREX_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO;
  public static final Map<MarketsTotalTransactionsVolumeForexEnum, Integer> FOREX_TOTAL_VOLUME_2YEARS_EXCL_NONE;
  public static final List<MarketsTotalTransactionsVolumeForexEnum> FOREX_TOTAL_VOLUME_2YEARS_LIST_EXCL_NONE;


  static {
    final Map<MarketsTotalTransactionsVolumeForexEnum, Integer> forexTotalVolume2years = new LinkedHashMap<MarketsTotalTransactionsVolumeForexEnum, Integer>();
    forexTotalVolume2years.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_250K, StringResourceIds.forex_transactions_total_volume_field_over_250K);
    forexTotalVolume2years.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_50K_TO_250K, StringResourceIds.forex_transactions_total_volume_field_50_250);
    forexTotalVolume2years.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_5K_TO_50K, StringResourceIds.forex_transactions_total_volume_field_5_50);
    forexTotalVolume2years.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_TO_5K, StringResourceIds.forex_transactions_total_volume_field_to_5);
    forexTotalVolume2years.put(MarketsTotalTransactionsVolumeForexEnum.NONE, StringResourceIds.forex_transactions_total_volume_field_none);
    // Copying here matters: the builder loses NONE at the remove call below, and a view wrapped
    // straight over it would lose NONE too, leaving this table with four entries.
    FOREX_TOTAL_VOLUME_2YEARS = Collections.unmodifiableMap(new HashMap<MarketsTotalTransactionsVolumeForexEnum, Integer>(forexTotalVolume2years));
    // Taken before the remove, so the list keeps all five keys: VOLUME_OVER_250K,
    // VOLUME_50K_TO_250K, VOLUME_5K_TO_50K, VOLUME_TO_5K, NONE.
    FOREX_TOTAL_VOLUME_2YEARS_LIST = Collections.unmodifiableList(new ArrayList<MarketsTotalTransactionsVolumeForexEnum>(forexTotalVolume2years.keySet()));

    final Map<MarketsTotalTransactionsVolumeForexEnum, Integer> forexTotalVolume2yearsCfd = new LinkedHashMap<MarketsTotalTransactionsVolumeForexEnum, Integer>();
    forexTotalVolume2yearsCfd.put(MarketsTotalTransactionsVolumeForexEnum.NONE, StringResourceIds.forex_transactions_total_volume_field_none);
    forexTotalVolume2yearsCfd.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_TO_500, StringResourceIds.forex_transactions_total_volume_field_to_500);
    forexTotalVolume2yearsCfd.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_500_TO_2500, StringResourceIds.forex_transactions_total_volume_field_500_2500);
    forexTotalVolume2yearsCfd.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_2500_TO_10000, StringResourceIds.forex_transactions_total_volume_field_2500_10000);
    forexTotalVolume2yearsCfd.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_10000, StringResourceIds.forex_transactions_total_volume_field_over_10000);
    FOREX_TOTAL_VOLUME_2YEARS_CFD = Collections.unmodifiableMap(forexTotalVolume2yearsCfd);
    FOREX_TOTAL_VOLUME_2YEARS_LIST_CFD = Collections.unmodifiableList(new ArrayList<MarketsTotalTransactionsVolumeForexEnum>(forexTotalVolume2yearsCfd.keySet()));


    // Must run after the full map and list above are copied; from here the builder holds the four
    // volume bands without NONE, in the original order.
    forexTotalVolume2years.remove(MarketsTotalTransactionsVolumeForexEnum.NONE);
    // Wraps the builder itself rather than a copy, so this view keeps the LinkedHashMap's
    // descending order.
    FOREX_TOTAL_VOLUME_2YEARS_NO_ZERO = Collections.unmodifiableMap(forexTotalVolume2years);
    FOREX_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO = Collections.unmodifiableList(new ArrayList<MarketsTotalTransactionsVolumeForexEnum>(forexTotalVolume2years.keySet()));

    // Uses VOLUME_1K_TO_50K and VOLUME_TO_1K, with their own 1-based labels, in place of
    // VOLUME_5K_TO_50K and VOLUME_TO_5K. Its keys therefore do not match the NO_ZERO map.
    final Map<MarketsTotalTransactionsVolumeForexEnum, Integer> forexTotalVolumeEx = new LinkedHashMap<MarketsTotalTransactionsVolumeForexEnum, Integer>();
    forexTotalVolumeEx.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_250K, StringResourceIds.forex_transactions_total_volume_field_over_250K);
    forexTotalVolumeEx.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_50K_TO_250K, StringResourceIds.forex_transactions_total_volume_field_50_250);
    forexTotalVolumeEx.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_1K_TO_50K, StringResourceIds.forex_transactions_total_volume_field_1_50);
    forexTotalVolumeEx.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_TO_1K, StringResourceIds.forex_transactions_total_volume_field_to_1);
    // As with the full table, the HashMap copy does not guarantee put order; the list on the next
    // line keeps VOLUME_OVER_250K, VOLUME_50K_TO_250K, VOLUME_1K_TO_50K, VOLUME_TO_1K.
    FOREX_TOTAL_VOLUME_2YEARS_EXCL_NONE = Collections.unmodifiableMap(new HashMap<MarketsTotalTransactionsVolumeForexEnum, Integer>(forexTotalVolumeEx));
    FOREX_TOTAL_VOLUME_2YEARS_LIST_EXCL_NONE = Collections.unmodifiableList(new ArrayList<MarketsTotalTransactionsVolumeForexEnum>(forexTotalVolumeEx.keySet()));
  }

  /**
   * Example: true returns the five-entry table including NONE, false the four-entry table without
   * it; both are the same static maps shared with every caller.
   */
  public static Map<MarketsTotalTransactionsVolumeForexEnum, Integer> getForexTotalaVolume2YearsMap(boolean none) {
    return (none) ? FOREX_TOTAL_VOLUME_2YEARS : FOREX_TOTAL_VOLUME_2YEARS_NO_ZERO;
  }

  /**
   * Same switch for the lists, so index positions match the display order: with true NONE sits at
   * index 4, with false the list stops at VOLUME_TO_5K.
   */
  public static List<MarketsTotalTransactionsVolumeForexEnum> getForexTotlaVolume2YearsList(boolean none) {
    return (none) ? FOREX_TOTAL_VOLUME_2YEARS_LIST : FOREX_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO;
  }
}
