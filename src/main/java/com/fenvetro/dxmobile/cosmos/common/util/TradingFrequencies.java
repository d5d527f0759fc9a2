/*
 * Holds a fixed mapping from five trading frequency values to the string resource ids of their
 * labels, ordered as inserted, plus an unmodifiable list of those values for a choice list.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TradingFrequencies {
	

	// get list of frequencies for reflect these Map/List in UI
	public static final Map<MarketsTradingFrequencyEnum, Integer> TRADING_FREQUENCIES;
	public static final List<MarketsTradingFrequencyEnum> TRADING_FREQUENCIES_LIST;
	
	static {
		// Entries go from OVER_FIFTY down to NONE; insertion order is the list's order, so moving
		// a put moves the option in the list.
		Map<MarketsTradingFrequencyEnum, Integer> map = new LinkedHashMap<MarketsTradingFrequencyEnum, Integer>();
		map.put(MarketsTradingFrequencyEnum.OVER_FIFTY, StringResourceIds.frequency_over_fifty_new);
		map.put(MarketsTradingFrequencyEnum.TWENTY_ONE_TO_FIFTY, StringResourceIds.frequency_twenty_one_to_fifty);
		map.put(MarketsTradingFrequencyEnum.SIX_TO_TWENTY, StringResourceIds.frequency_six_to_twenty);
		map.put(MarketsTradingFrequencyEnum.ONE_TO_FIVE, StringResourceIds.frequency_one_to_five);
		map.put(MarketsTradingFrequencyEnum.NONE, StringResourceIds.frequency_none);
		
		// The map is wrapped before its keys are copied, and neither field can be changed by
		// callers afterward.
		TRADING_FREQUENCIES = Collections.unmodifiableMap(map);
		TRADING_FREQUENCIES_LIST = Collections.unmodifiableList(
                new ArrayList<MarketsTradingFrequencyEnum>(TRADING_FREQUENCIES.keySet()));
	}
		
	
}
