/*
 * Builds seven read-only pairs of a map and a list for the past-two-years experience options. Each
 * map goes from MarketsPast2YearsExperienceEnum to a label string resource id, and each list gives
 * the display order. Four variants are cut from one base LinkedHashMap that is mutated in steps,
 * so each snapshot must be taken before the next change. map40, map45 and the click-trades map are
 * built on their own. Lists copy keys in LinkedHashMap order, while the maps copied into a HashMap
 * no longer iterate in insertion order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Past2YearsExperience {

    /**
     * Holds the five base options; since its map is a HashMap copy, display order must come from
     * PAST_2YEARS_EXPERIENCE_LIST.
     */
    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_EXPERIENCE;
    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_LIST;

    /**
     * Three options only, starting at the financial-role entry, with no MY_OWN, BY_ADVICE or NONE.
     */
    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_NO_TRADING_EXPERIENCE;
    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST;

    /**
     * The same three options as the no-trading set, with NONE appended as the fourth.
     */
    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_WITH_NONE;
    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_WITH_NONE_LIST;

    /**
     * The base five plus NONE last, six in all.
     */
    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_EXPERIENCE_FULL_MAP;
    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_FULL_LIST;

    /**
     * NONE is removed again before this snapshot, so it holds the same five keys in the same order
     * as the base set.
     */
    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_TRADING_EXPERIENCE_HIDE_NONE_MAP;
    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_TRADING_EXPERIENCE_HIDE_NONE_LIST;

    /**
     * The base set without MY_OWN and with NONE appended: BY_ADVICE, ROLE_IN_FINANCIAL, TUTORIALS,
     * AT_LEAST_2, NONE.
     */
    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_NO_TRADING_EXPERIENCE_EXT;
    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST_EXT;

    /**
     * Four options in an order unlike the base set: MY_OWN, ROLE_IN_FINANCIAL, TUTORIALS,
     * BY_ADVICE, with no AT_LEAST_2 and no NONE.
     */
    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_TRADING_EXPERIENCE_CLICKTRADES;
    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_TRADING_EXPERIENCE_CLICKTRADES_LIST;

    static {
        // map is the mutable base for four variants; map40 and map45 are wrapped directly because
        // nothing changes them afterwards.
        LinkedHashMap<MarketsPast2YearsExperienceEnum, Integer> map = new LinkedHashMap<>();
        LinkedHashMap<MarketsPast2YearsExperienceEnum, Integer> map40 = new LinkedHashMap<>();
        LinkedHashMap<MarketsPast2YearsExperienceEnum, Integer> map45 = new LinkedHashMap<>();
        LinkedHashMap<MarketsPast2YearsExperienceEnum, Integer> trading_experience_ct = new LinkedHashMap<>();

        // The order of these five puts is the order of the base list.
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN, StringResourceIds.past_2years_experience_field_my_own);

        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, StringResourceIds.past_2years_experience_field_by_advice);

        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, StringResourceIds.past_2years_experience_field_by_role_in_fin);
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, StringResourceIds.past_2years_experience_field_by_tutorials);
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE, StringResourceIds.past_2years_experience_field_by_at_least_2);

        map40.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, StringResourceIds.past_2years_experience_field_by_role_in_fin);
        map40.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, StringResourceIds.past_2years_experience_field_by_tutorials);
        map40.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE, StringResourceIds.past_2years_experience_field_by_at_least_2);

        map45.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, StringResourceIds.past_2years_experience_field_by_role_in_fin);
        map45.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, StringResourceIds.past_2years_experience_field_by_tutorials);
        map45.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE, StringResourceIds.past_2years_experience_field_by_at_least_2);
        map45.put(MarketsPast2YearsExperienceEnum.NONE, StringResourceIds.past_2years_experience_field_none);

        trading_experience_ct.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN, StringResourceIds.past_2years_experience_field_my_own);
        trading_experience_ct.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, StringResourceIds.past_2years_experience_field_by_role_in_fin);
        trading_experience_ct.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, StringResourceIds.past_2years_experience_field_by_tutorials);
        trading_experience_ct.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, StringResourceIds.past_2years_experience_field_by_advice);

        // The HashMap copy keeps this map from seeing the later puts and removes on map; wrapping
        // map directly would later show NONE and lose MY_OWN.
        PAST_2YEARS_EXPERIENCE = Collections.unmodifiableMap(new HashMap<MarketsPast2YearsExperienceEnum, Integer>(map));
        // The list snapshot taken here holds the five base keys.
        PAST_2YEARS_EXPERIENCE_LIST = Collections.unmodifiableList(new ArrayList<MarketsPast2YearsExperienceEnum>(map.keySet()));

        PAST_2YEARS_NO_TRADING_EXPERIENCE = Collections.unmodifiableMap(map40);
        PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST = Collections.unmodifiableList(new ArrayList<MarketsPast2YearsExperienceEnum>(map40.keySet()));

        PAST_2YEARS_WITH_NONE = Collections.unmodifiableMap(map45);
        PAST_2YEARS_EXPERIENCE_WITH_NONE_LIST = Collections.unmodifiableList(new ArrayList<MarketsPast2YearsExperienceEnum>(map45.keySet()));

        // The base map is modified step by step below; each variant is taken as a copy.
        map.put(MarketsPast2YearsExperienceEnum.NONE, StringResourceIds.past_2years_experience_field_none);
        // NONE is a new key, so LinkedHashMap appends it at the end, giving six keys with NONE
        // last.
        PAST_2YEARS_EXPERIENCE_FULL_MAP = Collections.unmodifiableMap(new HashMap<MarketsPast2YearsExperienceEnum, Integer>(map));
        PAST_2YEARS_EXPERIENCE_FULL_LIST = Collections.unmodifiableList(new ArrayList<MarketsPast2YearsExperienceEnum>(map.keySet()));

        // Removing the only appended key restores the base five keys in their original order.
        map.remove(MarketsPast2YearsExperienceEnum.NONE);
        PAST_2YEARS_TRADING_EXPERIENCE_HIDE_NONE_MAP = Collections.unmodifiableMap(new HashMap<MarketsPast2YearsExperienceEnum, Integer>(map));
        PAST_2YEARS_TRADING_EXPERIENCE_HIDE_NONE_LIST = Collections.unmodifiableList(new ArrayList<MarketsPast2YearsExperienceEnum>(map.keySet()));

        // After MY_OWN is dropped, NONE is re-added; because it was removed before, it is appended
        // again, so the list is four base keys then NONE.
        map.remove(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN);
        map.put(MarketsPast2YearsExperienceEnum.NONE, StringResourceIds.past_2years_experience_field_none);
        PAST_2YEARS_NO_TRADING_EXPERIENCE_EXT = Collections.unmodifiableMap(new HashMap<MarketsPast2YearsExperienceEnum, Integer>(map));
        PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST_EXT = Collections.unmodifiableList(new ArrayList<MarketsPast2YearsExperienceEnum>(map.keySet()));

        // The click-trades map is never changed, so the HashMap copy alters only iteration order,
        // not contents; the list keeps the insertion order.
        PAST_2YEARS_TRADING_EXPERIENCE_CLICKTRADES = Collections.unmodifiableMap(new HashMap<MarketsPast2YearsExperienceEnum, Integer>(trading_experience_ct));
        PAST_2YEARS_TRADING_EXPERIENCE_CLICKTRADES_LIST = Collections.unmodifiableList(new ArrayList<MarketsPast2YearsExperienceEnum>(trading_experience_ct.keySet()));
    }


}
