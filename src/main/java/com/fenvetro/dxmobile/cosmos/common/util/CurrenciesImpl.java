/*
 * Holds the currency choices: a map from each of 26 currency enum values to a string resource id
 * for its label, plus a shorter ordered list of six currencies that also drives name lookup. Both
 * are built once per instance in the constructor and wrapped read-only, so the getters hand out
 * the same shared views and callers cannot change them.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.cosmos.common.util.interfaces.Currencies;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;

import app.resources.StringResourceIds;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CurrenciesImpl implements Currencies {

  /**
   * Insertion-ordered map of 26 currencies to label resource ids; iteration follows the put order
   * in the constructor, USD first and COP last.
   */
  private final Map<MarketsCurrencyEnum, Integer> CURRENCIES;
  /**
   * Six currencies in display order USD, EUR, JPY, GBP, CAD, PLN, which differs from the map order
   * where GBP and CAD come before JPY; protected so subclasses can read it.
   */
  protected final List<MarketsCurrencyEnum> CURRENCIES_LIST;

  public CurrenciesImpl() {
    // LinkedHashMap keeps put order, so reordering these lines reorders what callers iterating
    // getCurrencies see.
    final Map<MarketsCurrencyEnum, Integer> currencies1 = new LinkedHashMap<MarketsCurrencyEnum, Integer>();
    currencies1.put(MarketsCurrencyEnum.USD, StringResourceIds.currency_usd);
    currencies1.put(MarketsCurrencyEnum.EUR, StringResourceIds.currency_eur);
    currencies1.put(MarketsCurrencyEnum.GBP, StringResourceIds.currency_gbp);
    currencies1.put(MarketsCurrencyEnum.CAD, StringResourceIds.currency_cad);
    currencies1.put(MarketsCurrencyEnum.JPY, StringResourceIds.currency_jpy);
    currencies1.put(MarketsCurrencyEnum.AED, StringResourceIds.currency_aed);
    currencies1.put(MarketsCurrencyEnum.PLN, StringResourceIds.currency_pln);
    currencies1.put(MarketsCurrencyEnum.AZN, StringResourceIds.currency_azn);
    currencies1.put(MarketsCurrencyEnum.INR, StringResourceIds.currency_inr);
    currencies1.put(MarketsCurrencyEnum.NZD, StringResourceIds.currency_nzd);
    currencies1.put(MarketsCurrencyEnum.CUP, StringResourceIds.currency_cup);
    currencies1.put(MarketsCurrencyEnum.EGP, StringResourceIds.currency_egp);
    currencies1.put(MarketsCurrencyEnum.LBP, StringResourceIds.currency_lbp);
    currencies1.put(MarketsCurrencyEnum.RMB, StringResourceIds.currency_rmb);
    currencies1.put(MarketsCurrencyEnum.AUD, StringResourceIds.currency_aud);
    currencies1.put(MarketsCurrencyEnum.ILS, StringResourceIds.currency_ils);
    currencies1.put(MarketsCurrencyEnum.RON, StringResourceIds.currency_ron);
    currencies1.put(MarketsCurrencyEnum.CHF, StringResourceIds.currency_chf);
    currencies1.put(MarketsCurrencyEnum.CZK, StringResourceIds.currency_czk);
    currencies1.put(MarketsCurrencyEnum.DKK, StringResourceIds.currency_dkk);
    currencies1.put(MarketsCurrencyEnum.RUB, StringResourceIds.currency_rub);
    currencies1.put(MarketsCurrencyEnum.BGN, StringResourceIds.currency_bgn);
    currencies1.put(MarketsCurrencyEnum.HRK, StringResourceIds.currency_hrk);
    currencies1.put(MarketsCurrencyEnum.CNY, StringResourceIds.currency_cny);
    currencies1.put(MarketsCurrencyEnum.LKR, StringResourceIds.currency_lkr);
    currencies1.put(MarketsCurrencyEnum.COP, StringResourceIds.currency_cop);


    CURRENCIES = Collections.unmodifiableMap(currencies1);
    final List<MarketsCurrencyEnum> currencyList = Arrays.asList(MarketsCurrencyEnum.USD, MarketsCurrencyEnum.EUR,
            MarketsCurrencyEnum.JPY, MarketsCurrencyEnum.GBP, MarketsCurrencyEnum.CAD, MarketsCurrencyEnum.PLN);
    CURRENCIES_LIST = Collections.unmodifiableList(currencyList);
  }

  /**
   * Matches the name case-insensitively against the six listed currencies only, so "eur" gives
   * EUR, but "AUD", though it is in the map, falls through to USD, as do null and unknown names.
   */
  @Override
  public MarketsCurrencyEnum fromName(String name) {
    for (MarketsCurrencyEnum currency : CURRENCIES_LIST) {
      if (currency.name().equalsIgnoreCase(name)) {
        return currency;
      }
    }
    return MarketsCurrencyEnum.USD;
  }

  @Override
  public Map<MarketsCurrencyEnum, Integer> getCurrencies() {
    return CURRENCIES;
  }

  @Override
  public List<MarketsCurrencyEnum> getCurrenciesList() {
    return CURRENCIES_LIST;
  }
}
