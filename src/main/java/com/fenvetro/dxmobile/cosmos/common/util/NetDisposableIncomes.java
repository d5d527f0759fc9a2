/*
 * Holds two independent sets of net disposable income bands, each a read-only map plus a read-only
 * list of its keys, built once at class load. The first set maps four bands to int string resource
 * ids in ascending order. The second maps ten other bands to plain string keys, ordered from
 * highest to lowest, and shares no constant with the first, so looking up a band from one set in
 * the other map returns null.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsNetDisposableIncomeEnum;

import static app.resources.StringResourceIds.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NetDisposableIncomes {

    public static final Map<MarketsNetDisposableIncomeEnum, Integer> NET_DISPOSABLE_INCOMES;
    public static final List<MarketsNetDisposableIncomeEnum> NET_DISPOSABLE_INCOMES_LIST;

    /**
     * Values here are String keys rather than int resource ids, so they cannot go straight to
     * Context.getString(int).
     */
    public static final Map<MarketsNetDisposableIncomeEnum, String> NET_DISPOSABLE_INCOMES_KEYWAY;
    public static final List<MarketsNetDisposableIncomeEnum> NET_DISPOSABLE_INCOMES_KEYWAY_LIST;

    static {
        Map<MarketsNetDisposableIncomeEnum, Integer> mapTemp = new LinkedHashMap<>();

        mapTemp.put(MarketsNetDisposableIncomeEnum.BELOW_10000, net_disposable_income_below_10000);
        mapTemp.put(MarketsNetDisposableIncomeEnum.BETWEEN_10000_TO_20000, net_disposable_income_between_10000_to_20000);
        mapTemp.put(MarketsNetDisposableIncomeEnum.BETWEEN_20000_TO_50000, net_disposable_income_between_20000_to_50000);
        mapTemp.put(MarketsNetDisposableIncomeEnum.OVER_50000, net_disposable_income_over_50000);

        NET_DISPOSABLE_INCOMES = Collections.unmodifiableMap(mapTemp);
        // The list copies the keys in insertion order, BELOW_10000 first and OVER_50000 last.
        NET_DISPOSABLE_INCOMES_LIST = Collections.unmodifiableList(new ArrayList<>(mapTemp.keySet()));

        // A separate map instance, so filling it leaves the first set untouched.
        Map<MarketsNetDisposableIncomeEnum, String> keywayMapTemp = new LinkedHashMap<>();

        // Listed from the top band down; the list built from these keys keeps that descending
        // order, so index 0 is OVER_1000000 and index 9 is BELOW_5000.
        keywayMapTemp.put(MarketsNetDisposableIncomeEnum.OVER_1000000, "net_disposable_income_over_1000000");
        keywayMapTemp.put(MarketsNetDisposableIncomeEnum.BETWEEN_750001_TO_1000000, "net_disposable_income_750001_1000000");
        keywayMapTemp.put(MarketsNetDisposableIncomeEnum.BETWEEN_500001_TO_750000, "net_disposable_income_500001_750000");
        keywayMapTemp.put(MarketsNetDisposableIncomeEnum.BETWEEN_250001_TO_500000, "net_disposable_income_250001_500000");
        keywayMapTemp.put(MarketsNetDisposableIncomeEnum.BETWEEN_100001_TO_250000, "net_disposable_income_100001_250000");
        keywayMapTemp.put(MarketsNetDisposableIncomeEnum.BETWEEN_50001_TO_100000, "net_disposable_income_50001_100000");
        keywayMapTemp.put(MarketsNetDisposableIncomeEnum.BETWEEN_25001_TO_50000, "net_disposable_income_25001_50000");
        keywayMapTemp.put(MarketsNetDisposableIncomeEnum.BETWEEN_10001_TO_25000, "net_disposable_income_10001_25000");
        keywayMapTemp.put(MarketsNetDisposableIncomeEnum.BETWEEN_5000_TO_10000, "net_disposable_income_5001_10000");
        keywayMapTemp.put(MarketsNetDisposableIncomeEnum.BELOW_5000, "net_disposable_income_under_5000");

        NET_DISPOSABLE_INCOMES_KEYWAY = Collections.unmodifiableMap(keywayMapTemp);
        NET_DISPOSABLE_INCOMES_KEYWAY_LIST = Collections.unmodifiableList(new ArrayList<>(keywayMapTemp.keySet()));
    }
}
