package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMarginCallEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer options for the "what is a margin call" question, with their localization keys. The list
 * order is the order the options are listed.
 */
public final class MarketsStaMarginCall {

    public static final Map<MarketsStaMarginCallEnum, String> MARKETS_STA_MARGIN_CALL;
    public static final List<MarketsStaMarginCallEnum> MARKETS_STA_MARGIN_CALL_LIST;

    static {
        Map<MarketsStaMarginCallEnum, String> mapTemp = new LinkedHashMap<>();
        mapTemp.put(MarketsStaMarginCallEnum.ADD_FUNDS, "sign_up_margin_call_add_funds");
        mapTemp.put(MarketsStaMarginCallEnum.POSITIONS_OPENED, "sign_up_margin_call_positions_opened");
        MARKETS_STA_MARGIN_CALL = Collections.unmodifiableMap(mapTemp);
        MARKETS_STA_MARGIN_CALL_LIST = Collections.unmodifiableList(new ArrayList<>(mapTemp.keySet()));
    }
}
