/*
 * Label tables for the past-two-years experience answers: each enum value maps to the string
 * resource id shown for it, with a companion list giving the display order. Two variants are built
 * once in the static initializer, one with the four experience sources and one that repeats them
 * and adds NONE as the last choice. LinkedHashMap insertion order fixes each list's order, and all
 * four results are unmodifiable.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CfdPast2YearsExperience {
    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_EXPERIENCE;
    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_LIST;
    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_WITH_NONE;
    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_WITH_NONE_LIST;

    static {
        final Map<MarketsPast2YearsExperienceEnum, Integer> experience = new LinkedHashMap<>();
        experience.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN, StringResourceIds.past_2years_experience_field_my_own);
        experience.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, StringResourceIds.past_2years_experience_field_by_advice);
        experience.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, StringResourceIds.past_2years_experience_field_by_role_in_fin);
        experience.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, StringResourceIds.past_2years_experience_field_by_tutorials);

        PAST_2YEARS_EXPERIENCE = Collections.unmodifiableMap(experience);
        PAST_2YEARS_EXPERIENCE_LIST = Collections.unmodifiableList(new ArrayList<>(experience.keySet()));

        // Built as a separate map rather than derived from the first, so a label changed in one
        // block does not change the other; the four shared entries must be kept in step by hand.
        final Map<MarketsPast2YearsExperienceEnum, Integer> cfdWithNone = new LinkedHashMap<>();
        cfdWithNone.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN, StringResourceIds.past_2years_experience_field_my_own);
        cfdWithNone.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, StringResourceIds.past_2years_experience_field_by_advice);
        cfdWithNone.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, StringResourceIds.past_2years_experience_field_by_role_in_fin);
        cfdWithNone.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, StringResourceIds.past_2years_experience_field_by_tutorials);
        cfdWithNone.put(MarketsPast2YearsExperienceEnum.NONE, StringResourceIds.past_2years_experience_field_none);

        PAST_2YEARS_WITH_NONE = Collections.unmodifiableMap(cfdWithNone);
        // Resulting order: my own, by advice, by role in financial, by tutorials, NONE.
        PAST_2YEARS_EXPERIENCE_WITH_NONE_LIST = Collections.unmodifiableList(new ArrayList<>(cfdWithNone.keySet()));
    }
}
