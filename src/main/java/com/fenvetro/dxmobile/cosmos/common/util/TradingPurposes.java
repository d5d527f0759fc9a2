/*
 * Keeps two ordered option sets for a trading purposes question, each mapping a
 * TradingPurposesEnum value to a String key rather than an int resource id, and each paired with
 * an unmodifiable list of keys in insertion order. The second set repeats the last three entries
 * of the first and leaves out SPECULATIVE.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradingPurposesEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TradingPurposes {

    // get list of purposes for reflect these Map/List in UI
    public static final Map<TradingPurposesEnum, String> TRADING_PURPOSES;
    public static final List<TradingPurposesEnum> TRADING_PURPOSES_LIST;

    static {
        // Values here are plain strings, unlike the int ids in the sibling classes, so callers
        // read String values from this map.
        Map<TradingPurposesEnum, String> map = new LinkedHashMap<TradingPurposesEnum, String>();
        map.put(TradingPurposesEnum.SPECULATIVE, "sign_up_trading_purposes_speculative");
        map.put(TradingPurposesEnum.MULTIPLE_INSTRUMENTS, "sign_up_trading_purposes_multiple_instruments");
        map.put(TradingPurposesEnum.LONG_SHORT_INSTRUMENTS, "sign_up_trading_purposes_long_short_instruments");
        map.put(TradingPurposesEnum.INTEND_TO_INVEST, "sign_up_trading_purposes_intend_to_invest");


        TRADING_PURPOSES = Collections.unmodifiableMap(map);
        TRADING_PURPOSES_LIST = Collections.unmodifiableList(new ArrayList<TradingPurposesEnum>(TRADING_PURPOSES.keySet()));
    }

    // get list of purposes without the speculative one for reflect these Map/List in UI
    public static final Map<TradingPurposesEnum, String> TRADING_PURPOSES_CLICKTRADES;
    public static final List<TradingPurposesEnum> TRADING_PURPOSES_CLICKTRADES_LIST;

    static {
        // Same three keys and strings as the first set, in the same order; changing one of these
        // strings in only one block would make the two sets disagree.
        Map<TradingPurposesEnum, String> map = new LinkedHashMap<TradingPurposesEnum, String>();
        map.put(TradingPurposesEnum.MULTIPLE_INSTRUMENTS, "sign_up_trading_purposes_multiple_instruments");
        map.put(TradingPurposesEnum.LONG_SHORT_INSTRUMENTS, "sign_up_trading_purposes_long_short_instruments");
        map.put(TradingPurposesEnum.INTEND_TO_INVEST, "sign_up_trading_purposes_intend_to_invest");


        TRADING_PURPOSES_CLICKTRADES = Collections.unmodifiableMap(map);
        // The list holds MULTIPLE_INSTRUMENTS, LONG_SHORT_INSTRUMENTS and INTEND_TO_INVEST, so
        // looking up SPECULATIVE in this map returns null.
        TRADING_PURPOSES_CLICKTRADES_LIST = Collections.unmodifiableList(new ArrayList<TradingPurposesEnum>(TRADING_PURPOSES_CLICKTRADES.keySet()));
    }


}
