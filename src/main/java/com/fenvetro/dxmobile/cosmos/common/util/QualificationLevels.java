/*
 * Holds two read-only option sets for qualification level. Each set is a map from
 * MarketsQualificationLevelEnum plus a list of its keys in insertion order. The first maps four
 * levels to integer string resource ids. The CFD_KEYWAY set maps five levels, adding
 * STUDY_LAST_3_YEARS before NONE, to plain string names rather than ids. Both sets are fixed in
 * the static initializer.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQualificationLevelEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QualificationLevels {

    public static final Map<MarketsQualificationLevelEnum, Integer> QUALIFICATION_LEVELS;
    public static final List<MarketsQualificationLevelEnum> QUALIFICATION_LEVELS_LIST;

    /**
     * Values are String names, not StringResourceIds integers, so a caller reads a name here
     * rather than an id.
     */
    public static final Map<MarketsQualificationLevelEnum, String> QUALIFICATION_LEVELS_CFD_KEYWAY;
    public static final List<MarketsQualificationLevelEnum> QUALIFICATION_LEVELS_CFD_KEYWAY_LIST;

    static {
        // NONE is put last, so it is the final option of four in QUALIFICATION_LEVELS_LIST.
        LinkedHashMap<MarketsQualificationLevelEnum, Integer> map = new LinkedHashMap<MarketsQualificationLevelEnum, Integer>();

        map.put(MarketsQualificationLevelEnum.PROFESSIONAL, StringResourceIds.qualification_level_professional);
        map.put(MarketsQualificationLevelEnum.HIGHER_EDUCATION_TRAINING, StringResourceIds.qualification_level_higher_education_training);
        map.put(MarketsQualificationLevelEnum.WORKED_LAST_3_YEARS, StringResourceIds.qualification_level_worked_last_3_years);
        map.put(MarketsQualificationLevelEnum.NONE, StringResourceIds.qualification_level_none);

        QUALIFICATION_LEVELS = Collections.unmodifiableMap(map);
        QUALIFICATION_LEVELS_LIST = Collections.unmodifiableList(new ArrayList<MarketsQualificationLevelEnum>(map.keySet()));


        // A separate map is needed because the value type differs; STUDY_LAST_3_YEARS appears only
        // in this set.
        LinkedHashMap<MarketsQualificationLevelEnum, String> map1 = new LinkedHashMap<MarketsQualificationLevelEnum, String>();
        map1.put(MarketsQualificationLevelEnum.PROFESSIONAL, "qualification_level_ql_professional");
        map1.put(MarketsQualificationLevelEnum.HIGHER_EDUCATION_TRAINING, "qualification_level_ql_training");
        map1.put(MarketsQualificationLevelEnum.WORKED_LAST_3_YEARS, "qualification_level_ql_worked");
        map1.put(MarketsQualificationLevelEnum.STUDY_LAST_3_YEARS, "qualification_level_ql_attend_webinars");

        // Put after STUDY_LAST_3_YEARS, so NONE stays the last of the five entries.
        map1.put(MarketsQualificationLevelEnum.NONE, "qualification_level_ql_none");

        QUALIFICATION_LEVELS_CFD_KEYWAY = Collections.unmodifiableMap(map1);
        QUALIFICATION_LEVELS_CFD_KEYWAY_LIST = Collections.unmodifiableList(new ArrayList<MarketsQualificationLevelEnum>(map1.keySet()));
    }

}
