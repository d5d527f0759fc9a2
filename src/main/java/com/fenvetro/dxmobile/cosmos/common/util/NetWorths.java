/*
 * Builds three independent net worth tables at class load, each a read-only map with a read-only
 * list of its keys in insertion order. Two map bands to int string resource ids: one has four
 * bands from highest down, the other seven bands from lowest up. The third maps eleven bands to
 * plain string keys from highest down. Several constants appear in more than one table, so the
 * table a caller reads decides the label.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;

import static app.resources.StringResourceIds.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NetWorths {

    public static final Map<MarketsNetWorthEnum, Integer> NET_WORTHS;
    public static final List<MarketsNetWorthEnum> NET_WORTHS_LIST;

    /**
     * A second int-id table, with finer bands below 250000 than NET_WORTHS.
     */
    public static final Map<MarketsNetWorthEnum, Integer> NET_WORTHS_KWM;
    public static final List<MarketsNetWorthEnum> NET_WORTHS_LIST_KWM;

    /**
     * Values are String keys, not resource ids.
     */
    public static final Map<MarketsNetWorthEnum, String> NET_WORTHS_KEYWAY;
    public static final List<MarketsNetWorthEnum> NET_WORTHS_LIST_KEYWAY;

    static {
        Map<MarketsNetWorthEnum, Integer> mapTemp = new LinkedHashMap<>();

        mapTemp.put(MarketsNetWorthEnum.OVER_1000000, net_worth_over_USD_1000001);
        mapTemp.put(MarketsNetWorthEnum.BETWEEN_250001_TO_1000000, net_worth_between_USD_250001_to_USD_1000000);
        mapTemp.put(MarketsNetWorthEnum.BETWEEN_100001_TO_250000, net_worth_between_USD_100001_to_USD_250000);
        mapTemp.put(MarketsNetWorthEnum.BELOW_100000, net_worth_under_USD_100000);

        NET_WORTHS = Collections.unmodifiableMap(mapTemp);
        NET_WORTHS_LIST = Collections.unmodifiableList(new ArrayList<>(mapTemp.keySet()));

        // Reassigning the local variable does not affect NET_WORTHS, which wraps the previous map
        // object; the new map feeds only the second table.
        mapTemp = new LinkedHashMap<>();

        // Ascending order, so NET_WORTHS_LIST_KWM starts with BELOW_25000 and ends with
        // OVER_250000.
        mapTemp.put(MarketsNetWorthEnum.BELOW_25000, net_worth_less_than_25000);
        mapTemp.put(MarketsNetWorthEnum.BETWEEN_25000_TO_50000, net_worth_between_25000_to_50000);
        mapTemp.put(MarketsNetWorthEnum.BETWEEN_50000_TO_75000, net_worth_between_50000_to_75000);
        mapTemp.put(MarketsNetWorthEnum.BETWEEN_75000_TO_100000, net_worth_between_75000_to_100000);
        mapTemp.put(MarketsNetWorthEnum.BETWEEN_100000_TO_150000, net_worth_between_100000_to_150000);
        mapTemp.put(MarketsNetWorthEnum.BETWEEN_150000_TO_250000, net_worth_between_150000_to_250000);
        mapTemp.put(MarketsNetWorthEnum.OVER_250000, net_worth_over_250000);

        NET_WORTHS_KWM = Collections.unmodifiableMap(mapTemp);
        NET_WORTHS_LIST_KWM = Collections.unmodifiableList(new ArrayList<>(mapTemp.keySet()));

        Map<MarketsNetWorthEnum, String> keywayMapTemp = new LinkedHashMap<>();

        // Descending order, so index 0 of NET_WORTHS_LIST_KEYWAY is OVER_3000000 and index 10 is
        // BELOW_25000.
        keywayMapTemp.put(MarketsNetWorthEnum.OVER_3000000, "net_worth_over_3000000");
        keywayMapTemp.put(MarketsNetWorthEnum.BETWEEN_2500000_TO_3000000, "net_worth_2500000_3000000");
        keywayMapTemp.put(MarketsNetWorthEnum.BETWEEN_2000000_TO_2500000, "net_worth_2000000_2500000");
        keywayMapTemp.put(MarketsNetWorthEnum.BETWEEN_1500000_TO_2000000, "net_worth_1500000_2000000");
        keywayMapTemp.put(MarketsNetWorthEnum.BETWEEN_1000000_TO_1500000, "net_worth_1000000_1500000");
        keywayMapTemp.put(MarketsNetWorthEnum.BETWEEN_250000_TO_1000000, "net_worth_250000_1000000");
        // BETWEEN_100001_TO_250000 is also a key of NET_WORTHS, where it maps to a resource id
        // instead of this string.
        keywayMapTemp.put(MarketsNetWorthEnum.BETWEEN_100001_TO_250000, "net_worth_100000_250000");
        keywayMapTemp.put(MarketsNetWorthEnum.BETWEEN_75000_TO_100000, "net_worth_75000_100000");
        keywayMapTemp.put(MarketsNetWorthEnum.BETWEEN_50000_TO_75000, "net_worth_50000_75000");
        keywayMapTemp.put(MarketsNetWorthEnum.BETWEEN_25000_TO_50000, "net_worth_25000_50000");
        keywayMapTemp.put(MarketsNetWorthEnum.BELOW_25000, "net_worth_under_25000");

        NET_WORTHS_KEYWAY = Collections.unmodifiableMap(keywayMapTemp);
        NET_WORTHS_LIST_KEYWAY = Collections.unmodifiableList(new ArrayList<>(keywayMapTemp.keySet()));
    }
}
