/*
 * Maps the true and false answers of a volatility sign-up question to label resource ids and
 * exposes them as a read-only list, ordered as inserted.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaVolatilityIsWhen {

    public static final Map<MarketsStaVolatilityMarketFluctuatesEnum, Integer> MARKETS_STA_VOLATILITY_IS_WHEN;

    public static final List<MarketsStaVolatilityMarketFluctuatesEnum> MARKETS_STA_VOLATILITY_IS_WHEN_LIST;

    static {
        LinkedHashMap<MarketsStaVolatilityMarketFluctuatesEnum, Integer> volatilityIsWhen = new LinkedHashMap<MarketsStaVolatilityMarketFluctuatesEnum, Integer>();
        // FLUCTUATES_TRUE at index 0 and FLUCTUATES_FALSE at 1 mirror the order of the leverage
        // question, and both reuse the shared sign_up_true and sign_up_false labels.
        volatilityIsWhen.put(MarketsStaVolatilityMarketFluctuatesEnum.FLUCTUATES_TRUE, StringResourceIds.sign_up_true);
        volatilityIsWhen.put(MarketsStaVolatilityMarketFluctuatesEnum.FLUCTUATES_FALSE, StringResourceIds.sign_up_false);

        // Only this unmodifiable view of the local map is published.
        MARKETS_STA_VOLATILITY_IS_WHEN = Collections.unmodifiableMap(volatilityIsWhen);

        ArrayList<MarketsStaVolatilityMarketFluctuatesEnum> volatilityIsWhenList = new ArrayList<MarketsStaVolatilityMarketFluctuatesEnum>(volatilityIsWhen.keySet());
        MARKETS_STA_VOLATILITY_IS_WHEN_LIST = Collections.unmodifiableList(volatilityIsWhenList);
    }
}
