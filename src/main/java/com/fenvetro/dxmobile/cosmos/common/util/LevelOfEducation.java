/*
 * Defines three alternative sets of education-level choices, each an insertion-ordered read-only
 * map from enum value to label resource id, with a matching read-only list of its keys. The
 * default set has eight levels, the 2017 set five and the CFD set four. The sets share some enum
 * values and resource ids, while other values appear in only one set. Callers must index a list
 * and look up the map of the same set, because a value's position differs between sets.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LevelOfEducation {

    /**
     * Eight entries ordered from professional qualification down to no education.
     */
    public static final Map<MarketsLevelOfEducationEnum, Integer> LEVEL_OF_EDUCATION;

    public static final List<MarketsLevelOfEducationEnum> LEVEL_OF_EDUCATION_LIST;


    /**
     * Five entries; UNIVERSITY_COLLEGE_EDUCATION and SECONDARY_EDUCATION are not keys of the
     * default set, so LEVEL_OF_EDUCATION.get with either returns null.
     */
    public static final Map<MarketsLevelOfEducationEnum, Integer> LEVEL_OF_EDUCATION_2017;

    public static final List<MarketsLevelOfEducationEnum> LEVEL_OF_EDUCATION_LIST_2017;



    /**
     * The 2017 set without PROFESSIONAL_QUALIFICATION, giving four entries.
     */
    public static final Map<MarketsLevelOfEducationEnum, Integer> LEVEL_OF_EDUCATION_CFD;

    public static final List<MarketsLevelOfEducationEnum> LEVEL_OF_EDUCATION_LIST_CFD;

    static {
        // The key order here fixes list positions: PRIMARY_EDUCATION is index 6 in this list, 3 in
        // the 2017 list and 2 in the CFD list, so a stored index cannot be carried from one set to
        // another.
        LinkedHashMap<MarketsLevelOfEducationEnum, Integer> leveOfEducation = new LinkedHashMap<MarketsLevelOfEducationEnum, Integer>();
        leveOfEducation.put(MarketsLevelOfEducationEnum.PROFESSIONAL_QUALIFICATION, StringResourceIds.level_of_education_professional_qualification);
        leveOfEducation.put(MarketsLevelOfEducationEnum.DOCTORAL_OR_EQUIVALENT, StringResourceIds.level_of_education_doctoral_or_equivalent);
        leveOfEducation.put(MarketsLevelOfEducationEnum.MASTER_OR_EQUIVALENT, StringResourceIds.level_of_education_master_or_equivalent);
        leveOfEducation.put(MarketsLevelOfEducationEnum.BACHELOR_OR_EQUIVALENT, StringResourceIds.level_of_education_bachelor_or_equivalent);
        leveOfEducation.put(MarketsLevelOfEducationEnum.UPPER_SECONDARY_EDUCATION, StringResourceIds.level_of_education_upper_secondary_education);
        leveOfEducation.put(MarketsLevelOfEducationEnum.LOWER_SECONDARY_EDUCATION, StringResourceIds.level_of_education_lower_secondary_education);
        leveOfEducation.put(MarketsLevelOfEducationEnum.PRIMARY_EDUCATION, StringResourceIds.level_of_education_primary_education);
        leveOfEducation.put(MarketsLevelOfEducationEnum.NO_EDUCATION, StringResourceIds.level_of_education_no_education);

        // Wrapping in an unmodifiable view and keeping the LinkedHashMap local leaves no handle
        // through which the table could change after class initialisation.
        LEVEL_OF_EDUCATION = Collections.unmodifiableMap(leveOfEducation);

        ArrayList<MarketsLevelOfEducationEnum> levelOfEducationList = new ArrayList<MarketsLevelOfEducationEnum>(leveOfEducation.keySet());
        LEVEL_OF_EDUCATION_LIST = Collections.unmodifiableList(levelOfEducationList);



        // Reuses the professional-qualification, primary and no-education resource ids of the
        // default set, so those labels read the same in both.
        LinkedHashMap<MarketsLevelOfEducationEnum, Integer> levelOfEducation2017 = new LinkedHashMap<MarketsLevelOfEducationEnum, Integer>();
        levelOfEducation2017.put(MarketsLevelOfEducationEnum.PROFESSIONAL_QUALIFICATION, StringResourceIds.level_of_education_professional_qualification);
        levelOfEducation2017.put(MarketsLevelOfEducationEnum.UNIVERSITY_COLLEGE_EDUCATION, StringResourceIds.level_of_education_university_college_education);
        levelOfEducation2017.put(MarketsLevelOfEducationEnum.SECONDARY_EDUCATION, StringResourceIds.level_of_education_secondary_education);
        levelOfEducation2017.put(MarketsLevelOfEducationEnum.PRIMARY_EDUCATION, StringResourceIds.level_of_education_primary_education);
        levelOfEducation2017.put(MarketsLevelOfEducationEnum.NO_EDUCATION, StringResourceIds.level_of_education_no_education);

        LEVEL_OF_EDUCATION_2017 = Collections.unmodifiableMap(levelOfEducation2017);

        ArrayList<MarketsLevelOfEducationEnum> levelOfEducationList2017 = new ArrayList<MarketsLevelOfEducationEnum>(levelOfEducation2017.keySet());
        LEVEL_OF_EDUCATION_LIST_2017 = Collections.unmodifiableList(levelOfEducationList2017);



        // Built from its own LinkedHashMap rather than from the 2017 map, so editing one set does
        // not affect the other.
        LinkedHashMap<MarketsLevelOfEducationEnum, Integer> levelOfEducationCFD = new LinkedHashMap<MarketsLevelOfEducationEnum, Integer>();
        levelOfEducationCFD.put(MarketsLevelOfEducationEnum.UNIVERSITY_COLLEGE_EDUCATION, StringResourceIds.level_of_education_university_college_education);
        levelOfEducationCFD.put(MarketsLevelOfEducationEnum.SECONDARY_EDUCATION, StringResourceIds.level_of_education_secondary_education);
        levelOfEducationCFD.put(MarketsLevelOfEducationEnum.PRIMARY_EDUCATION, StringResourceIds.level_of_education_primary_education);
        levelOfEducationCFD.put(MarketsLevelOfEducationEnum.NO_EDUCATION, StringResourceIds.level_of_education_no_education);

        LEVEL_OF_EDUCATION_CFD = Collections.unmodifiableMap(levelOfEducationCFD);

        ArrayList<MarketsLevelOfEducationEnum> levelOfEducationListCFD = new ArrayList<MarketsLevelOfEducationEnum>(levelOfEducationCFD.keySet());
        LEVEL_OF_EDUCATION_LIST_CFD = Collections.unmodifiableList(levelOfEducationListCFD);
    }
}
