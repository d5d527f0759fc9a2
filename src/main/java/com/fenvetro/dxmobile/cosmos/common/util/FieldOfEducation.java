/*
 * Provides three read-only tables of education-field choices, each pairing enum values with label
 * resource ids and each with a list of its keys in the same order. All six fields are filled once
 * in the static initializer from three LinkedHashMaps, so entry order is the put order. The base
 * table lists 22 fine-grained fields ending in OTHER; the 2017 table uses five grouped fields
 * ending in OTHER; the CFD table holds the same four grouped fields as 2017 but without OTHER.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and set once; the class keeps no instance state.
 */
public class FieldOfEducation {

  /**
   * 22 entries, ACCOUNTING through SOCIAL_SCIENCES in alphabetical put order, then OTHER last.
   */
  public static final Map<MarketsEducationFieldEnum, Integer> FIELD_OF_EDUCATION;
  public static final List<MarketsEducationFieldEnum> FIELD_OF_EDUCATION_LIST;

  /**
   * Five grouped fields; OTHER is the only key shared with FIELD_OF_EDUCATION, and it keeps the
   * same education_field_other label.
   */
  public static final Map<MarketsEducationFieldEnum, Integer> FIELD_OF_EDUCATION_2017;
  public static final List<MarketsEducationFieldEnum> FIELD_OF_EDUCATION_LIST_2017;

