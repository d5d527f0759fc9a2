/*
 * Pairs each maximum-amount answer with its string resource id in a read-only map built at class
 * load, and exposes the answers again as a read-only list in the same order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMaxAmountLeverageEnum;

import static app.resources.StringResourceIds.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaWhatIsTheMaximumAmountYouCanOpen {

    public static final Map<MarketsStaMaxAmountLeverageEnum, Integer> MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN;
    public static final List<MarketsStaMaxAmountLeverageEnum> MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN_LIST;

    static {
        Map<MarketsStaMaxAmountLeverageEnum, Integer> mapTemp = new LinkedHashMap<>();

        // Entries go in ascending order of amount, and the LinkedHashMap keeps that order for both
        // the map and the list built from its keys, so reordering these lines reorders both
        // tables.
        mapTemp.put(MarketsStaMaxAmountLeverageEnum.LEVERAGE_10_000, sign_up_10000_usd);
        mapTemp.put(MarketsStaMaxAmountLeverageEnum.LEVERAGE_50_000, sign_up_50000_usd);
        mapTemp.put(MarketsStaMaxAmountLeverageEnum.LEVERAGE_100_000, sign_up_100000_usd);

        MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN = Collections.unmodifiableMap(mapTemp);
        MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN_LIST = Collections.unmodifiableList(new ArrayList<>(mapTemp.keySet()));
    }
}
