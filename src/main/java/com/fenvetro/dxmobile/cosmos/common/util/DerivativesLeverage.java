/*
 * Defines fixed lookup tables for derivatives trade-amount answers, built once in a static
 * initializer. Four enum values are mapped to string resource ids and, separately, to string keys,
 * and each map has a matching read-only list of its keys in the same order for building choice
 * lists.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountDerivativesEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DerivativesLeverage {

  /**
   * Values are the qualification_level resource ids, paired by position with the four amount bands
   * from largest down to NONE.
   */
  public static final Map<MarketsTradeAmountDerivativesEnum, Integer> DERIVATIVES_LEVERAGE;
  public static final List<MarketsTradeAmountDerivativesEnum> DERIVATIVES_LEVERAGE_LIST;

  /**
   * Same four keys in the same order as the map above, but the values are plain string keys rather
   * than resource ids.
   */
  public static final Map<MarketsTradeAmountDerivativesEnum, String> DERIVATIVES_LEVERAGE_CFD_KEYWAY;
  public static final List<MarketsTradeAmountDerivativesEnum> DERIVATIVES_LEVERAGE_CFD_KEYWAY_LIST;

  static {
    final Map<MarketsTradeAmountDerivativesEnum, Integer> derivativeLeverage = new LinkedHashMap<MarketsTradeAmountDerivativesEnum, Integer>();
    derivativeLeverage.put(MarketsTradeAmountDerivativesEnum.AMOUNT_MORE_THAN_100, StringResourceIds.qualification_level_professional);
    derivativeLeverage.put(MarketsTradeAmountDerivativesEnum.AMOUNT_25_100, StringResourceIds.qualification_level_higher_education_training);
    derivativeLeverage.put(MarketsTradeAmountDerivativesEnum.AMOUNT_1_25, StringResourceIds.qualification_level_worked_last_3_years);
    derivativeLeverage.put(MarketsTradeAmountDerivativesEnum.NONE, StringResourceIds.qualification_level_none);
    DERIVATIVES_LEVERAGE = Collections.unmodifiableMap(derivativeLeverage);
    // Copies the key set into an ArrayList so the list is indexable; from the LinkedHashMap the
    // order is AMOUNT_MORE_THAN_100, AMOUNT_25_100, AMOUNT_1_25, NONE.
    DERIVATIVES_LEVERAGE_LIST = Collections.unmodifiableList(new ArrayList<MarketsTradeAmountDerivativesEnum>(derivativeLeverage.keySet()));

    final Map<MarketsTradeAmountDerivativesEnum, String> derivativesLeverageKeyway = new LinkedHashMap<MarketsTradeAmountDerivativesEnum, String>();
    derivativesLeverageKeyway.put(MarketsTradeAmountDerivativesEnum.AMOUNT_MORE_THAN_100, "sign_up_feature_trade_experience_over_100");
    derivativesLeverageKeyway.put(MarketsTradeAmountDerivativesEnum.AMOUNT_25_100, "sign_up_feature_trade_experience_25_100");
    derivativesLeverageKeyway.put(MarketsTradeAmountDerivativesEnum.AMOUNT_1_25, "sign_up_feature_trade_experience_up_25");
    derivativesLeverageKeyway.put(MarketsTradeAmountDerivativesEnum.NONE, "sign_up_feature_trade_experience_never");
    DERIVATIVES_LEVERAGE_CFD_KEYWAY = Collections.unmodifiableMap(derivativesLeverageKeyway);
    DERIVATIVES_LEVERAGE_CFD_KEYWAY_LIST = Collections.unmodifiableList(
        new ArrayList<MarketsTradeAmountDerivativesEnum>(derivativesLeverageKeyway.keySet()));
  }
}