  /**
   * Four entries whose keys, labels and order match the first four of FIELD_OF_EDUCATION_2017;
   * OTHER is absent, so a lookup of OTHER here returns null.
   */
  public static final Map<MarketsEducationFieldEnum, Integer> FIELD_OF_EDUCATION_CFD;
  public static final List<MarketsEducationFieldEnum> FIELD_OF_EDUCATION_LIST_CFD;
  static {
    // Three separate builders are needed because each wrapped map stays a view over its builder;
    // sharing one would make the tables alias each other.
    final Map<MarketsEducationFieldEnum, Integer> fieldOfEducation = new LinkedHashMap<MarketsEducationFieldEnum, Integer>();
    final Map<MarketsEducationFieldEnum, Integer> fieldOfEducation2017 = new LinkedHashMap<MarketsEducationFieldEnum, Integer>();
    final Map<MarketsEducationFieldEnum, Integer> fieldOfEducationCfd = new LinkedHashMap<MarketsEducationFieldEnum, Integer>();

    fieldOfEducation.put(MarketsEducationFieldEnum.ACCOUNTING, StringResourceIds.education_field_accounting);
    fieldOfEducation.put(MarketsEducationFieldEnum.AGRICULTURE, StringResourceIds.education_field_agriculture);
    fieldOfEducation.put(MarketsEducationFieldEnum.ARCHITECTURE, StringResourceIds.education_field_architecture);
    fieldOfEducation.put(MarketsEducationFieldEnum.BANKING, StringResourceIds.education_field_banking);
    fieldOfEducation.put(MarketsEducationFieldEnum.BUSINESS_ADMINISTRATION, StringResourceIds.education_field_business_administration);
    fieldOfEducation.put(MarketsEducationFieldEnum.ECONOMICS, StringResourceIds.education_field_economics);
    fieldOfEducation.put(MarketsEducationFieldEnum.ENGINEERING, StringResourceIds.education_field_engineering);
    fieldOfEducation.put(MarketsEducationFieldEnum.FINANCE, StringResourceIds.education_field_finance);
    fieldOfEducation.put(MarketsEducationFieldEnum.HOSPITALITY_TOURISM, StringResourceIds.education_field_hospitality_tourism);
    fieldOfEducation.put(MarketsEducationFieldEnum.HUMAN_RESOURCE, StringResourceIds.education_field_human_resource);
    fieldOfEducation.put(MarketsEducationFieldEnum.IT_COMPUTER_SCIENCE, StringResourceIds.education_field_it);
    fieldOfEducation.put(MarketsEducationFieldEnum.LAW, StringResourceIds.education_field_law);
    fieldOfEducation.put(MarketsEducationFieldEnum.LINGUISTICS, StringResourceIds.education_field_linguistics);
    fieldOfEducation.put(MarketsEducationFieldEnum.LOGISTICS, StringResourceIds.education_field_logistics);
    fieldOfEducation.put(MarketsEducationFieldEnum.MATHEMATICS, StringResourceIds.education_field_mathematics);
    fieldOfEducation.put(MarketsEducationFieldEnum.MEDIA, StringResourceIds.education_field_media);
    fieldOfEducation.put(MarketsEducationFieldEnum.MEDICINE, StringResourceIds.education_field_medicine);
    fieldOfEducation.put(MarketsEducationFieldEnum.NATURAL_SCIENCES, StringResourceIds.education_field_natural_sciences);
    fieldOfEducation.put(MarketsEducationFieldEnum.PHARMACEUTICALS, StringResourceIds.education_field_pharmaceuticals);
    fieldOfEducation.put(MarketsEducationFieldEnum.PSYCHOLOGY, StringResourceIds.education_field_psychology);
    fieldOfEducation.put(MarketsEducationFieldEnum.SOCIAL_SCIENCES, StringResourceIds.education_field_social_sciences);
    fieldOfEducation.put(MarketsEducationFieldEnum.OTHER, StringResourceIds.education_field_other);

    // The 2017 grouping replaces the fine-grained fields with combined ones, such as
    // ACCOUNTING_BANKING_BUSINESS mapped to education_field_accounting_banking.
    fieldOfEducation2017.put(MarketsEducationFieldEnum.ACCOUNTING_BANKING_BUSINESS, StringResourceIds.education_field_accounting_banking);
    fieldOfEducation2017.put(MarketsEducationFieldEnum.COMPUTER_SCIENCE_IT_ENGINEERING, StringResourceIds.education_field_computer_science_it);
    fieldOfEducation2017.put(MarketsEducationFieldEnum.MEDICINE_SCIENCE, StringResourceIds.education_field_medicine_science);
    fieldOfEducation2017.put(MarketsEducationFieldEnum.ARTS_FASHION_LANGUAGES, StringResourceIds.education_field_art_fashion);
    fieldOfEducation2017.put(MarketsEducationFieldEnum.OTHER, StringResourceIds.education_field_other);

    // Repeats the first four 2017 puts in the same order; adding or editing a grouped field means
    // changing both blocks to keep them aligned.
    fieldOfEducationCfd.put(MarketsEducationFieldEnum.ACCOUNTING_BANKING_BUSINESS, StringResourceIds.education_field_accounting_banking);
    fieldOfEducationCfd.put(MarketsEducationFieldEnum.COMPUTER_SCIENCE_IT_ENGINEERING, StringResourceIds.education_field_computer_science_it);
    fieldOfEducationCfd.put(MarketsEducationFieldEnum.MEDICINE_SCIENCE, StringResourceIds.education_field_medicine_science);
    fieldOfEducationCfd.put(MarketsEducationFieldEnum.ARTS_FASHION_LANGUAGES, StringResourceIds.education_field_art_fashion);

    FIELD_OF_EDUCATION = Collections.unmodifiableMap(fieldOfEducation);
    // Each list copies its map's key set into an ArrayList before wrapping, giving index access;
    // the base list has 22 items with OTHER at index 21.
    FIELD_OF_EDUCATION_LIST = Collections.unmodifiableList(new ArrayList<MarketsEducationFieldEnum>(fieldOfEducation.keySet()));

    FIELD_OF_EDUCATION_2017 = Collections.unmodifiableMap(fieldOfEducation2017);
    FIELD_OF_EDUCATION_LIST_2017 = Collections.unmodifiableList(new ArrayList<MarketsEducationFieldEnum>(fieldOfEducation2017.keySet()));

    FIELD_OF_EDUCATION_CFD = Collections.unmodifiableMap(fieldOfEducationCfd);
    // Gives four items: ACCOUNTING_BANKING_BUSINESS, COMPUTER_SCIENCE_IT_ENGINEERING,
    // MEDICINE_SCIENCE, ARTS_FASHION_LANGUAGES.
    FIELD_OF_EDUCATION_LIST_CFD = Collections.unmodifiableList(new ArrayList<MarketsEducationFieldEnum>(fieldOfEducationCfd.keySet()));
  }
}
