/*
 * Builds two read-only tables once, when the class loads: a map from each margin-stop answer
 * choice to its string resource id, and a list of those choices. Both follow the LinkedHashMap's
 * insertion order, so close-positions comes first and open-positions second.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaAvoidMarginStopEnum;

import static app.resources.StringResourceIds.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaWhatCanYouDoToAvoidMarginStop {

    public static final Map<MarketsStaAvoidMarginStopEnum, Integer> MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP;
    public static final List<MarketsStaAvoidMarginStopEnum> MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP_LIST;

    static {
        Map<MarketsStaAvoidMarginStopEnum, Integer> mapTemp = new LinkedHashMap<>();

        mapTemp.put(MarketsStaAvoidMarginStopEnum.CLOSE_POSITIONS, sign_up_close_out_your_open_positions);
        mapTemp.put(MarketsStaAvoidMarginStopEnum.OPEN_POSITIONS, sign_up_open_more_positions);

        MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP = Collections.unmodifiableMap(mapTemp);
        // The list is copied from the key set so choices can be read by index, e.g. position 0 is
        // CLOSE_POSITIONS.
        MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP_LIST = Collections.unmodifiableList(new ArrayList<>(mapTemp.keySet()));
    }
}
