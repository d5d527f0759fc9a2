/*
 * Builds two read-only tables of employment-status choices in a static initializer, each mapping
 * the same five enum values to label resource ids, with a list of keys in matching order. The
 * REG_2017 pair differs from the base pair only in the label for SALARIED_EMPLOYEE, so callers
 * pick a pair to change wording while keeping the same answers.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EmploymentStatuses {

  public static final Map<MarketsEmploymentStatusEnum, Integer> EMPLOYMENT_STATUSES;
  public static final List<MarketsEmploymentStatusEnum> EMPLOYMENT_STATUSES_LIST;

  /**
   * Same keys and order as EMPLOYMENT_STATUSES; only SALARIED_EMPLOYEE maps to
   * employment_status_employed instead of employment_status_salaried_employee.
   */
  public static final Map<MarketsEmploymentStatusEnum, Integer> EMPLOYMENT_STATUSES_REG_2017;
  public static final List<MarketsEmploymentStatusEnum> EMPLOYMENT_STATUSES_LIST_REG_2017;

  static {
    // LinkedHashMap keeps put order, so both derived lists run SALARIED_EMPLOYEE, SELF_EMPLOYEE,
    // RETIRED, STUDENT, UNEMPLOYED.
    final Map<MarketsEmploymentStatusEnum, Integer> employmentStatuses = new LinkedHashMap<MarketsEmploymentStatusEnum, Integer>();
    final Map<MarketsEmploymentStatusEnum, Integer> employmentStatuses2017 = new LinkedHashMap<MarketsEmploymentStatusEnum, Integer>();
    employmentStatuses.put(MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE, StringResourceIds.employment_status_salaried_employee);
    employmentStatuses.put(MarketsEmploymentStatusEnum.SELF_EMPLOYEE, StringResourceIds.employment_status_self_employee);
    employmentStatuses.put(MarketsEmploymentStatusEnum.RETIRED, StringResourceIds.employment_status_retired);
    employmentStatuses.put(MarketsEmploymentStatusEnum.STUDENT, StringResourceIds.employment_status_student);
    employmentStatuses.put(MarketsEmploymentStatusEnum.UNEMPLOYED, StringResourceIds.employment_status_unemployed);

    employmentStatuses2017.put(MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE, StringResourceIds.employment_status_employed);
    employmentStatuses2017.put(MarketsEmploymentStatusEnum.SELF_EMPLOYEE, StringResourceIds.employment_status_self_employee);
    employmentStatuses2017.put(MarketsEmploymentStatusEnum.RETIRED, StringResourceIds.employment_status_retired);
    employmentStatuses2017.put(MarketsEmploymentStatusEnum.STUDENT, StringResourceIds.employment_status_student);
    employmentStatuses2017.put(MarketsEmploymentStatusEnum.UNEMPLOYED, StringResourceIds.employment_status_unemployed);
    EMPLOYMENT_STATUSES = Collections.unmodifiableMap(employmentStatuses);
    // The key set is copied into a new ArrayList before wrapping, so the list is indexable and
    // index i names the i-th entry of the map.
    EMPLOYMENT_STATUSES_LIST = Collections.unmodifiableList(new ArrayList<MarketsEmploymentStatusEnum>(employmentStatuses.keySet()));
    EMPLOYMENT_STATUSES_REG_2017 = Collections.unmodifiableMap(employmentStatuses2017);
    EMPLOYMENT_STATUSES_LIST_REG_2017 = Collections.unmodifiableList(new ArrayList<MarketsEmploymentStatusEnum>(employmentStatuses2017.keySet()));
  }

}
