/*
 * Holds a fixed mapping from four trading experience values to the string resource ids of their
 * labels, ordered as inserted, plus an unmodifiable list of those values for a choice list.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TradingExperiences {
	

	// get list of experience for reflect these Map/List in UI
	public static final Map<MarketsTradingExperienceEnum, Integer> TRADING_EXPERIENCES;
	public static final List<MarketsTradingExperienceEnum> TRADING_EXPERIENCES_LIST;
	
	static {
		
		// Entries run from OVER_TWELVE down to NONE, and LinkedHashMap keeps that order for the
		// list.
		Map<MarketsTradingExperienceEnum, Integer> map = new LinkedHashMap<MarketsTradingExperienceEnum, Integer>();
		map.put(MarketsTradingExperienceEnum.OVER_TWELVE, StringResourceIds.experience_over_twelve);
		map.put(MarketsTradingExperienceEnum.SIX_TO_TWELVE, StringResourceIds.experience_six_to_twelve);
		map.put(MarketsTradingExperienceEnum.ONE_TO_SIX, StringResourceIds.experience_one_to_six);
		map.put(MarketsTradingExperienceEnum.NONE, StringResourceIds.experience_none);
		


		TRADING_EXPERIENCES = Collections.unmodifiableMap(map);
		// The list is a copy taken after all four puts, so the list and the map hold the same
		// keys.
		TRADING_EXPERIENCES_LIST = Collections.unmodifiableList(
                new ArrayList<MarketsTradingExperienceEnum>(TRADING_EXPERIENCES.keySet()));
	}
		
	
}
