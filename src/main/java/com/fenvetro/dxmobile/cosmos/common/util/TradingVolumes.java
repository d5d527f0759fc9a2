/*
 * Builds at class load a fixed, ordered table of trading volume choices: a map from each volume
 * enum value to its string resource id, and a list of the same values for positional use.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The list of available trading volumes and its translations
 */
public final class TradingVolumes {
    public static final Map<MarketsTradingVolumeEnum, Integer> TRADING_VOLUMES;
    public static final List<MarketsTradingVolumeEnum> TRADING_VOLUMES_LIST;


    static {
        Map<MarketsTradingVolumeEnum, Integer> volumes = new LinkedHashMap<MarketsTradingVolumeEnum, Integer>();
        // Puts run from largest to smallest, so list index 0 is OVER_150000 and index 4 is NONE.
        volumes.put(MarketsTradingVolumeEnum.OVER_150000, StringResourceIds.trading_volume_over_150000);
        volumes.put(MarketsTradingVolumeEnum.BETWEEN_50001_TO_150000, StringResourceIds.trading_volume_between_50001_to_150000);
        volumes.put(MarketsTradingVolumeEnum.BETWEEN_5001_TO_50000, StringResourceIds.trading_volume_between_5001_to_50000);
        volumes.put(MarketsTradingVolumeEnum.LESS_THAN_5000, StringResourceIds.trading_volume_less_than_5000);
        volumes.put(MarketsTradingVolumeEnum.NONE, StringResourceIds.trading_volume_none);
        TRADING_VOLUMES = Collections.unmodifiableMap(volumes);
        // Copied from the key set after all five puts, so both fields hold the same values in the
        // same order and neither accepts changes.
        TRADING_VOLUMES_LIST = Collections.unmodifiableList(new ArrayList<MarketsTradingVolumeEnum>(volumes.keySet()));

    }
}
