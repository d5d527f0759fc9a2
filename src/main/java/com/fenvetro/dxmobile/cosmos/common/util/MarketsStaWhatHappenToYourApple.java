/*
 * Holds, from class load onward, a read-only map from each answer to the price-drop question to
 * its string resource id, and a read-only list of the same answers in insertion order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaPriceAppleDropsEnum;

import static app.resources.StringResourceIds.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaWhatHappenToYourApple {

    public static final Map<MarketsStaPriceAppleDropsEnum, Integer> MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE;
    public static final List<MarketsStaPriceAppleDropsEnum> MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE_LIST;

    static {
        Map<MarketsStaPriceAppleDropsEnum, Integer> mapTemp = new LinkedHashMap<>();

        mapTemp.put(MarketsStaPriceAppleDropsEnum.MOVE_SAME_DIRECTION, sign_up_will_move_in_same_direction);
        mapTemp.put(MarketsStaPriceAppleDropsEnum.NOT_AFFECTED, sign_up_will_not_be_affected);
        mapTemp.put(MarketsStaPriceAppleDropsEnum.MOVE_OPPOSITE_DIRECTION, sign_up_will_move_in_the_opposite_direction);

        MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE = Collections.unmodifiableMap(mapTemp);
        // Insertion order fixes the positions: 0 is MOVE_SAME_DIRECTION, 1 is NOT_AFFECTED and 2
        // is MOVE_OPPOSITE_DIRECTION, matching the map's iteration.
        MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE_LIST = Collections.unmodifiableList(new ArrayList<>(mapTemp.keySet()));
    }
}
