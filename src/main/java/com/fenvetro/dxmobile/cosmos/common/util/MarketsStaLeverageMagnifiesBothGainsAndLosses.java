/*
 * Maps the true and false answers of a leverage sign-up question to label resource ids and exposes
 * them as a read-only list, true first.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLeverageRisksEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaLeverageMagnifiesBothGainsAndLosses {

    public static final Map<MarketsStaLeverageRisksEnum, Integer> MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES;

    public static final List<MarketsStaLeverageRisksEnum> MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES_LIST;

    static {
        LinkedHashMap<MarketsStaLeverageRisksEnum, Integer> leverageMagnifiesBothGainsAndLosses = new LinkedHashMap<MarketsStaLeverageRisksEnum, Integer>();
        // The sign_up_true and sign_up_false labels are the same resource ids used by the
        // volatility question, so changing those strings changes both questions.
        leverageMagnifiesBothGainsAndLosses.put(MarketsStaLeverageRisksEnum.LEVERAGE_TRUE, StringResourceIds.sign_up_true);
        leverageMagnifiesBothGainsAndLosses.put(MarketsStaLeverageRisksEnum.LEVERAGE_FALSE, StringResourceIds.sign_up_false);

        // Backed by a local LinkedHashMap, so the two entries and their order are fixed once the
        // class is initialised.
        MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES = Collections.unmodifiableMap(leverageMagnifiesBothGainsAndLosses);

        ArrayList<MarketsStaLeverageRisksEnum> leverageMagnifiesBothGainsAndLossesList = new ArrayList<MarketsStaLeverageRisksEnum>(leverageMagnifiesBothGainsAndLosses.keySet());
        MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES_LIST = Collections.unmodifiableList(leverageMagnifiesBothGainsAndLossesList);
    }
}
