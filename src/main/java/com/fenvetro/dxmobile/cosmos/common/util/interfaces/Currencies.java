package com.fenvetro.dxmobile.cosmos.common.util.interfaces;

import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;

import java.util.List;
import java.util.Map;

/**
 * The account currencies a brand offers, with their display names.
 */
public interface Currencies {

    /**
     * The offered currency with the given name, ignoring case.
     */
    MarketsCurrencyEnum fromName(String name);

    /**
     * Each known currency with the string resource id of its display name.
     */
    Map<MarketsCurrencyEnum, Integer> getCurrencies();

    /**
     * The currencies a user can pick, in picker order.
     */
    List<MarketsCurrencyEnum> getCurrenciesList();
}
