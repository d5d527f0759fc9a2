/*
 * Keeps two ordered option sets for the registration reason question, each mapping a reason value
 * to the string resource id of its label and each paired with an unmodifiable list of its keys in
 * insertion order. The first set has five entries. The second, for another registration flow, has
 * four: it leaves out HEDGING and uses different labels for INCOME_EARNING and ASSETS_SAVING.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReasonForRegistration {

    // get list of purposes for reflect these Map/List in UI
    public static final Map<MarketsReasonForRegistrationEnum, Integer> REASON_FOR_REGISTRATION;
    public static final List<MarketsReasonForRegistrationEnum> REASON_FOR_REGISTRATION_LIST;

    static {
        Map<MarketsReasonForRegistrationEnum, Integer> map = new LinkedHashMap<>();

        map.put(MarketsReasonForRegistrationEnum.SPECULATIVE_TRADING, StringResourceIds.reason_field_speculative_trading);
        map.put(MarketsReasonForRegistrationEnum.INCOME_EARNING, StringResourceIds.reason_field_income_earning);
        map.put(MarketsReasonForRegistrationEnum.ASSETS_SAVING, StringResourceIds.reason_field_assets_saving);
        map.put(MarketsReasonForRegistrationEnum.HEDGING, StringResourceIds.reason_field_hedging);
        map.put(MarketsReasonForRegistrationEnum.OTHER, StringResourceIds.reason_field_other);


        // The list is a new copy of keySet taken after all puts, so it has the map's order:
        // SPECULATIVE_TRADING, INCOME_EARNING, ASSETS_SAVING, HEDGING, OTHER.
        REASON_FOR_REGISTRATION = Collections.unmodifiableMap(map);
        REASON_FOR_REGISTRATION_LIST = Collections.unmodifiableList(new ArrayList<MarketsReasonForRegistrationEnum>(REASON_FOR_REGISTRATION.keySet()));
    }

    // get list of purposes for reflect these Map/List in UI for Registration2017 flow
    public static final Map<MarketsReasonForRegistrationEnum, Integer> REASON_FOR_REGISTRATION_REG_2017;
    public static final List<MarketsReasonForRegistrationEnum> REASON_FOR_REGISTRATION_LIST_REG_2017;

    static {
        // This map is local to its own static block, so reusing the name map leaves the first set
        // alone; static blocks run in source order, so the first set is already built when this
        // one starts.
        Map<MarketsReasonForRegistrationEnum, Integer> map = new LinkedHashMap<>();

        map.put(MarketsReasonForRegistrationEnum.SPECULATIVE_TRADING, StringResourceIds.reason_field_speculative_trading);
        map.put(MarketsReasonForRegistrationEnum.INCOME_EARNING, StringResourceIds.reason_field_additional_income_earning);
        map.put(MarketsReasonForRegistrationEnum.ASSETS_SAVING, StringResourceIds.reason_field_savings);
        map.put(MarketsReasonForRegistrationEnum.OTHER, StringResourceIds.reason_field_other);


        REASON_FOR_REGISTRATION_REG_2017 = Collections.unmodifiableMap(map);
        REASON_FOR_REGISTRATION_LIST_REG_2017 = Collections.unmodifiableList(
                new ArrayList<MarketsReasonForRegistrationEnum>(REASON_FOR_REGISTRATION_REG_2017.keySet()));
    }
}
