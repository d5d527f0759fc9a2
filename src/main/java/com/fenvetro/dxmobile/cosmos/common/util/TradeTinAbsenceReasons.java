/*
 * Holds a fixed mapping from six TradeTinAbsenceReasonEnum values to the string resource ids of
 * their labels, in insertion order, plus an unmodifiable list of the same values for a choice
 * list.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TradeTinAbsenceReasons {
    public static final Map<TradeTinAbsenceReasonEnum, Integer> TRADE_TIN_ABSENSE_REASONS;
    public static final List<TradeTinAbsenceReasonEnum> TRADE_TIN_ABSENSE_REASONS_LIST;

    static {
        // LinkedHashMap keeps the order of the puts, so NOT_RELEVANT is first and OTHER last in
        // TRADE_TIN_ABSENSE_REASONS_LIST.
        Map<TradeTinAbsenceReasonEnum, Integer> map = new LinkedHashMap<TradeTinAbsenceReasonEnum, Integer>();
        map.put(TradeTinAbsenceReasonEnum.NOT_RELEVANT, StringResourceIds.signup_tin_reason_not_relevant);
        map.put(TradeTinAbsenceReasonEnum.DOES_NOT_ISSUE, StringResourceIds.signup_tin_reason_not_issue);
        map.put(TradeTinAbsenceReasonEnum.UNABLE_TO_OBTAIN, StringResourceIds.signup_tin_reason_unable_to_obtain);
        map.put(TradeTinAbsenceReasonEnum.NOT_REQUIRED, StringResourceIds.signup_tin_reason_not_required);
        map.put(TradeTinAbsenceReasonEnum.NOT_TAXABLE_PERSON, StringResourceIds.signup_tin_reason_not_taxable);
        map.put(TradeTinAbsenceReasonEnum.OTHER, StringResourceIds.signup_tin_reason_other);

        // Both fields are read-only views: add, put or remove on them throws
        // UnsupportedOperationException, and the list is a copy made after all six puts.
        TRADE_TIN_ABSENSE_REASONS = Collections.unmodifiableMap(map);
        TRADE_TIN_ABSENSE_REASONS_LIST = Collections.unmodifiableList(
                new ArrayList<TradeTinAbsenceReasonEnum>(TRADE_TIN_ABSENSE_REASONS.keySet()));
    }

}
